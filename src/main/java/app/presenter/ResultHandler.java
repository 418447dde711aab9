/*
 * Drives DetailViewModel through two stages of one load chain that share a SingleEmitter. Type 0
 * takes a ProductBundle. An active bundle fills the title, visibility flags and date texts, then
 * starts the check-in image download, whose result goes to a type 1 handler. An inactive bundle
 * clears the texts and emits InternalError. Type 1 takes a StatusInfo and emits Success after
 * decoding the image file, or NetworkError otherwise.
 */
package app.presenter;

import android.graphics.BitmapFactory;

import app.config.ResourceType;
import app.config.ResultType;
import app.data.ProductBundle;
import app.data.StatusInfo;
import app.database.GoodsItem;
import app.tour.presenter.SingleResultConsumer;

import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import util.ContentUrls;
import util.DateFormats;

public final class ResultHandler implements Consumer {

    public final int type;

    public final DetailViewModel viewModel;

    public final SingleEmitter emitter;

    public ResultHandler(DetailViewModel detailViewModel, SingleEmitter singleEmitter, int i) {
        this.type = i;
        this.viewModel = detailViewModel;
        this.emitter = singleEmitter;
    }

    @Override
    public final void accept(Object obj) {
        // Starts at 1 and is used only by type 1, where it becomes 0 for any status other than
        // Success.
        int i = 1;
        switch (this.type) {
            case 0:
                DetailViewModel detailViewModel = this.viewModel;
                SingleEmitter singleEmitter = this.emitter;
                ProductBundle bundle = (ProductBundle) obj;
                Objects.requireNonNull(detailViewModel);
                // Inactive bundles skip to the end: texts are cleared and InternalError is emitted
                // without loading any image.
                if (bundle.active) {
                    detailViewModel.title = bundle.product.venueName;
                    detailViewModel.notifyPropertyChanged(108);
                    GoodsItem item = bundle.price;
                    detailViewModel.itemVisible = item.isVisible;
                    detailViewModel.notifyPropertyChanged(101);
                    detailViewModel.showSalesEndtime = item.showSalesEndtimeFlag;
                    detailViewModel.notifyPropertyChanged(125);
                    String str = "";
                    // Session token shows the publish start or the empty string. Message prefers
                    // the publish end for a visible item that has one, then the publish start,
                    // then the empty string.
                    if (item.publishStart != null) {
                        detailViewModel.setSessionToken(DateFormats.format(item.publishStart));
                    } else {
                        detailViewModel.setSessionToken(str);
                    }
                    if (!item.isVisible || item.publishEnd == null) {
                        Long l = item.publishStart;
                        if (l != null) {
                            str = DateFormats.format(l);
                        }
                        detailViewModel.setMessage(str);
                    } else {
                        detailViewModel.setMessage(DateFormats.format(item.publishEnd));
                    }
                    // The check-in image download runs on a new thread and reports on the main
                    // thread. Success goes to a type 1 handler sharing this emitter, and errors go
                    // to SingleResultConsumer with code 4. This path emits nothing itself, so the
                    // Single completes only at the image stage.
                    detailViewModel.disposables.add(detailViewModel.resourceLoader.loadResource(ContentUrls.buildUrl(ResourceType.Events, bundle.option.checkinImageFileName), bundle.option.checkinImageFileName, false).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultHandler(detailViewModel, singleEmitter, 1), new SingleResultConsumer(singleEmitter, 4)));
                    return;
                }
                detailViewModel.setSessionToken("");
                detailViewModel.setMessage("");
                singleEmitter.onSuccess(ResultType.InternalError);
                return;
            default:
                DetailViewModel detailViewModel2 = this.viewModel;
                SingleEmitter singleEmitter2 = this.emitter;
                StatusInfo info = (StatusInfo) obj;
                Objects.requireNonNull(detailViewModel2);
                if (info.status != ResultType.Success) {
                    i = 0;
                }
                if (i != 0) {
                    // details is used as a file path. BitmapFactory.decodeFile yields null for a
                    // file it cannot decode, and the field takes whatever it returns.
                    detailViewModel2.bitmap = BitmapFactory.decodeFile(info.details);
                    detailViewModel2.notifyPropertyChanged(26);
                    singleEmitter2.onSuccess(ResultType.Success);
                    return;
                }
                // Any status other than Success maps to NetworkError and leaves the current bitmap
                // untouched.
                singleEmitter2.onSuccess(ResultType.NetworkError);
                return;
        }
    }
}
