/*
 * Maps CartLine objects to the SQLite table User, keyed by the text column userId, and registers
 * the single INSTANCE for CartLine. Fields map by position: deviceToken, isCheckIn,
 * checkInSalesVenueId, checkInSaleScheduleId, then userId. That same order is used in allColumns,
 * the cursor indexes, the value array and the bind positions. Unlike MenuTable, the key is always
 * written, so the flag z has no effect on any method here.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class UserTable implements orm.Table<CartLine> {
    /**
     * Id column returned by getIdProperty; userId is the primary key and comes last in every
     * column list.
     */
    public final UserIdColumn userIdColumn = new UserIdColumn(this);
    public final DeviceTokenColumn deviceTokenColumn = new DeviceTokenColumn(this);
    public final IsCheckInProperty isCheckInColumn = new IsCheckInProperty(this);
    public final CheckInSalesVenueIdProperty checkInSalesVenueIdColumn = new CheckInSalesVenueIdProperty(this);
    public final UserCheckInSaleScheduleIdColumn checkInSaleScheduleIdColumn = new UserCheckInSaleScheduleIdColumn(this);
    /**
     * This order matches the cursor indexes in readFromCursor and the placeholders in f; userId is
     * last.
     */
    public final String allColumns[] = {deviceTokenColumn.getQualifiedName(), isCheckInColumn.getQualifiedName(), checkInSalesVenueIdColumn.getQualifiedName(), checkInSaleScheduleIdColumn.getQualifiedName(), userIdColumn.getQualifiedName()};

    public static final UserTable INSTANCE;

    static {
        // Register this table for its model class.
        registry.TableRegistry.tables.put(CartLine.class, INSTANCE = new UserTable());
    }


    @Override
    public final String getCreateTableSql() {
        // isCheckIn is stored as BOOLEAN, which SQLite keeps as an integer, so reads use getLong
        // and writes use 1 or 0. The two check-in ids are the only columns allowed to hold NULL.
        return "CREATE TABLE `User` (`deviceToken` TEXT NOT NULL, `isCheckIn` BOOLEAN NOT NULL, `checkInSalesVenueId` TEXT , `checkInSaleScheduleId` TEXT , `userId` TEXT PRIMARY KEY)";
    }


    @Override
    public final String getTableName() {
        return "User";
    }


    @Override
    public final orm.Column<CartLine, String> getIdProperty() {
        return userIdColumn;
    }

    @Override
    public final String[] getColumnNames() {
        return allColumns;
    }

    @Override
    public final Class<CartLine> getEntityClass() {
        return CartLine.class;
    }


    @Override
    public final String getQuotedTableName() {
        return "`User`";
    }

    @Override
    public final String getEscapedTableName() {
        return "`User`";
    }

    @Override
    public final String getCreateViewSql() {
        return null;
    }

    @Override
    public final List<String> getIndexSql() {
        return Collections.emptyList();
    }

    /**
     * Reads by fixed index in allColumns order. isCheckIn becomes true for any nonzero value, so a
     * stored 2 also reads as true. A NULL id at index 2 or 3 becomes null.
     */
    @Override
    public final Object readFromCursor(Cursor cursor) {
        CartLine _entity = new CartLine();
        _entity.deviceToken = cursor.getString(0);
        _entity.isCheckIn = cursor.getLong(1) != 0;
        _entity.checkInSalesVenueId = cursor.isNull(2) ? null : cursor.getString(2);
        _entity.checkInSaleScheduleId = cursor.isNull(3) ? null : cursor.getString(3);
        _entity.userId = cursor.getString(4);
        return _entity;
    }

    /**
     * Code i picks the conflict clause: 0 none, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE, 5 REPLACE,
     * and other codes throw. Under SQLite rules, i=5 replaces an existing row with the same
     * userId, and i=4 drops the new row instead.
     */
    @Override
    public final String getInsertStatement(int i, boolean z) {
        StringBuilder sb = new StringBuilder("INSERT");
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
                throw new java.lang.IllegalArgumentException("Invalid OnConflict algorithm: " + i);
        }
        sb.append(" INTO `User` (`deviceToken`,`isCheckIn`,`checkInSalesVenueId`,`checkInSaleScheduleId`,`userId`) VALUES (?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * Always builds five entries. A null deviceToken or userId throws IllegalArgumentException,
     * while null check-in ids leave their slots null.
     */
    @Override
    public final Object[] toValuesArray(Object o, boolean z) {
        CartLine cartLine = (CartLine) o;
        Object obj[] = new Object[5];
        String str = cartLine.deviceToken;
        if (str == null) {
            throw new java.lang.IllegalArgumentException("User.deviceToken must not be null, or use @Nullable to declare it as NULL");
        }
        obj[0] = str;
        // The boolean becomes 1 or 0 to match the integer that readFromCursor reads back.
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
    public final void bindEntity(sqlite.SqlStatement statement, Object o, boolean z) {
        CartLine cartLine = (CartLine) o;
        statement.bindString(1, cartLine.deviceToken);
        // Positions 1 to 5 follow the column list in getInsertStatement. Null ids take the else
        // branch at positions 3 and 4.
        statement.bindLong(2, cartLine.isCheckIn ? 1L : 0L);
        String str = cartLine.checkInSalesVenueId;
        if (str != null) {
            statement.bindString(3, str);
        } else {
            statement.bindNull(3);
        }
        String str2 = cartLine.checkInSaleScheduleId;
        if (str2 != null) {
            statement.bindString(4, str2);
        } else {
            statement.bindNull(4);
        }
        statement.bindString(5, cartLine.userId);
    }
}
