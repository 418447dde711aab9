/*
 * Groups an active switch with a sales venue record (product), a goods item (price) and an event
 * config (option), each stored as passed.
 */
package app.data;

import app.database.GoodsItem;
import app.database.SalesVenueData;
import app.database.SerializedEvent;

public final class ProductBundle {

    public boolean active;
    public SalesVenueData product;
    public GoodsItem price;
    public SerializedEvent option;

    public ProductBundle(boolean active, SalesVenueData product, GoodsItem price, SerializedEvent option) {
        this.active = active;
        this.product = product;
        this.price = price;
        this.option = option;
    }
}
