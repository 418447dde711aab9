/*
 * Orders elements in a way chosen by mode. Modes 0 and 1 order QrCodeItems by the integer the
 * source map holds for each goodsId. Every other mode orders SalesVenueData by the creation time
 * of one representative GoodsItem drawn from the source list.
 */
package app.tasks;

import io.reactivex.Observable;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.config.DisplayUtils;
import app.config.IdMatchPredicate;
import app.database.GoodsItem;
import app.database.QrCodeItem;
import app.database.SalesVenueData;

public final class KeyedComparator implements Comparator {

    public final int mode;
    public final Object source;

    public KeyedComparator(Object obj, int i) {
        mode = i;
        source = obj;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                // Ascending by mapped value: with {a: 2, b: 5}, item a sorts before b. A goodsId
                // missing from the map unboxes null and throws NullPointerException.
                return Integer.compare(((Map<String, Integer>) source).get(((QrCodeItem) o1).goodsId), ((Map<String, Integer>) source).get(((QrCodeItem) o2).goodsId));
            case 1:
                return Integer.compare(((Map<String, Integer>) source).get(((QrCodeItem) o1).goodsId), ((Map<String, Integer>) source).get(((QrCodeItem) o2).goodsId));
            default:
                List list = (List) source;
                SalesVenueData salesVenueData = (SalesVenueData)o1;
                SalesVenueData salesVenueData2 = (SalesVenueData)o2;

                ItemComparator itemComparator = ItemComparator.ORDER_BY_CREATED_ALT;

                // Each venue's representative is the first goods item passing IdMatchPredicate
                // after sorting by rank; blockingFirst throws NoSuchElementException when no item
                // matches.
                GoodsItem t = (GoodsItem) Observable.fromArray((GoodsItem[])list.toArray(new GoodsItem[list.size()])) .filter(new IdMatchPredicate(salesVenueData, 0)).sorted(ItemComparator.ORDER_BY_RANK).blockingFirst();
                GoodsItem t2 = (GoodsItem) Observable.fromArray((GoodsItem[])list.toArray(new GoodsItem[list.size()])) .filter(new IdMatchPredicate(salesVenueData2, 1)).sorted(ItemComparator.ORDER_BY_RANK_ALT).blockingFirst();

                // Three-way comparison of createdAt: equal times give 0, so those venues keep
                // their relative order under a stable sort.
                long orderId1 = t.createdAt>t2.createdAt ?  1 : (t.createdAt==t2.createdAt ? 0 : -1);
                return orderId1 != 0 ? orderId1 > 0 ? 1 : -1 : 0;
        }
    }
}
