/*
 * Bundles an enabled switch, an event config and a goods item list, each stored as the same
 * reference passed to the constructor.
 */
package app.data;

import java.util.List;

import app.database.GoodsItem;
import app.database.SerializedEvent;

public final class ItemBundle {
    public boolean enabled;
    public SerializedEvent config;
    public List<GoodsItem> items;

    public ItemBundle(boolean enabled, SerializedEvent config, List<GoodsItem> items) {
        this.enabled = enabled;
        this.config = config;
        this.items = items;
    }
}
