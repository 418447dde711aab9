/*
 * Maps column background_color: getValue casts the object to GoodsItem and returns its sortKey
 * field.
 */
package app.database;

public final class BackgroundColorProperty extends orm.Column {
    public BackgroundColorProperty(orm.Table table) {
        super(table, "background_color");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((GoodsItem) obj).sortKey;
    }
}
