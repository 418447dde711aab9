/*
 * Shows one goods image whose file name, type and zoom flag come from the fragment's arguments.
 * onCreate reads the arguments and builds a StoreViewModel. onCreateView sizes the image view for
 * the type, then asks the view model's repository to load the file, delivering the result to
 * DispatchHandler with code 15. onDestroyView drops the drawable and the view reference before the
 * base teardown.
 */
package app.checkin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.config.GoodsListType;
import app.config.ResourceType;
import app.module.AppComponent;
import app.presenter.StoreViewModel;
import app.tasks.DispatchHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

import util.ContentUrls;

public final class GoodsImageFragment extends BaseDialogFragment
{
	public static final int INITIAL_INDEX = 0;

	public ImageView imageView;
	@Inject
	public StoreViewModel viewModel;
	public boolean loaded;

	public String imageFileName;
	public GoodsListType imageType;
	public boolean isZoomable;

 	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Without arguments, the name and type stay null and the image is not zoomable. A null
		// type falls through to the non-category size below.
		if (this.getArguments() != null)
		{
			imageFileName = this.getArguments().getString("image_file_name");
			isZoomable = this.getArguments().getBoolean("is_zoomable_param", false);
			imageType = (GoodsListType) this.getArguments().getSerializable("image_type_param");
		}

		AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();

		this.viewModel = new StoreViewModel
			(component.resourceLoaderProvider.get()
			);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
	{
		View inflate = layoutInflater.inflate(R.layout.fragment_goods_image, viewGroup, false);

		this.imageView = inflate.findViewById
			(R.id.image
			);

		// -2 and -1 are WRAP_CONTENT and MATCH_PARENT: by default the image spans the width and
		// takes its own height.
		int imageHeight = -2;
		int imageWidth = -1;
		int startMargin = 0;
		int endMargin = 0;

		if (this.isZoomable == true)
		{
			// zoomable images keep the default size and no margins
		}
		else if (imageType == GoodsListType.Category)
		{
			imageHeight = GoodsApplication.instance.getResources().getDimensionPixelSize
				(R.dimen.goods_category_image_height
				);

			startMargin = GoodsApplication.instance.getResources().getDimensionPixelSize
				(R.dimen.goods_category_image_left_margin
				);

			endMargin = GoodsApplication.instance.getResources().getDimensionPixelSize
				(R.dimen.goods_category_image_left_margin
				);
		}
		else if (imageType == GoodsListType.CategoryGoods)
		{
			imageWidth = GoodsApplication.instance.getResources().getDimensionPixelSize
				(R.dimen.goods_image_size
				);
			imageHeight = GoodsApplication.instance.getResources().getDimensionPixelSize
				(R.dimen.goods_image_size
				);
		}
		else
		{
			imageWidth = GoodsApplication.instance.getResources().getDimensionPixelSize
				(R.dimen.non_category_goods_image_width
				);
			imageHeight = GoodsApplication.instance.getResources().getDimensionPixelSize
				(R.dimen.non_category_goods_image_height
				);
		}

		// The cast assumes the parent gives margin-capable params; if there are none, the sizes
		// are not applied.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.imageView.getLayoutParams();

		if (params != null)
		{
			params.height = imageHeight;
			params.width = imageWidth;
			params.setMarginStart(startMargin);
			params.setMarginEnd(endMargin);
		}

		// The URL is built from the Contents resource type and the file name, which is also passed
		// as the load's name. The load runs on a new thread and reports on the main thread.
		this.disposables.add(this.viewModel.repository.loadResource(ContentUrls.buildUrl(ResourceType.Contents, this.imageFileName), this.imageFileName, false).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchHandler
			(this, 15)));

		return inflate;
	}

	@Override
	public void onDestroyView()
	{
		// Clearing the drawable before super releases the image while the view still exists.
		this.imageView.setImageDrawable(null);
		this.imageView = null;

		super.onDestroyView();
	}
}
