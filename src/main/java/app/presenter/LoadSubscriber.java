/*
 * Drives a detail screen load in two roles: as the Single's source it starts the config and menu
 * loads, and as a Consumer it takes the combined Boolean and updates the busy flag.
 */
package app.presenter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class LoadSubscriber implements Consumer, SingleOnSubscribe {
    public final DetailViewModel2 viewModel;

    public LoadSubscriber(DetailViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final DetailViewModel2 viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        // A fresh LoadState for each subscription keeps the two InfoConsumers of one load apart
        // from any earlier load.
        final DetailViewModel2.LoadState loadState = new DetailViewModel2.LoadState();
        viewModel.disposables.add(viewModel.observeState().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InfoConsumer(viewModel, loadState, emitter, 0)));
        viewModel.disposables.add(viewModel.fetcher.loadMenu().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InfoConsumer(viewModel, loadState, emitter, 1)));
    }

    @Override
    public final void accept(Object obj) {
        final boolean b = (Boolean) obj;
        final DetailViewModel2 detailViewModel2 = viewModel;
        Objects.requireNonNull(detailViewModel2);
        // busy is the inverse of the result: true from InfoConsumer gives busy false.
        detailViewModel2.busy = !b;
        detailViewModel2.notifyPropertyChanged(69);
    }
}
