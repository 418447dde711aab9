package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.checkin.GoodsImageFragment;
import app.viewmodel.Section;

import java.util.List;

/**
 * The pages of the goods image dialog: one GoodsImageFragment per Section, in list order. A
 * section gives the image file name (title), whether the image may be zoomed (enabled) and its
 * kind (category).
 */
public final class GoodsImagePagerAdapter extends FragmentPagerAdapter {
    /** The images, held by reference. */
    public List<Section> sections;

    /**
     * @param fragmentManager the dialog's child fragment manager
     * @param sections        the images to page through
     */
    public GoodsImagePagerAdapter(FragmentManager fragmentManager, List<Section> sections) {
        super(fragmentManager);
        this.sections = sections;
    }

    @Override
    public int getCount() {
        return this.sections.size();
    }

    @Override
    public Fragment getItem(int position) {
        Section section = this.sections.get(position);
        GoodsImageFragment fragment = new GoodsImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image_file_name", section.title);
        bundle.putBoolean("is_zoomable_param", section.enabled);
        bundle.putSerializable("image_type_param", section.category);
        fragment.setArguments(bundle);
        return fragment;
    }
}
