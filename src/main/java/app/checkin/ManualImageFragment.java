/*
 * Shows a manual image whose URL comes from the "image_url_param" argument, with a LayoutListener
 * (code 1) registered on the image's global layout. decodeSampledBitmap decodes a file downsampled
 * toward a requested size, reading only its bounds first.
 */
package app.checkin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import javax.inject.Inject;

import app.activity.handlers.LayoutListener;
import app.module.AppComponent;
import app.presenter.ProfileViewModel;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public final class ManualImageFragment extends BaseDialogFragment
{
	public static final int INITIAL_INDEX = 0;

	public String imageUrl;
	public ImageView imageView;
	@Inject
	public ProfileViewModel viewModel;
	public LayoutListener layoutListener;

	public ManualImageFragment()
	{
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// With no arguments, imageUrl stays null.
		if (this.getArguments() != null)
		{
			this.imageUrl = this.getArguments().getString("image_url_param");
		}

		AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();

		this.viewModel = new ProfileViewModel
			(component.resourceLoaderProvider.get()
			);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		View inflate = layoutInflater.inflate(R.layout.fragment_manual, viewGroup, false);

		this.imageView = inflate.findViewById(R.id.image);
		this.layoutListener = new LayoutListener(this, 1);
		this.imageView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);

		return inflate;
	}

	@Override
	public void onDestroyView()
	{
		// Clearing the drawable before super releases the bitmap while the view still exists.
		this.imageView.setImageDrawable(null);
		this.imageView = null;

		super.onDestroyView();
	}

	public Bitmap decodeSampledBitmap(String params, int reqWidth, int reqHeight)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();

		// This first decode only fills outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(params, options);

		// Integer division, so reqWidth and reqHeight must be positive. Example: a 4000×3000 file
		// with 1000×1000 requested gives ratios 3 and 4. The smaller, 3, keeps both decoded sides
		// at or above the request.
		int scaleHeight = options.outHeight / reqHeight;
		int scaleWidth = options.outWidth / reqWidth;
		options.inSampleSize = Math.min(scaleHeight, scaleWidth);

		// A file smaller than the request gives a ratio of 0, so the sample size is raised to 1
		// for a full-size decode.
		if (options.inSampleSize <= 0)
		{
			options.inSampleSize = 1;
		}

		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(params, options);
	}
}
