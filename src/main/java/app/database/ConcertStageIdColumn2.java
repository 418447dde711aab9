package app.database;

/**
 * Column "concert_stage_id" on GoodsSalesVenue; the table indexes it and requires non-null.
 */
public final class ConcertStageIdColumn2 extends z1.b_2<GoodsSalesVenue, String> {
    public ConcertStageIdColumn2(z1.g_2<GoodsSalesVenue> table) {
        super(table, "concert_stage_id");
    }

    @Override
    public String c(GoodsSalesVenue entity) {
        return entity.concertStageId;
    }
}
