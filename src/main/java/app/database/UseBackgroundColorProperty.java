/*
 * Maps column use_background_color: getValue casts the object to GoodsItem and returns its
 * isArchived field.
 */
package app.database;

public final class UseBackgroundColorProperty extends orm.Column {
    public UseBackgroundColorProperty(orm.Table table) {
        super(table, "use_background_color");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((GoodsItem) obj).isArchived;
    }
}
