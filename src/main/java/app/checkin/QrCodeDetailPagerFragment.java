/*
 * Pager page that shows QR code details in a vertical RecyclerView, fed by a QuantityAdapter and
 * bound to a SummaryViewModel. When the view model's event bus reports a DetailSelectedEvent, a
 * kind-0 ResultConsumer republishes the current qrCodes list on this fragment's own eventBus as a
 * QrCodeListEvent. The subscription and the view model are collected in the inherited disposables.
 */
package app.checkin;

import app.tasks.GoodsFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.QrCodeDetailPagerBinding2;
import app.module.AppComponent;
import app.adapter.QuantityAdapter;
import app.presenter.SummaryViewModel;
import event.DetailSelectedEvent;
import event.MessageBus;
import app.database.NamedItem;
import app.database.QrCodeItem;
import app.database.GoodsImageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;

public final class QrCodeDetailPagerFragment extends BaseDialogFragment {

	public static final int DEFAULT_VALUE = 0;

	public final MessageBus eventBus = new MessageBus();

	public QrCodeDetailPagerBinding2 binding;
	public NamedItem selectedGroup;
	public List<QrCodeItem> qrCodes;
	public QuantityAdapter adapter;

	@Inject
	public SummaryViewModel viewModel;

	/**
	 * Returns the first summary that GoodsFilter with this id and mode 13 accepts, or null when
	 * none passes or the list is empty.
	 */
	public final GoodsImageInfo findSummary(List<GoodsImageInfo> summaries, final String id) {
		return (GoodsImageInfo) Observable.fromArray(summaries.toArray(new GoodsImageInfo[0]))
				.filter(new GoodsFilter(id, 13))
				.blockingFirst(null);
	}

	/**
	 * Same lookup over QR code items with filter mode 14; returns null when nothing matches.
	 */
	public final QrCodeItem findQrCode(List<QrCodeItem> codes, final String id) {
		return (QrCodeItem) Observable.fromArray(codes.toArray(new QrCodeItem[0]))
				.filter(new GoodsFilter(id, 14))
				.blockingFirst(null);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(jp.pritedor.tour.kinkikids.R.layout.fragment_qr_code_detail_pager, container, false);
		this.binding = (QrCodeDetailPagerBinding2) DataBindingUtil.bind(v);

		// Throws NullPointerException when the application component is absent, before any view
		// model is built.
		Objects.requireNonNull((AppComponent) GoodsApplication.instance.getComponent());
		// The view model is created here, replacing any injected instance, and is registered with
		// disposables so it is released with the fragment.
		SummaryViewModel model = this.viewModel = new SummaryViewModel();
		this.disposables.add(model);
		this.binding.setViewModel(this.viewModel);
		this.adapter = new QuantityAdapter();

		LinearLayoutManager mgr = new LinearLayoutManager(getContext());
		this.binding.recyclerView.setHasFixedSize(true);
		this.binding.recyclerView.setLayoutManager(mgr);
		this.binding.recyclerView.setAdapter(this.adapter);
		this.binding.recyclerView.addOnScrollListener(new NoOpScrollListener());

		this.disposables.add(this.viewModel.eventBus.toObservable(DetailSelectedEvent.class).subscribe(new ResultConsumer(this, 0)));
		return v;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
