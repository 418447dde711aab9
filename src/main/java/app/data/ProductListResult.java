/*
 * Pairs a named item used as page info with a list of QR code items, both stored as passed.
 */
package app.data;

import java.util.List;

import app.database.NamedItem;
import app.database.QrCodeItem;

public final class ProductListResult {

    public NamedItem pageInfo;
    public List<QrCodeItem> items;

    public ProductListResult(NamedItem pageInfo, List<QrCodeItem> items) {
        this.pageInfo = pageInfo;
        this.items = items;
    }

}
