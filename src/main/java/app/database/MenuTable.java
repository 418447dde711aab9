package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Stores ReservationInfo objects in the Menu table. Fields pair with columns by position:
 * adultCount goes to function, childCount to order, and so on.
 */
public final class MenuTable implements z1.g_2<ReservationInfo> {
    public final MenuIdColumn menuIdColumn = new MenuIdColumn(this);
    public final FunctionColumn functionColumn = new FunctionColumn(this);
    public final OrderColumn orderColumn = new OrderColumn(this);
    public final FunctionUrlColumn urlColumn = new FunctionUrlColumn(this);
    public final FunctionTitleColumn titleColumn = new FunctionTitleColumn(this);
    public final SubtitleProperty subtitleColumn = new SubtitleProperty(this);
    public final IconProperty iconColumn = new IconProperty(this);
    public final IconColorProperty iconColorColumn = new IconColorProperty(this);
    /**
     * This order must match the cursor indexes in l and the bind order in j and h; menuId comes
     * last.
     */
    public final String allColumns[] = {functionColumn.b(), orderColumn.b(), urlColumn.b(), titleColumn.b(), subtitleColumn.b(), iconColumn.b(), iconColorColumn.b(), menuIdColumn.b()};

    public static final MenuTable INSTANCE;

    static {
        // Register this table for its model class.
        d2.c_2.a.put(ReservationInfo.class, INSTANCE = new MenuTable());
    }


    @Override
    public final String a() {
        // Because menuId is AUTOINCREMENT, an insert that omits it lets the database assign the
        // id.
        return "CREATE TABLE `Menu` (`function` INTEGER NOT NULL, `order` INTEGER NOT NULL, `url` TEXT , `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `icon` INTEGER NOT NULL, `iconColor` TEXT NOT NULL, `menuId` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }


    @Override
    public final String b() {
        return "Menu";
    }


    @Override
    public final z1.b_2<ReservationInfo, Integer> m() {
        return menuIdColumn;
    }

    @Override
    public final String[] d() {
        return allColumns;
    }

    @Override
    public final Class<ReservationInfo> i() {
        return ReservationInfo.class;
    }


    @Override
    public final String e() {
        return android.support.v4.media.a_2.m("`Menu`", "");
    }

    @Override
    public final String g() {
        return "`Menu`";
    }

    @Override
    public final String c() {
        return null;
    }

    @Override
    public final List<String> k() {
        return Collections.emptyList();
    }

    @Override
    public final Object l(Cursor cursor) {
        ReservationInfo _entity = new ReservationInfo();
        // Indexes 0 to 7 follow allColumns; only url, at index 2, may be NULL.
        _entity.adultCount = cursor.getInt(0);
        _entity.childCount = cursor.getInt(1);
        _entity.date = cursor.isNull(2) ? null : cursor.getString(2);
        _entity.time = cursor.getString(3);
        _entity.venueName = cursor.getString(4);
        _entity.seatCount = cursor.getInt(5);
        _entity.memo = cursor.getString(6);
        _entity.menuId = cursor.getInt(7);
        return _entity;
    }

    @Override
    public final String f(int i, boolean z) {
        StringBuilder sb = android.support.v4.media.a_2.o("INSERT");
        switch (i) {
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 5:
                sb.append(" OR REPLACE");
                break;
            case 4:
                sb.append(" OR IGNORE");
                break;
            case 0:
                break;
            default:
                throw new java.lang.IllegalArgumentException(android.support.v4.media.a_2.i("Invalid OnConflict algorithm: ", i));
        }
        // With z true, menuId is left out so the database generates it. With z false, the caller's
        // menuId is inserted, and the conflict code decides what happens on a duplicate.
        sb.append(z ? " INTO `Menu` (`function`,`order`,`url`,`title`,`subtitle`,`icon`,`iconColor`) VALUES (?,?,?,?,?,?,?)" : " INTO `Menu` (`function`,`order`,`url`,`title`,`subtitle`,`icon`,`iconColor`,`menuId`) VALUES (?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    @Override
    public final Object[] j(Object o, boolean z) {
        ReservationInfo reservationInfo = (ReservationInfo) o;
        // The array length follows z: 7 values without menuId, 8 with it. A null date leaves slot
        // 2 null.
        Object obj[] = new Object[z ? 7 : 8];
        obj[0] = reservationInfo.adultCount;
        obj[1] = reservationInfo.childCount;
        String str = reservationInfo.date;
        if (str != null) {
            obj[2] = str;
        }
        String str2 = reservationInfo.time;
        // The required text columns reject null here, before any statement runs. The messages name
        // the column, not the field.
        if (str2 == null) {
            throw new java.lang.IllegalArgumentException("Menu.title must not be null, or use @Nullable to declare it as NULL");
        }
        obj[3] = str2;
        String str3 = reservationInfo.venueName;
        if (str3 == null) {
            throw new java.lang.IllegalArgumentException("Menu.subtitle must not be null, or use @Nullable to declare it as NULL");
        }
        obj[4] = str3;
        obj[5] = reservationInfo.seatCount;
        String str4 = reservationInfo.memo;
        if (str4 == null) {
            throw new java.lang.IllegalArgumentException("Menu.iconColor must not be null, or use @Nullable to declare it as NULL");
        }
        obj[6] = str4;
        if (!z) {
            obj[7] = reservationInfo.menuId;
        }
        return obj;
    }

    @Override
    public final void h(u0.r_2 statement, Object o, boolean z) {
        ReservationInfo reservationInfo = (ReservationInfo) o;
        // Positions start at 1 and follow the column list from f. Position 8 is bound only when
        // menuId was included.
        statement.e(1, reservationInfo.adultCount);
        statement.e(2, reservationInfo.childCount);
        String str = reservationInfo.date;
        if (str != null) {
            statement.g(3, str);
        } else {
            statement.f(3);
        }
        statement.g(4, reservationInfo.time);
        statement.g(5, reservationInfo.venueName);
        statement.e(6, reservationInfo.seatCount);
        statement.g(7, reservationInfo.memo);
        if (!z) {
            statement.e(8, reservationInfo.menuId);
        }
    }
}
