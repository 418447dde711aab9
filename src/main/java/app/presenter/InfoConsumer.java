/*
 * Handles the two results that LoadSubscriber waits for, picked by mode. Mode 0 takes an
 * ItemBundle and copies its event title, date range and item times into the view model; any other
 * value takes a SelectionState and sets the cover. Both paths write a shared LoadState, and
 * whichever result arrives second calls emitter.onSuccess with menuSelected && bundleEnabled. Both
 * subscriptions are observed on the Android main thread, so the flags are not touched
 * concurrently.
 */
package app.presenter;

import app.config.ResourceType;
import app.data.ItemBundle;
import app.data.SelectionState;
import app.activity.handlers.SwitchCallback;
import app.database.GoodsItem;
import app.database.SerializedEvent;
import app.data2.ResourceLoader;

import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import util.ContentUrls;
import util.DateFormats;

public final class InfoConsumer implements Consumer {
    public final int mode;
    public final DetailViewModel2 viewModel;
    public final DetailViewModel2.LoadState state;
    public final SingleEmitter emitter;

    public InfoConsumer(DetailViewModel2 viewModel, DetailViewModel2.LoadState state, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                final ItemBundle bundle = (ItemBundle) obj;
                Objects.requireNonNull(viewModel);
                final boolean enabled = bundle.enabled;
                if (enabled) {
                    final SerializedEvent event = bundle.config;
                    viewModel.code = event.tourTitle;
                    viewModel.notifyPropertyChanged(143);
                    final long start = event.startDatetime;
                    final long end = event.endDatetime;
                    final Date startDate = DateFormats.toDate(start);
                    final Date endDate = DateFormats.toDate(end);
                    // When the converted start and end dates are equal, only one formatted date is
                    // shown; otherwise the text is "start - end", lowercased.
                    final boolean sameDay = startDate.equals(endDate);
                    final DateFormat simpleDateFormat = new SimpleDateFormat("yy.M.dEEE", Locale.ENGLISH);
                    // Formatting uses the "Japan" time zone and English day names whatever the
                    // device settings are.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Japan"));
                    viewModel.dateText = (sameDay ? simpleDateFormat.format(startDate) : (simpleDateFormat.format(startDate) + " - " + simpleDateFormat.format(endDate)).toLowerCase());
                    viewModel.notifyPropertyChanged(29);
                    final List<GoodsItem> items = bundle.items;
                    viewModel.starts = new long[items.size()];
                    viewModel.ends = new long[items.size()];
                    // Starting at -1 means an empty item list leaves maxIndex at -1; for createdAt
                    // values 5, 9 and 3 the loop ends with 9.
                    viewModel.maxIndex = -1L;
                    for (int i = 0; i < items.size(); ++i) {
                        viewModel.starts[i] = items.get(i).startDatetime;
                        viewModel.ends[i] = items.get(i).endDatetime;
                        if (viewModel.maxIndex < items.get(i).createdAt) {
                            viewModel.maxIndex = items.get(i).createdAt;
                        }
                    }
                    final String category = event.beforeImageFileName;
                    final String programCode = viewModel.previousCode;
                    // reload the event resource when nothing was loaded yet or the category changed
                    if (programCode == null || (category != null && !programCode.equals(category))) {
                        final CompositeDisposable disposables = viewModel.disposables;
                        final ResourceType type = ResourceType.Events;
                        final ResourceLoader fetcher = viewModel.repository;
                        Objects.requireNonNull(fetcher);
                        // The load runs on a new thread, and its result is delivered on the main
                        // thread to SwitchCallback along with the new category; the subscription
                        // is kept in the view model's disposables.
                        disposables.add(fetcher.loadResource(ContentUrls.buildUrl(type, category), category, false)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SwitchCallback(viewModel, category, 9)));
                    }
                } else {
                    // A disabled bundle clears the title, date text and bitmap and notifies each
                    // one, but it leaves starts, ends and maxIndex from any earlier load.
                    viewModel.code = "";
                    viewModel.notifyPropertyChanged(143);
                    viewModel.dateText = "";
                    viewModel.notifyPropertyChanged(29);
                    viewModel.bitmap = null;
                    viewModel.notifyPropertyChanged(7);
                }
                state.bundleLoaded = true;
                final boolean active = bundle.enabled;
                state.bundleEnabled = active;
                // Only the second of the two results emits; if the menu arrived first, its stored
                // selection is combined here with this bundle's enabled flag.
                if (state.menuLoaded) {
                    emitter.onSuccess(state.menuSelected && active);
                }
                return;
            }

            default: {
                final SelectionState card = (SelectionState) obj;
                Objects.requireNonNull(viewModel);
                final boolean selected = card.selected;
                // An unselected card sets the cover to null rather than keeping an earlier
                // product.
                viewModel.cover = selected ? card.product : null;
                state.menuLoaded = true;
                state.menuSelected = selected;
                // Mirrors the bundle branch: selected true with bundleEnabled false emits false.
                if (state.bundleLoaded) {
                    emitter.onSuccess(selected && state.bundleEnabled);
                }
            }
        }
    }
}
