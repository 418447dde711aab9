/*
 * Declares a disposable goods repository whose operations all return RxJava Singles. It covers
 * sold-out marking and checks, goods updates and listing, and serial numbers stored and read by an
 * information key. It also provides per-menu icon colours and titles.
 */
package app.data3;

import app.config.InfoMenuType;
import app.config.ResultType;
import app.data.CatalogState;
import app.data.ItemListPair;
import app.data.TextValue;
import app.database.QrCodeItem;
import app.database.ReservationInfo;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public interface GoodsRepository2 extends Disposable {
    Single<ResultType> setGoodsSoldOut(String soldOutFlag);
    Single<ResultType> updateGoods();
    /**
     * Stores a serial under the information string; getSerialNumber reads it back with the same
     * key.
     */
    Single<Boolean> saveSerialNumber(String information, String serial);
    /**
     * Takes a list of QR code items and emits an ItemListPair.
     */
    Single<ItemListPair> checkSoldOutGoods(List<QrCodeItem> data);
    Single<CatalogState> getGoodsList(TextValue id);
    Single<String> getSerialNumber(String information);
    /**
     * Keyed by InfoMenuType, like getNavigationTitle.
     */
    Single<String> getIconColor(InfoMenuType id);
    Single<List<ReservationInfo>> getMenuList();
    Single<String> getNavigationTitle(InfoMenuType id);
}
