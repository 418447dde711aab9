/*
 * Serves two callbacks from one Consumer class, and kind, set by the constructor, picks which one
 * runs. Kind 0 hands the stored item, details, list and emitter, plus the emitted ImageResult, to
 * QRCodeRepository.getQRCodeImageResult. Kind 1 receives a SignedUrlConfig. If it is enabled, it
 * stores the signer config and starts a ResourceDownloadTask on AsyncTask's shared thread pool.
 * Otherwise it removes the product's entry from ResourceLoader.tasks and completes the emitter
 * with an InternalError status.
 */
package app.tasks;

import android.os.AsyncTask;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

import app.config.ResultType;
import app.data.ImageResult;
import app.data.ProductDetails;
import app.data.SignedCookieConfig;
import app.data.SignedUrlConfig;
import app.data.StatusInfo;
import app.data2.RemoveCallback;
import app.data2.ResourceDownloadTask;
import app.data2.ResourceLoader;
import app.database.NamedItem;

public final class TicketConsumer implements Consumer  {

    public TicketConsumer(QRCodeRepository repo, NamedItem item,  ProductDetails details, List list,  SingleEmitter emitter) {
        this.kind = 0;
        this.first = repo;
        this.second = item;
        this.third = details;
        this.list1 = list;
        this.fourth = emitter;
    }

    /**
     * In this form, list1 holds the product name String and third holds the cover, reusing the
     * kind 0 fields.
     */
    public TicketConsumer(SignedCookieConfig config, String productId, SingleEmitter signer, String cover, String productName) {
        this.kind = 1;
        this.first = config;
        this.second = productId;
        this.fourth = signer;
        this.third = cover;
        this.list1 = productName;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                ((QRCodeRepository) this.first).getQRCodeImageResult((NamedItem) this.second, (ProductDetails) this.third, (List) this.list1, (SingleEmitter) this.fourth, (ImageResult) obj);
                return;
            default:
                SignedCookieConfig config = (SignedCookieConfig) this.first;
                String productId = (String) this.second;
                SingleEmitter signer = (SingleEmitter) this.fourth;
                String cover = (String) this.third;
                String productName = (String) this.list1;
                SignedUrlConfig signedUrlConfig = (SignedUrlConfig) obj;
                HashMap hashMap = ResourceLoader.tasks;
                // On this path the emitter goes to RemoveCallback with the product id and is not
                // completed here.
                if (signedUrlConfig.enabled) {
                    config.signer = signedUrlConfig.config;
                    new ResourceDownloadTask(config, new RemoveCallback(productId, signer)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
                // The entry is removed only if present. After that, the emitter always receives an
                // InternalError StatusInfo carrying the cover and the name.
                if (ResourceLoader.tasks.containsKey(productId)) {
                    ResourceLoader.tasks.remove(productId);
                }
                signer.onSuccess(new StatusInfo(ResultType.InternalError, cover, productName));
                return;
        }
    }

    public final Object first;
    public final int kind;
    public final SingleEmitter fourth;
    public final Object list1;
    public final Serializable second;
    public final Serializable third;
}
