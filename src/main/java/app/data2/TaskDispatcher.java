/*
 * A Consumer shared by two unrelated flows, chosen by the constructor used and recorded in kind.
 * Kind 0 receives a signed URL config and either starts a ResourceDownloadTask for a
 * ResourceLoader or completes the emitter with InternalError. Kind 1 receives a concert record and
 * appends view models to a goods list for a GoodsListFragment, adding a venue header row before
 * the first record of each venue. The generic fields hold different things in each kind, so every
 * read in accept must match the constructor's assignments.
 */
package app.data2;

import android.os.AsyncTask;

import app.config.DisplayUtils;
import app.config.ResultType;
import app.data.SignedCookieConfig;
import app.data.SignedUrlConfig;
import app.data.StatusInfo;
import app.checkin.GoodsListFragment;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.presenter.QuantityViewModel;
import app.tasks.DispatchHandler;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TaskDispatcher implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    /**
     * Holds the SingleEmitter in kind 0 but the output list of row view models in kind 1.
     */
    public final Object emitter;

    public TaskDispatcher(GoodsListFragment goodsListFragment, List list, Map map, List list2, List list3, boolean z) {
        this.kind = 1;
        this.first = goodsListFragment;
        this.second = list;
        this.third = map;
        this.fourth = list2;
        this.emitter = list3;
        this.flag = z;
    }

    /**
     * The flag is stored as secureOnly; in ResourceDownloadTask it forces an existing file to be
     * downloaded again.
     */
    public TaskDispatcher(ResourceLoader loader, String domain, String path, boolean secureOnly, String key, SingleEmitter emitter) {
        this.kind = 0;
        this.first = loader;
        this.second = domain;
        this.third = path;
        this.flag = secureOnly;
        this.fourth = key;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            case 0:
                ResourceLoader loader = (ResourceLoader) obj3;
                String str = (String) obj2;
                String str2 = (String) this.third;
                boolean z = this.flag;
                String str3 = (String) this.fourth;
                SingleEmitter singleEmitter = (SingleEmitter) this.emitter;
                SignedUrlConfig signedUrlConfig = (SignedUrlConfig) obj;
                Objects.requireNonNull(loader);
                // A disabled config completes the Single with InternalError and starts no
                // download.
                if (signedUrlConfig.enabled) {
                    SignedCookieConfig signedCookieConfig = new SignedCookieConfig(str, str2, signedUrlConfig.config, z);
                    ResourceDownloadTask resourceDownloadTask = new ResourceDownloadTask(signedCookieConfig, new TokenCallback(loader, signedCookieConfig, str3, singleEmitter, str, str2));
                    // THREAD_POOL_EXECUTOR lets several downloads run in parallel instead of on
                    // AsyncTask's serial executor; TokenCallback gets the task's result.
                    resourceDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    // The task is recorded under its key after starting, so the loader can find it
                    // later; a second load with the same key overwrites the map entry.
                    ResourceLoader.tasks.put(str3, resourceDownloadTask);
                    return;
                }
                singleEmitter.onSuccess(new StatusInfo(ResultType.InternalError, str, str2));
                return;
            default:
                GoodsListFragment goodsListFragment = (GoodsListFragment) obj3;
                List list = (List) obj2;
                Map map = (Map) this.third;
                List list2 = (List) this.fourth;
                List list3 = (List) this.emitter;
                boolean z2 = this.flag;
                ConcertRecord concertRecord = (ConcertRecord) obj;
                int i = GoodsListFragment.INITIAL_INDEX;
                Objects.requireNonNull(goodsListFragment);
                QuantityViewModel quantityViewModel = new QuantityViewModel();
                // Grouping applies only when the record has a venue and that venue matches a
                // category in the list; other records get a plain row.
                if (!DisplayUtils.isNullOrEmpty(concertRecord.venue) && goodsListFragment.findCategoryByName(list, concertRecord.venue) != null) {
                    // first record of a venue: add a header entry before it
                    if (!map.containsKey(concertRecord.venue)) {
                        // The map also remembers, per venue, the goods found for its first record.
                        // With records A and B both at venue X, A adds a header and a row while B
                        // adds only a row; both rows are marked pending.
                        map.put(concertRecord.venue, goodsListFragment.findGoodsByName(list2, concertRecord.name));
                        QuantityViewModel quantityViewModel2 = new QuantityViewModel();
                        GoodsImageInfo goodsImageInfo = goodsListFragment.findCategoryByName(list, concertRecord.venue);
                        quantityViewModel2.dirty = true;
                        quantityViewModel2.stage = goodsImageInfo;
                        quantityViewModel2.notifyChange();
                        list3.add(quantityViewModel2);
                    }
                    quantityViewModel.pending = true;
                    quantityViewModel.notifyChange();
                }
                quantityViewModel.selectItem(goodsListFragment.findGoodsByName(list2, concertRecord.name), concertRecord, z2);
                // Each row reports its changes to the fragment through DispatchHandler 16.
                quantityViewModel.changes.subscribe(new DispatchHandler(goodsListFragment, 16));
                // The row goes in after any header, so a venue's header always precedes its first
                // row.
                list3.add(quantityViewModel);
                return;
        }
    }
}
