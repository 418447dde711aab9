package app.database;

/**
 * Column "isEnableSmartAR", read from the field of the same name.
 */
public final class SmartArEnabledColumn extends orm.Column<ConcertEntity, Boolean> {
    public SmartArEnabledColumn(orm.Table<ConcertEntity> table) {
        super(table, "isEnableSmartAR");
    }

    @Override
    public Boolean getValue(ConcertEntity entity) {
        return entity.isEnableSmartAR;
    }
}
