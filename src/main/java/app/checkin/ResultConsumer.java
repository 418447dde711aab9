/*
 * Handles two event kinds for QrCodeDetailPagerFragment. Kind 0 answers a DetailSelectedEvent by
 * posting the owner's qrCodes on the owner's eventBus. Any other kind applies a
 * QuantityViewModel.Change to the matching view model entry.
 */
package app.checkin;

import app.tasks.GoodsFilter;
import event.DetailSelectedEvent;
import event.QrCodeListEvent;
import app.presenter.QuantityViewModel;
import app.presenter.SummaryViewModel;
import app.database.QrCodeItem;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {

	public final QrCodeDetailPagerFragment owner;
	public final int kind;

	public ResultConsumer(QrCodeDetailPagerFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void accept(Object t) {
		switch (kind) {
			case 0: {
				DetailSelectedEvent event = (DetailSelectedEvent) t;
				this.owner.eventBus.post(new QrCodeListEvent(this.owner.qrCodes));
				break;
			}
			default: {
				QuantityViewModel.Change event = (QuantityViewModel.Change) t;
				SummaryViewModel vm = this.owner.viewModel;
				int add = event.quantity;
				String label = event.label;
				// blockingFirst without a default throws NoSuchElementException when no entry
				// matches the label.
				QrCodeItem item = (QrCodeItem) Observable.fromArray(vm.entries.toArray(new QrCodeItem[0]))
						.filter(new GoodsFilter(label, 17))
						.blockingFirst();
				// The quantity replaces the count rather than adding to it, and only then does
				// updateCounts run.
				item.count = add;
				vm.updateCounts();
				break;
			}
		}
	}
}
