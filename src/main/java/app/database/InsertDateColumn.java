/*
 * Supplies the ORM with an InformationEntity's insertDate as a Long, read straight from the entity
 * field.
 */
package app.database;

/**
 * Column "insertDate" on InformationEntity.
 */
public final class InsertDateColumn extends orm.Column<InformationEntity, Long> {
    public InsertDateColumn(orm.Table<InformationEntity> table) {
        super(table, "insertDate");
    }

    @Override
    public Long getValue(InformationEntity entity) {
        return entity.insertDate;
    }
}
