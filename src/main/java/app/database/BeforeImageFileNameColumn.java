package app.database;

/**
 * Column "before_image_file_name"; value read from SerializedEvent.category.
 */
public final class BeforeImageFileNameColumn extends z1.b_2<SerializedEvent, String> {
    public BeforeImageFileNameColumn(z1.g_2<SerializedEvent> table) {
        super(table, "before_image_file_name");
    }
    @Override
    public String c(SerializedEvent entity) {
        return entity.category;
    }
}
