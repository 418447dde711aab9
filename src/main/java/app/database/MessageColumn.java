/*
 * Maps InformationEntity's message string to the message column, returning the field as stored.
 */
package app.database;

public final class MessageColumn extends orm.Column<InformationEntity, String> {
    public MessageColumn(orm.Table<InformationEntity> table) {
        super(table, "message");
    }

    @Override
    public String getValue(InformationEntity entity) {
        return entity.message;
    }
}
