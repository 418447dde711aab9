/*
 * Supplies the ORM with an InformationEntity's informationType as an Integer, read straight from
 * the entity field without conversion.
 */
package app.database;

/**
 * Column "informationType" on InformationEntity.
 */
public final class InformationTypeColumn extends orm.Column<InformationEntity, Integer> {
    public InformationTypeColumn(orm.Table<InformationEntity> table) {
        super(table, "informationType");
    }

    @Override
    public Integer getValue(InformationEntity entity) {
        return entity.informationType;
    }
}
