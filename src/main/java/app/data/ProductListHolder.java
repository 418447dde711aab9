/*
 * Pairs a named header with a list of QR code items; ProductListResult has the same shape under
 * other field names.
 */
package app.data;

import java.util.List;

import app.database.NamedItem;
import app.database.QrCodeItem;

public final class ProductListHolder {

    public NamedItem header;
    public List<QrCodeItem> items;

    public ProductListHolder(NamedItem header, List<QrCodeItem> items) {
        this.header = header;
        this.items = items;
    }

}
