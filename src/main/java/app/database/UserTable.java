package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Stores CartLine objects in the User table, keyed by userId. The caller supplies userId; it is
 * never generated.
 */
public final class UserTable implements z1.g_2<CartLine> {
    public final UserIdColumn userIdColumn = new UserIdColumn(this);
    public final DeviceTokenColumn deviceTokenColumn = new DeviceTokenColumn(this);
    public final IsCheckInProperty isCheckInColumn = new IsCheckInProperty(this);
    public final CheckInSalesVenueIdProperty checkInSalesVenueIdColumn = new CheckInSalesVenueIdProperty(this);
    public final UserCheckInSaleScheduleIdColumn checkInSaleScheduleIdColumn = new UserCheckInSaleScheduleIdColumn(this);
    /**
     * This order matches the cursor indexes in l and the placeholders in f; userId is last.
     */
    public final String allColumns[] = {deviceTokenColumn.b(), isCheckInColumn.b(), checkInSalesVenueIdColumn.b(), checkInSaleScheduleIdColumn.b(), userIdColumn.b()};

    public static final UserTable INSTANCE;

    static {
        // Register this table for its model class.
        d2.c_2.a.put(CartLine.class, INSTANCE = new UserTable());
    }


    @Override
    public final String a() {
        // isCheckIn is declared BOOLEAN but is written as 1 or 0.
        return "CREATE TABLE `User` (`deviceToken` TEXT NOT NULL, `isCheckIn` BOOLEAN NOT NULL, `checkInSalesVenueId` TEXT , `checkInSaleScheduleId` TEXT , `userId` TEXT PRIMARY KEY)";
    }


    @Override
    public final String b() {
        return "User";
    }


    @Override
    public final z1.b_2<CartLine, String> m() {
        return userIdColumn;
    }

    @Override
    public final String[] d() {
        return allColumns;
    }

    @Override
    public final Class<CartLine> i() {
        return CartLine.class;
    }


    @Override
    public final String e() {
        return android.support.v4.media.a_2.m("`User`", "");
    }

    @Override
    public final String g() {
        return "`User`";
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
        CartLine _entity = new CartLine();
        _entity.deviceToken = cursor.getString(0);
        // Any nonzero stored value reads back as true.
        _entity.isCheckIn = cursor.getLong(1) != 0;
        // The two check-in ids are the only nullable columns, and NULL is restored as null.
        _entity.checkInSalesVenueId = cursor.isNull(2) ? null : cursor.getString(2);
        _entity.checkInSaleScheduleId = cursor.isNull(3) ? null : cursor.getString(3);
        _entity.userId = cursor.getString(4);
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
        // The flag z does not change the column list, so userId is always inserted.
        sb.append(" INTO `User` (`deviceToken`,`isCheckIn`,`checkInSalesVenueId`,`checkInSaleScheduleId`,`userId`) VALUES (?,?,?,?,?)");
        return sb.toString();
    }

    @Override
    public final Object[] j(Object o, boolean z) {
        CartLine cartLine = (CartLine) o;
        Object obj[] = new Object[5];
        String str = cartLine.deviceToken;
        // Required fields throw before the array is returned; null check-in ids simply leave their
        // slots null.
        if (str == null) {
            throw new java.lang.IllegalArgumentException("User.deviceToken must not be null, or use @Nullable to declare it as NULL");
        }
        obj[0] = str;
        obj[1] = cartLine.isCheckIn ? 1 : 0;
        String str2 = cartLine.checkInSalesVenueId;
        if (str2 != null) {
            obj[2] = str2;
        }
        String str3 = cartLine.checkInSaleScheduleId;
        if (str3 != null) {
            obj[3] = str3;
        }
        String str4 = cartLine.userId;
        if (str4 == null) {
            throw new java.lang.IllegalArgumentException("User.userId must not be null, or use @Nullable to declare it as NULL");
        }
        obj[4] = str4;
        return obj;
    }

    @Override
    public final void h(u0.r_2 statement, Object o, boolean z) {
        CartLine cartLine = (CartLine) o;
        statement.g(1, cartLine.deviceToken);
        // Positions 1 to 5 follow the column list in f. Null ids take the else branch at positions
        // 3 and 4.
        statement.e(2, cartLine.isCheckIn ? 1L : 0L);
        String str = cartLine.checkInSalesVenueId;
        if (str != null) {
            statement.g(3, str);
        } else {
            statement.f(3);
        }
        String str2 = cartLine.checkInSaleScheduleId;
        if (str2 != null) {
            statement.g(4, str2);
        } else {
            statement.f(4);
        }
        statement.g(5, cartLine.userId);
    }
}
