/*
 * Used by ConcertStageEntityInfo as the eighth column: index 7 in columnNames and parameter 8 in
 * bindEntity, where a null file name is bound as SQL NULL.
 */
package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `checkin_image_file_name`. getValue returns SerializedEvent.checkinImageFileName and
 * accepts only
 * SerializedEvent objects.
 */
public final class CheckinImageFileNameProperty extends Column {
    public CheckinImageFileNameProperty(Table schema) {
        super(schema, "checkin_image_file_name");
    }

    @Override
    public final Object getValue(Object obj) {
        SerializedEvent serializedEvent = (SerializedEvent) obj;
        return serializedEvent.checkinImageFileName;
    }
}
