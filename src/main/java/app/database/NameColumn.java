package app.database;

/**
 * Column "name" on GoodsSalesVenue; its value is read from venueName.
 */
public final class NameColumn extends z1.b_2<GoodsSalesVenue, String> {
    public NameColumn(z1.g_2<GoodsSalesVenue> table) {
        super(table, "name");
    }

    @Override
    public String c(GoodsSalesVenue entity) {
        return entity.venueName;
    }
}
