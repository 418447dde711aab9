package app.database;

public final class AppVersionUpdateDateProperty extends z1.b_2 {
    public AppVersionUpdateDateProperty(z1.g_2 table) {
        super(table, "appVersionUpdateDate");
    }

    @Override
    public final Object c(Object obj) {
        return ((ConcertEntity) obj).appVersionUpdateDate;
    }
}
