package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `salesScheduleId`. getValue returns InformationEntity.salesScheduleId and accepts only
 * InformationEntity objects.
 */
public final class SalesScheduleIdProperty extends Column {
    public SalesScheduleIdProperty(Table schema) {
        super(schema, "salesScheduleId");
    }

    @Override
    public final Object getValue(Object obj) {
        InformationEntity informationEntity = (InformationEntity) obj;
        return informationEntity.salesScheduleId;
    }
}
