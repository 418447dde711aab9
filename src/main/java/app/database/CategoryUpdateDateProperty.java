package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `categoryUpdateDate`. getValue returns ConcertEntity.categoryUpdateDate and accepts only
 * ConcertEntity objects.
 */
public final class CategoryUpdateDateProperty extends Column {
    public CategoryUpdateDateProperty(Table schema) {
        super(schema, "categoryUpdateDate");
    }

    @Override
    public final Object getValue(Object obj) {
        ConcertEntity concertEntity = (ConcertEntity) obj;
        return concertEntity.categoryUpdateDate;
    }
}
