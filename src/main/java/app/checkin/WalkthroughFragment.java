package app.checkin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ItemInfoBinding;
import app.handler.ActivityEventHandler;

import jp.pritedor.tour.kinkikids.R;

/**
 * One walkthrough page (fragment_walkthrough): the image and the two titles passed as the
 * "image_id", "main_title_id" and "sub_title_id" arguments.
 */
public final class WalkthroughFragment extends Fragment {

    /** The page's binding, set in onCreateView. */
    public ItemInfoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ItemInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_walkthrough, container, false);
        // The theme's text colour comes from the handler.
        this.binding.setGoodsItem(new ActivityEventHandler());
        Bundle args = getArguments();
        if (args != null) {
            this.binding.iconImage.setImageResource(args.getInt("image_id"));
            this.binding.nameText.setText(args.getString("main_title_id"));
            this.binding.descText.setText(args.getString("sub_title_id"));
        }
        return this.binding.getRoot();
    }
}
