/*
 * Holds QR code items and a header; status starts as Success until a caller assigns another value.
 */
package app.data;

import java.util.List;

import app.config.ResultType;
import app.database.NamedItem;
import app.database.QrCodeItem;

public final class CartState {

    public ResultType status = ResultType.Success;
    public List<QrCodeItem> items;
    public NamedItem header;
}
