/*
 * Maps InformationEntity's String id to the id column; getValue returns the field as stored.
 */
package app.database;

/**
 * 获取id
 */
public final class IdColumn extends orm.Column<InformationEntity, String> {

    public IdColumn(orm.Table<InformationEntity> table) {
        super(table, "id");
    }

    @Override
    public String getValue(InformationEntity entity) {
        return entity.id;
    }

}
