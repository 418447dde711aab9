/*
 * Holds an enabled switch, an event config and groups that each pair a sales venue record with its
 * goods items.
 */
package app.data;

import java.util.List;

import app.database.GoodsItem;
import app.database.SalesVenueData;
import app.database.SerializedEvent;

public final class ProductGroupResult {

    public List<ProductGroup> groups;
    public boolean enabled;
    public SerializedEvent config;

    public ProductGroupResult(boolean enabled, SerializedEvent config, List<ProductGroup> groups) {
        this.enabled = enabled;
        this.config = config;
        this.groups = groups;
    }

    /**
     * One group: the sales venue header and the goods items listed under it, both stored as
     * passed.
     */
    public static final class ProductGroup {
        public SalesVenueData header;
        public List<GoodsItem> entries;

        public ProductGroup(SalesVenueData header, List<GoodsItem> entries) {
            this.header = header;
            this.entries = entries;
        }
    }
}
