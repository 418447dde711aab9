/*
 * Serializable holder for a product's header, QR code entries, image info, concert options, event
 * config and bitmap, with status starting as Success.
 */
package app.data;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

import app.config.ResultType;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.NamedItem;
import app.database.QrCodeItem;
import app.database.SerializedEvent;

public final class ProductDetails implements Serializable {

    public ResultType status = ResultType.Success;
    public NamedItem header;
    public List<QrCodeItem> entries;
    public List<GoodsImageInfo> items;
    public List<ConcertRecord> options;
    /**
     * These boxed Booleans start as false instead of null, so reading them as primitives works
     * until a caller assigns null.
     */
    public Boolean selected = false;
    public Boolean favorite = false;
    public SerializedEvent config;
    public Bitmap image;
}
