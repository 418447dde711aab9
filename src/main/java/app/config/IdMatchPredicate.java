package app.config;

import app.database.GoodsItem;
import app.database.SalesVenueData;

import io.reactivex.functions.Predicate;

import java.util.Objects;

/**
 * Keeps the sales dates of one sales venue (the sales date's "sales_venue_id" column, held in
 * {@link GoodsItem#goodsName}). The two modes are the two venues of a comparison and test alike.
 */
public final class IdMatchPredicate implements Predicate<Object> {
    /** The venue whose sales dates pass. */
    public final SalesVenueData venue;
    /** Which venue of the comparison this is (0 or 1). */
    public final int mode;

    /**
     * @param venue the venue whose sales dates pass
     * @param mode  which venue of the comparison this is (0 or 1)
     */
    public IdMatchPredicate(SalesVenueData venue, int mode) {
        this.venue = venue;
        this.mode = mode;
    }

    @Override
    public boolean test(Object item) {
        return Objects.equals(((GoodsItem) item).goodsName, this.venue.salesVenueId);
    }
}
