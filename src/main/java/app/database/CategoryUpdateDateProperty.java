package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `categoryUpdateDate`. c() returns ConcertEntity.categoryUpdateDate and accepts only
 * ConcertEntity objects.
 */
public final class CategoryUpdateDateProperty extends b_2 {
    public CategoryUpdateDateProperty(g_2 schema) {
        super(schema, "categoryUpdateDate");
    }

    @Override
    public final Object c(Object obj) {
        ConcertEntity concertEntity = (ConcertEntity) obj;
        return concertEntity.categoryUpdateDate;
    }
}
