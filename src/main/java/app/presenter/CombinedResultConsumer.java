/*
 * Handles one of two parallel results for MainViewModel. Type 0 applies a ProductBundle to the
 * subtitle, description and detail image, and type 1 applies a SelectionState to the selected
 * item. The two arrays are one-element cells shared by both callbacks: completed counts finished
 * results and succeeded accumulates success. Whichever callback raises the count to 2 emits
 * Success or InternalError on the shared SingleEmitter. Which constructor is chosen, by argument
 * order, fixes the type.
 */
package app.presenter;

import app.config.ResourceType;
import app.config.ResultType;
import app.data.ProductBundle;
import app.data.SelectionState;
import app.data2.ResourceLoader;
import app.database.GoodsItem;
import app.database.InformationEntity;
import app.database.SerializedEvent;

import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import util.ContentUrls;
import util.DateFormats;

public final class CombinedResultConsumer implements Consumer {

    /**
     * 0 for the ProductBundle constructor and 1 for the SelectionState one; accept switches on it.
     */
    public final int type;

    public final MainViewModel viewModel;

    /**
     * Single shared slot. A callback can clear it but none sets it back to true, so it must
     * already be true before both callbacks run for Success to be emitted.
     */
    public final boolean[] succeeded;

    /**
     * Single shared counter. Starting at 0, the first callback makes it 1 and returns, and the
     * second makes it 2 and emits. A third would make it 3 and emit nothing.
     */
    public final int[] completed;

    public final SingleEmitter emitter;

    /**
     * Argument order (int[], emitter, boolean[]) selects type 0.
     */
    public CombinedResultConsumer(MainViewModel mainViewModel, int[] completed, SingleEmitter singleEmitter, boolean[] succeeded) {
        this.type = 0;
        this.viewModel = mainViewModel;
        this.completed = completed;
        this.emitter = singleEmitter;
        this.succeeded = succeeded;
    }

    @Override
    public final void accept(Object obj) {
        ResultType resultType;
        switch (this.type) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                int[] counts = this.completed;
                SingleEmitter singleEmitter = this.emitter;
                boolean[] flags = this.succeeded;
                ProductBundle bundle = (ProductBundle) obj;
                ResultType result = ResultType.InternalError;
                Objects.requireNonNull(mainViewModel);
                String str = "";
                // Inactive bundle: both texts are cleared and succeeded is cleared.
                if (!bundle.active) {
                    mainViewModel.setSubtitle(str);
                    mainViewModel.setDescription(str);
                    flags[0] = false;
                    int count = counts[0] + 1;
                    counts[0] = count;
                    if (count == 2) {
                        // succeeded was just cleared, so if this is the second callback, the emit
                        // reports InternalError.
                        if (flags[0]) {
                            result = ResultType.Success;
                        }
                        singleEmitter.onSuccess(result);
                        return;
                    }
                } else {
                    GoodsItem item = bundle.price;
                    mainViewModel.itemVisible = item.isVisible;
                    mainViewModel.notifyPropertyChanged(101);
                    mainViewModel.showSalesEndtime = item.showSalesEndtimeFlag;
                    mainViewModel.notifyPropertyChanged(125);
                    // Subtitle shows the formatted publish start, or the empty string when there
                    // is none.
                    if (item.publishStart != null) {
                        mainViewModel.setSubtitle(DateFormats.format(item.publishStart));
                    } else {
                        mainViewModel.setSubtitle(str);
                    }
                    // Description prefers the publish end, but only for a visible item that has
                    // one. Otherwise it falls back to publish start, then to the empty string.
                    // Example: a visible item with both dates shows the end, and a hidden item
                    // with both dates shows the start.
                    if (!item.isVisible || item.publishEnd == null) {
                        Long l = item.publishStart;
                        if (l != null) {
                            str = DateFormats.format(l);
                        }
                    } else {
                        str = DateFormats.format(item.publishEnd);
                    }
                    mainViewModel.setDescription(str);
                    ResourceLoader loader = mainViewModel.fetcher;
                    SerializedEvent option = bundle.option;
                    // A bundle without an option throws NullPointerException here, before the
                    // counter advances, so that callback never counts toward the combined result.
                    Objects.requireNonNull(option);
                    String url = option.afterImageFileName;
                    String lastUrl = mainViewModel.detailUrl;
                    // Load the detail resource only when its URL differs from the last one loaded
                    if (url != null && (lastUrl == null || !lastUrl.equals(url))) {
                        // The load runs on a new thread and reports on the main thread to
                        // StatusConsumer type 2, which forwards a successful file path to
                        // imagePaths. The subscription is kept in disposables.
                        mainViewModel.disposables.add(loader.loadResource(ContentUrls.buildUrl(ResourceType.Events, url), url, false).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatusConsumer(mainViewModel, 2)));
                        // Recorded as soon as the load starts, not when it finishes. A repeated
                        // bundle with the same URL therefore starts no second load, whatever the
                        // first load's outcome.
                        mainViewModel.detailUrl = url;
                    }
                    // Counted whether or not a load was started, because the image result is not
                    // part of the combined outcome.
                    int count2 = counts[0] + 1;
                    counts[0] = count2;
                    if (count2 == 2) {
                        if (flags[0]) {
                            result = ResultType.Success;
                        }
                        singleEmitter.onSuccess(result);
                        return;
                    }
                }
                return;
            default:
                MainViewModel mainViewModel2 = this.viewModel;
                boolean[] flags2 = this.succeeded;
                int[] counts2 = this.completed;
                SingleEmitter singleEmitter2 = this.emitter;
                SelectionState state = (SelectionState) obj;
                Objects.requireNonNull(mainViewModel2);
                // Selected with a product: show its title, set visible to false, and start
                // validating the item through observeItem.
                if (state.selected) {
                    InformationEntity product = state.product;
                    if (product != null) {
                        mainViewModel2.selectedItem = product;
                        mainViewModel2.setUserName(product.title);
                        mainViewModel2.setVisible(false);
                        mainViewModel2.observeItem();
                        // state.selected is true on this path, so succeeded keeps its current
                        // value.
                        flags2[0] = flags2[0] && state.selected;
                        int count3 = counts2[0] + 1;
                        counts2[0] = count3;
                        if (count3 != 2) {
                            return;
                        }
                        if (!flags2[0]) {
                            resultType = ResultType.InternalError;
                        } else {
                            resultType = ResultType.Success;
                        }
                        singleEmitter2.onSuccess(resultType);
                        return;
                    }
                }
                // Not selected, or selected without a product: clear the selection and restore
                // visible to true. succeeded is cleared only when selected is false, so a selected
                // state with a null product leaves it unchanged.
                mainViewModel2.selectedItem = null;
                mainViewModel2.setUserName("");
                mainViewModel2.setVisible(true);
                flags2[0] = flags2[0] && state.selected;
                int count3 = counts2[0] + 1;
                counts2[0] = count3;
                if (count3 != 2) {
                    return;
                }
                if (!flags2[0]) {
                    resultType = ResultType.InternalError;
                } else {
                    resultType = ResultType.Success;
                }
                singleEmitter2.onSuccess(resultType);
                return;
        }
    }

    /**
     * Argument order (boolean[], int[], emitter) selects type 1.
     */
    public CombinedResultConsumer(MainViewModel mainViewModel, boolean[] succeeded, int[] completed, SingleEmitter singleEmitter) {
        this.type = 1;
        this.viewModel = mainViewModel;
        this.succeeded = succeeded;
        this.completed = completed;
        this.emitter = singleEmitter;
    }
}
