/*
 * Maps the id column to PurchaseRecord entities; getValue casts the entity and returns the
 * record's id field.
 */
package app.database;

public final class IdColumn2 extends orm.Column {
    public IdColumn2(orm.Table table) {
        super(table, "id");
    }

    @Override
    public final Object getValue(Object entity) {
        PurchaseRecord activateImageInfo = (PurchaseRecord) entity;
        return activateImageInfo.id;
    }
}
