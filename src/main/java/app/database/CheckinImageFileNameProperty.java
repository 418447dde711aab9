package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `checkin_image_file_name`. c() returns SerializedEvent.imageUrl and accepts only
 * SerializedEvent objects.
 */
public final class CheckinImageFileNameProperty extends b_2 {
    public CheckinImageFileNameProperty(g_2 schema) {
        super(schema, "checkin_image_file_name");
    }

    @Override
    public final Object c(Object obj) {
        SerializedEvent serializedEvent = (SerializedEvent) obj;
        return serializedEvent.imageUrl;
    }
}
