/*
 * Wraps one goods item; the constructor always sets the status to Success, whatever item is
 * passed, null included.
 */
package app.data;

import app.config.ResultType;
import app.database.GoodsItem;

public final class ItemResult {

    public ResultType status;
    public GoodsItem item;

    public ItemResult(GoodsItem item) {
        this.status = ResultType.Success;
        this.item = item;
    }
}
