/*
 * Mutable aggregate of catalog data: QR code items, concert records, image info, purchase records,
 * a header and an event config, plus a status that starts as Success.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

import app.config.ResultType;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.NamedItem;
import app.database.PurchaseRecord;
import app.database.QrCodeItem;
import app.database.SerializedEvent;

public final class CatalogState {

    public ResultType status = ResultType.Success;
    /**
     * Only this list and extras start empty; the other references start null until assigned.
     */
    public List<QrCodeItem> selectedItems = new ArrayList<>();
    public List<ConcertRecord> primaryItems;
    public SerializedEvent config;
    public NamedItem header;
    public List<GoodsImageInfo> secondaryItems;
    public List<PurchaseRecord> extras = new ArrayList<>();
}
