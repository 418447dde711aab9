package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `imageFileName`. getValue returns InformationEntity.imageFileName and accepts only
 * InformationEntity objects.
 */
public final class ImageFileNameProperty extends Column {
    public ImageFileNameProperty(Table schema) {
        super(schema, "imageFileName");
    }

    @Override
    public final Object getValue(Object obj) {
        InformationEntity informationEntity = (InformationEntity) obj;
        return informationEntity.imageFileName;
    }
}
