/*
 * Pairs a list of QR code items with a list of concert records; neither list is copied or checked
 * for null.
 */
package app.data;

import java.util.List;

import app.database.QrCodeItem;
import app.database.ConcertRecord;

public final class ItemListPair {

    public List<QrCodeItem> firstItems;
    public List<ConcertRecord> secondItems;

    public ItemListPair(List<QrCodeItem> firstItems, List<ConcertRecord> secondItems) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
    }

}
