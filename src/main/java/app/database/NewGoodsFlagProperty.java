/*
 * Maps column new_goods_flag: getValue casts the object to ConcertRecord and returns its
 * isPublished field.
 */
package app.database;

public final class NewGoodsFlagProperty extends orm.Column {
    public NewGoodsFlagProperty(orm.Table table) {
        super(table, "new_goods_flag");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((ConcertRecord) obj).isPublished;
    }
}
