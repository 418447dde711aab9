package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `imageFileName`. c() returns InformationEntity.imageFileName and accepts only
 * InformationEntity objects.
 */
public final class ImageFileNameProperty extends b_2 {
    public ImageFileNameProperty(g_2 schema) {
        super(schema, "imageFileName");
    }

    @Override
    public final Object c(Object obj) {
        InformationEntity informationEntity = (InformationEntity) obj;
        return informationEntity.imageFileName;
    }
}
