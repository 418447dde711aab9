package app.database;

/**
 * Column "concert_stage_id" on SalesVenueData; the table indexes it and requires non-null.
 */
public final class ConcertStageIdColumn2 extends orm.Column<SalesVenueData, String> {
    public ConcertStageIdColumn2(orm.Table<SalesVenueData> table) {
        super(table, "concert_stage_id");
    }

    @Override
    public String getValue(SalesVenueData entity) {
        return entity.venueAddress;
    }
}
