package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `salesScheduleId`. c() returns InformationEntity.salesScheduleId and accepts only
 * InformationEntity objects.
 */
public final class SalesScheduleIdProperty extends b_2 {
    public SalesScheduleIdProperty(g_2 schema) {
        super(schema, "salesScheduleId");
    }

    @Override
    public final Object c(Object obj) {
        InformationEntity informationEntity = (InformationEntity) obj;
        return informationEntity.salesScheduleId;
    }
}
