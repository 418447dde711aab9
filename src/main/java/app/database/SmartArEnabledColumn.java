package app.database;

/**
 * Column "isEnableSmartAR" holds a String, read from smartAREnabled.
 */
public final class SmartArEnabledColumn extends z1.b_2<ConcertEntity, String> {
    public SmartArEnabledColumn(z1.g_2<ConcertEntity> table) {
        super(table, "isEnableSmartAR");
    }

    @Override
    public String c(ConcertEntity entity) {
        return entity.smartAREnabled;
    }
}
