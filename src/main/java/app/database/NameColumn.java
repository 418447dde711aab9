package app.database;

/**
 * Column "name" on SalesVenueData; its value is read from venueName.
 */
public final class NameColumn extends orm.Column<SalesVenueData, String> {
    public NameColumn(orm.Table<SalesVenueData> table) {
        super(table, "name");
    }

    @Override
    public String getValue(SalesVenueData entity) {
        return entity.venueName;
    }
}
