/*
 * Does two jobs, chosen by how it is used. As a Consumer, it removes each received item from the
 * held list, and the mode picks the element type for the cast. As a SingleOnSubscribe, it treats
 * the same list as file names and deletes each non-blank one under StoragePaths.CACHE_DIR, then
 * emits TRUE.
 */
package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import app.config.DisplayUtils;
import app.config.StoragePaths;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.GoodsItem;
import app.database.PurchaseRecord;
import app.database.SalesVenueData;
import util.ContentUrls;

public final class DeletionTask implements SingleOnSubscribe, Consumer {

    public final int mode;
    public final List list;

    public DeletionTask(List list, int i) {
        mode = i;
        this.list = list;
    }

    @Override
    public void accept(Object o) {
        // Modes 1 to 4 pick a specific type; every other mode, including 0, casts to
        // ConcertRecord.
        switch (mode) {
            case 1:
                list.remove((GoodsImageInfo)o);
                break;
            case 2:
                list.remove((SalesVenueData)o);
                break;
            case 3:
                list.remove((GoodsItem)o);
                break;
            case 4:
                list.remove((PurchaseRecord)o);
                break;
            default:
                list.remove((ConcertRecord)o);
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // The list must hold Strings here. Each name is appended directly to CACHE_DIR with no
        // separator added.
        List<String> fileNameList = list;
        try {
            for (String filename : fileNameList) {
                if (!DisplayUtils.isBlank(filename)) {
                    ContentUrls.deleteFile(new File(StoragePaths.CACHE_DIR + filename));
                }
            }
            // Success is emitted only after every deletion; the first exception stops the loop and
            // goes to onError unless the subscriber has disposed.
            emitter.onSuccess(Boolean.TRUE);
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
