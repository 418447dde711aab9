/*
 * Shows a set of goods images full screen in a pager, using the list passed as the "url_params"
 * argument. onCreateDialog makes a titleless dialog with a transparent background.
 * onActivityCreated widens it to the display width, and each onResume stretches it to match its
 * parent in both directions. The shown flag is set by show and cleared in onDestroyView, and the
 * pager's adapter is dropped with the view.
 */
package app.checkin;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.activity.handlers.ClickDispatcher;
import app.adapter.GoodsImagePagerAdapter;
import app.binding.ViewPagerTabsBinding;

import java.util.ArrayList;

import jp.pritedor.tour.kinkikids.R;

public final class GoodsImageDialogFragment extends DialogFragment
{
	public static final int INITIAL_INDEX = 0;
	public ViewPagerTabsBinding binding;
	public boolean shown = false;

	public GoodsImageDialogFragment()
	{
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Window window = this.getDialog().getWindow();
		// -1 is MATCH_PARENT for width and height, overriding the pixel width set in
		// onActivityCreated.
		window.setLayout(-1, -1);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		Dialog dialog = this.getDialog();
		final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = this.getResources().getDisplayMetrics().widthPixels;
		dialog.getWindow().setAttributes(params);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		this.shown = false;
		// Detaching the adapter stops the pager from holding the image pages once the view is
		// gone.
		this.binding.pager.setAdapter(null);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		Dialog dialog = new Dialog(getActivity());

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Color 0 is fully transparent, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		return dialog;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		this.binding = (ViewPagerTabsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_goods_image_dialog, container, false);

		// The argument bundle must be present and hold a list under this key, or this line throws.
		ArrayList gallery = (ArrayList) this.getArguments().getSerializable("url_params");

		// Tabs are linked only when there is more than one image, so a single image gets no tab
		// row.
		if (gallery.size() > 1)
		{
			this.binding.tabs.setupWithViewPager(this.binding.pager);
		}

		Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.goods_image_cats);
		this.binding.closeImage.startAnimation(anim);

		GoodsImagePagerAdapter adapter = new GoodsImagePagerAdapter(getChildFragmentManager(), gallery);
		this.binding.pager.setAdapter(adapter);

		this.binding.closeImage.setOnClickListener(new ClickDispatcher
			(this, 2
		));

		return this.binding.getRoot();
	}

	@Override
	public void show(final FragmentManager manager, final String tag)
	{
		super.show(manager, tag);

		this.shown = true;
	}
}
