/*
 * Describes one list entry, made of a title, an enabled flag and a goods list type; it is
 * Serializable so instances can be written with Java serialization.
 */
package app.viewmodel;

import java.io.Serializable;

import app.config.GoodsListType;

public final class Section implements Serializable {
    public String title;
    public boolean enabled;
    public GoodsListType category;
    public Section(String title, boolean enabled, GoodsListType category) {
        this.title = title;
        this.enabled = enabled;
        this.category = category;
    }
    public final Boolean getEnabled() {
        return Boolean.valueOf(this.enabled);
    }
}
