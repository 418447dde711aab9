package app.database;

/**
 * Column "message" on InformationEntity, read straight from the message field.
 */
public final class MessageColumn extends z1.b_2<InformationEntity, String> {
    public MessageColumn(z1.g_2<InformationEntity> table) {
        super(table, "message");
    }

    @Override
    public String c(InformationEntity entity) {
        return entity.message;
    }
}
