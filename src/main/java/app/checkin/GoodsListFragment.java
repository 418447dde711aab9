/*
 * Lists goods quantities per concert record. onCreateView binds a TotalsViewModel and a
 * QuantityAdapter with stable ids to a fixed-size vertical list. showGoods fills both later, so it
 * must run after the view exists. It stores the goods and records on the view model and updates
 * both counts. It then rebuilds the adapter's items from the sorted records that pass
 * SwitchCallback, with TaskDispatcher building each row. The two finder methods return the first
 * entry a GoodsFilter passes, or null.
 */
package app.checkin;

import app.tasks.GoodsFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.handlers.SwitchCallback;
import app.adapter.QuantityAdapter;
import app.binding.ListHeaderBinding;
import app.tasks.ItemComparator;
import app.data2.TaskDispatcher;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.QrCodeItem;
import app.module.AppComponent;
import app.presenter.TotalsViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public final class GoodsListFragment extends BaseDialogFragment
{
	public static final int INITIAL_INDEX = 0;

	public ListHeaderBinding binding;
	@Inject public TotalsViewModel viewModel;
	/**
	 * A serialized BehaviorSubject: it keeps the latest Selection, replays it to each new
	 * subscriber, and may be fed from any thread.
	 */
	public Subject<GoodsListFragment.Selection> itemSubject;

	public GoodsListFragment()
	{
		this.itemSubject = BehaviorSubject.<GoodsListFragment.Selection>create().toSerialized();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View root = inflater.inflate(R.layout.fragment_goods_list, container, false);

		this.binding = (ListHeaderBinding) androidx.databinding.DataBindingUtil.bind(root);

		AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
		this.viewModel = new TotalsViewModel();
		this.disposables.add(this.viewModel);

		this.binding.setList(this.viewModel);

		this.goodsAdapter = new QuantityAdapter();
		// With stable ids, the RecyclerView matches rows by getItemId across notifyDataSetChanged.
		this.goodsAdapter.setHasStableIds(true);

		final LinearLayoutManager manager = new LinearLayoutManager(getContext());

		// Fixed size tells the RecyclerView that changes to its items don't change its own size.
		this.binding.recyclerView.setHasFixedSize(true);
		this.binding.recyclerView.setLayoutManager(manager);
		this.binding.recyclerView.setAdapter(this.goodsAdapter);
		this.binding.recyclerView.addOnScrollListener(new EmptyScrollListener());

		return root;
	}

	public QuantityAdapter goodsAdapter;

	/**
	 * The list is copied to an array and filtered synchronously with GoodsFilter code 12.
	 * blockingFirst(null) returns the first entry passed, or null for an empty list or when the
	 * filter passes none.
	 */
	public GoodsImageInfo findCategoryByName(List<GoodsImageInfo> categories, String goodsCategory)
	{
		Observable<GoodsImageInfo> iterable = Observable.fromArray(categories.toArray(new GoodsImageInfo[0]));
		Observable<GoodsImageInfo> filter = iterable.filter(new GoodsFilter
			(goodsCategory, 12
		));

		return filter.blockingFirst(null);
	}

	/**
	 * Same search with GoodsFilter code 11 over the goods; null when the filter passes none.
	 */
	public QrCodeItem findGoodsByName(List<QrCodeItem> goods, String goods_id)
	{
		Observable<QrCodeItem> iterable = Observable.fromArray(goods.toArray(new QrCodeItem[0]));
		Observable<QrCodeItem> filter = iterable.filter(new GoodsFilter
			(goods_id, 11
		));

		return filter.blockingFirst(null);
	}

	public void showGoods(List<QrCodeItem> goods, List<GoodsImageInfo> goodsCategories, List<ConcertRecord> concertRecords, boolean categoryFilter)
	{
		TotalsViewModel viewModel = this.viewModel;
		viewModel.pages = goods;
		viewModel.entries = concertRecords;
		viewModel.updateFirstCount();
		viewModel.updateSecondCount();

		// TaskDispatcher fills both collections. The whole chain runs synchronously on the calling
		// thread, so they are complete before the adapter takes displayItems.
		HashMap displayOrder = new HashMap();
		final ArrayList displayItems = new ArrayList();
		// Records are sorted by ItemComparator.ORDER_BY_CREATED_ALT before filtering, so displayItems
		// follow that order.
		Observable concertRecordsSorted = Observable.fromArray(concertRecords.toArray(new ConcertRecord[0])).sorted(ItemComparator.ORDER_BY_CREATED_ALT);
		Observable filtered = concertRecordsSorted.filter(new SwitchCallback
			(this, goods, 4
		));

		filtered.forEach(new TaskDispatcher
			(this, goodsCategories, displayOrder, goods, displayItems, categoryFilter
		));

		// The adapter's list is replaced, not merged, so rows from an earlier call are dropped.
		this.goodsAdapter.items = displayItems;
		this.goodsAdapter.notifyDataSetChanged();
	}

	/**
	 * A quantity change picked in the list: the new count and the goods it is for.
	 */
	public static final class Selection
	{
		public int position;
		public String label;

		public Selection(final int position, final String label)
		{
			this.position = position;
			this.label = label;
		}
	}
}
