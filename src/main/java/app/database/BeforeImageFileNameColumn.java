/*
 * Gives the ORM a String accessor on SerializedEvent; getValue hands back the field exactly as
 * stored, null included, without conversion.
 */
package app.database;

/**
 * Column "before_image_file_name"; value read from SerializedEvent.beforeImageFileName.
 */
public final class BeforeImageFileNameColumn extends orm.Column<SerializedEvent, String> {
    public BeforeImageFileNameColumn(orm.Table<SerializedEvent> table) {
        super(table, "before_image_file_name");
    }
    @Override
    public String getValue(SerializedEvent entity) {
        return entity.beforeImageFileName;
    }
}
