/*
 * Maps InformationEntity's title string to the title column, returning the field as stored.
 */
package app.database;

public final class TitleColumn extends orm.Column<InformationEntity, String> {
    public TitleColumn(orm.Table<InformationEntity> table) {
        super(table, "title");
    }

    @Override
    public String getValue(InformationEntity entity) {
        return entity.title;
    }
}
