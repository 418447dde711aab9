/*
 * Compares two objects in one of several orders chosen by kind. Each public constant is a shared
 * instance for one kind from 0 to 13. Each kind casts both arguments to one element type, so
 * mixing types throws ClassCastException. Kinds that share a branch give identical orderings, and
 * any kind above 13 or below 0 uses natural String order.
 */
package app.tasks;

import java.util.Comparator;
import java.util.Objects;


import app.database.ConcertRecord;
import app.database.GoodsItem;
import app.database.InformationEntity;
import app.database.PurchaseRecord;
import app.viewmodel.Card;
import app.viewmodel.RecordItem;

public final class ItemComparator implements Comparator {
    /**
     * Read on each compare; the constants fix it at 0 to 13, while other values reach the default
     * branch.
     */
    public final int kind;

    public ItemComparator(int kind){
        this.kind = kind;
    }

    public static final ItemComparator ORDER_BY_TIMESTAMP = new ItemComparator(0);
    public static final ItemComparator ORDER_BY_TIMESTAMP_ALT = new ItemComparator(1);
    /**
     * Kind 2 orders InformationEntity newest first by insertDate, as do kinds 0, 1 and 10.
     */
    public static final ItemComparator ORDER_BY_CREATED = new ItemComparator(2);
    public static final ItemComparator ORDER_BY_CREATED_ALT = new ItemComparator(3);
    public static final ItemComparator ORDER_BY_UPDATED = new ItemComparator(4);
    public static final ItemComparator ORDER_BY_SEQUENCE = new ItemComparator(5);
    public static final ItemComparator ORDER_BY_SEQUENCE_ALT = new ItemComparator(6);
    public static final ItemComparator ORDER_BY_NAME = new ItemComparator(7);
    public static final ItemComparator ORDER_BY_RANK = new ItemComparator(8);
    public static final ItemComparator ORDER_BY_RANK_ALT = new ItemComparator(9);
    public static final ItemComparator ORDER_BY_LABEL = new ItemComparator(10);
    public static final ItemComparator ORDER_BY_COUNT = new ItemComparator(11);
    public static final ItemComparator ORDER_BY_VERSION = new ItemComparator(12);
    public static final ItemComparator ORDER_BY_TEXT = new ItemComparator(13);

    @Override
    public final int compare(Object left, Object right) {
        int result;
        switch(kind){
            case 0: case 1: case 2: case 10: {
                // newest first
                InformationEntity one = ((InformationEntity) left), two = ((InformationEntity) right);
                // The arguments are swapped for a descending order. Example: insertDate 200
                // against 100 returns -1, so the 200 entry comes first.
                result = Long.compare(two.insertDate, one.insertDate);
                break;
            }
            case 3: {
                ConcertRecord oneE = ((ConcertRecord) left);
                ConcertRecord twoE = ((ConcertRecord) right);
                int qty1 = oneE.capacity;
                int qty2 = twoE.capacity;
                // Ascending by capacity, with ties broken by maxTickets. Example: (5, 2) against
                // (5, 3) returns -1, and (6, 0) against (5, 9) returns 1.
                result = qty1 < qty2 ? -1 : (qty1 > qty2 ? 1 : (oneE.maxTickets < twoE.maxTickets ? -1 : (oneE.maxTickets > twoE.maxTickets ? 1 : 0)));
                break;
            }
            case 4: {
                Long aValue = (Long) left;
                Long bValue = (Long) right;
                // Nulls sort first and two nulls are equal. Example: null against 7 returns -1, 7
                // against null returns 1, and 3 against 7 returns -1.
                result = Objects.equals(aValue, bValue) ? 0
                        : (aValue == null || (bValue != null && aValue < bValue)) ? -1 : 1;
                break;
            }
            case 5: {
                PurchaseRecord first = ((PurchaseRecord) left), second = ((PurchaseRecord) right);
                // Ascending by count; equal counts give 0, so a stable sort keeps their input
                // order.
                result = first.count < second.count ? -1 : (first.count > second.count ? 1 : 0);
                break;
            }
            case 6: {
                RecordItem first = ((RecordItem) left);
                RecordItem second = ((RecordItem) right);
                // Ordered by level, then date, then startId ascending, then display title as the
                // last tiebreak.
                result = first.level.compareTo(second.level);
                if (result == 0) {
                    result = first.date.compareTo(second.date);
                    if(result == 0) {
                        result = (!Objects.equals(first.startId, second.startId)
                                ? (first.startId < second.startId ? -1 : 1)
                                : (first.getDisplayTitle().compareTo
                                (second.getDisplayTitle())));
                    }
                }
                break;
            }
            case 7: {
                Card one = ((Card) left);
                Card two = ((Card) right);
                int indexA = one.position;
                int indexB = two.position;
                // Ascending by position; Integer.compareTo gives the same sign as the -1, 0, 1
                // used elsewhere.
                result = Integer.valueOf(indexA).compareTo(indexB);
                break;
            }
            case 8:
            case 9: {
                GoodsItem first = ((GoodsItem) left), second = ((GoodsItem) right);
                long tsA = first.createdAt;
                long tsB = second.createdAt;
                // Kinds 8 and 9 share this branch: ascending createdAt, with equal timestamps
                // returning 0.
                result = tsA != tsB ? (tsA < tsB ? -1 : 1) : 0;
                break;
            }
            case 11: {
                Long one = ((Long) left), two = ((Long) right);
                // Natural Long order; a null argument throws NullPointerException.
                result = one.compareTo(two);
                break;
            }
            case 12: {
                String one = ((String) left), two = ((String) right);
                // Cipher suite name order: characters from index 4 on (after the "TLS_"/"SSL_"
                // prefix), then the shorter name first.
                result = 0;
                // Characters before index 4 are never compared, so "TLS_X" and "SSL_X" return 0.
                // Example: "TLS_AES" against "TLS_ABC" matches at index 4, then 'E' > 'B' at index
                // 5 returns 1.
                for (int i = 4, limit = Math.min(one.length(), two.length()); i < limit && result == 0; i++) {
                    char charA = one.charAt(i);
                    char charB = two.charAt(i);
                    if (charA != charB) {
                        result = charA < charB ? -1 : 1;
                    }
                }
                // Reached only when every compared character matched. Example: "TLS_AB" against
                // "TLS_ABC" returns -1. Names of 4 characters or fewer are ordered by length
                // alone.
                if (result == 0 && one.length() != two.length()) {
                    result = one.length() < two.length() ? -1 : 1;
                }
                break;
            }
            default: {
                String first = ((String) left), second = ((String) right);
                // Natural String order; a null left argument throws NullPointerException.
                result = first.compareTo(second);
                break;
            }
        }
        return result;
    }
}
