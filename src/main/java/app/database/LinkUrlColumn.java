/*
 * Maps InformationEntity's linkUrl string to the linkUrl column, returning the field as stored.
 */
package app.database;

public final class LinkUrlColumn extends orm.Column<InformationEntity, String> {
    public LinkUrlColumn(orm.Table<InformationEntity> table) {
        super(table, "linkUrl");
    }

    @Override
    public String getValue(InformationEntity entity) {
        return entity.linkUrl;
    }
}
