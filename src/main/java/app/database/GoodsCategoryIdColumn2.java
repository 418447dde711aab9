/*
 * Maps the goods_category_id column to ConcertRecord entities; getValue casts the entity and
 * returns the record's venue field.
 */
package app.database;

public final class GoodsCategoryIdColumn2 extends orm.Column {
    public GoodsCategoryIdColumn2(orm.Table table) {
        super(table, "goods_category_id");
    }

    @Override
    public final Object getValue(Object entity) {
        ConcertRecord concertInfo = (ConcertRecord) entity;
        return concertInfo.venue;
    }
}
