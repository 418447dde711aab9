package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.checkin.DialogInfo;
import app.checkin.WalkthroughFragment;

import java.util.List;

/**
 * Builds one WalkthroughFragment per DialogInfo, in list order; the list is held by reference, not
 * copied.
 */
final public class ImagePagerAdapter extends FragmentPagerAdapter {
    public List<DialogInfo> infos;

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside infos throws IndexOutOfBoundsException.
        DialogInfo item = infos.get(position);
        WalkthroughFragment fragment = new WalkthroughFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image_id", item.imageId);
        bundle.putString("main_title_id", item.mainTitle);
        bundle.putString("sub_title_id", item.subTitle);
        fragment.setArguments(bundle);

        return fragment;
    }

    public ImagePagerAdapter(FragmentManager fragmentManager, List<DialogInfo> infos) {
        super(fragmentManager);
        this.infos = infos;
    }
}
