/*
 * Maps ReservationInfo objects to the SQLite table Menu and registers the single INSTANCE for that
 * class. Entity fields map to columns by position: adultCount to function, childCount to order,
 * date to url, time to title, venueName to subtitle, seatCount to icon, memo to iconColor, and
 * menuId to the auto-increment key. The flag z chooses whether inserts leave out menuId so that
 * SQLite assigns it. getInsertStatement, toValuesArray and bindEntity must agree on that choice,
 * or the placeholder count will not match.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class MenuTable implements orm.Table<ReservationInfo> {
    /**
     * Id column returned by getIdProperty; it backs the INTEGER PRIMARY KEY AUTOINCREMENT column
     * menuId.
     */
    public final MenuIdColumn menuIdColumn = new MenuIdColumn(this);
    public final FunctionColumn functionColumn = new FunctionColumn(this);
    public final OrderColumn orderColumn = new OrderColumn(this);
    public final FunctionUrlColumn urlColumn = new FunctionUrlColumn(this);
    public final FunctionTitleColumn titleColumn = new FunctionTitleColumn(this);
    public final SubtitleProperty subtitleColumn = new SubtitleProperty(this);
    public final IconProperty iconColumn = new IconProperty(this);
    public final IconColorProperty iconColorColumn = new IconColorProperty(this);
    /**
     * This order must match the cursor indexes in readFromCursor and the bind order in
     * toValuesArray and bindEntity; menuId comes last.
     */
    public final String allColumns[] = {functionColumn.getQualifiedName(), orderColumn.getQualifiedName(), urlColumn.getQualifiedName(), titleColumn.getQualifiedName(), subtitleColumn.getQualifiedName(), iconColumn.getQualifiedName(), iconColorColumn.getQualifiedName(), menuIdColumn.getQualifiedName()};

    public static final MenuTable INSTANCE;

    static {
        // Register this table for its model class.
        registry.TableRegistry.tables.put(ReservationInfo.class, INSTANCE = new MenuTable());
    }


    /**
     * Only url may hold NULL. The other data columns are NOT NULL, which matches the null checks
     * in toValuesArray and the single isNull test in readFromCursor.
     */
    @Override
    public final String getCreateTableSql() {
        return "CREATE TABLE `Menu` (`function` INTEGER NOT NULL, `order` INTEGER NOT NULL, `url` TEXT , `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `icon` INTEGER NOT NULL, `iconColor` TEXT NOT NULL, `menuId` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }


    @Override
    public final String getTableName() {
        return "Menu";
    }


    @Override
    public final orm.Column<ReservationInfo, Integer> getIdProperty() {
        return menuIdColumn;
    }

    @Override
    public final String[] getColumnNames() {
        return allColumns;
    }

    @Override
    public final Class<ReservationInfo> getEntityClass() {
        return ReservationInfo.class;
    }


    @Override
    public final String getQuotedTableName() {
        return "`Menu`";
    }

    @Override
    public final String getEscapedTableName() {
        return "`Menu`";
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
     * Reads by fixed index in allColumns order, so the cursor must carry all eight columns in that
     * order. Only index 2 is tested for NULL, and a NULL there gives a null date.
     */
    @Override
    public final Object readFromCursor(Cursor cursor) {
        ReservationInfo _entity = new ReservationInfo();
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

    /**
     * Code i selects the conflict clause: 0 none, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE, 5
     * REPLACE, and other codes throw. With i=5 and z=true, the result is INSERT OR REPLACE INTO
     * `Menu` with seven columns and seven placeholders. With z=false, menuId is added as an eighth
     * column and placeholder.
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
        sb.append(z ? " INTO `Menu` (`function`,`order`,`url`,`title`,`subtitle`,`icon`,`iconColor`) VALUES (?,?,?,?,?,?,?)" : " INTO `Menu` (`function`,`order`,`url`,`title`,`subtitle`,`icon`,`iconColor`,`menuId`) VALUES (?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    /**
     * Array length follows z: 7 entries when menuId is left out, 8 otherwise. A null date leaves
     * index 2 null. A null time, venueName or memo throws IllegalArgumentException, and those
     * messages name the title, subtitle and iconColor columns.
     */
    @Override
    public final Object[] toValuesArray(Object o, boolean z) {
        ReservationInfo reservationInfo = (ReservationInfo) o;
        Object obj[] = new Object[z ? 7 : 8];
        obj[0] = reservationInfo.adultCount;
        obj[1] = reservationInfo.childCount;
        String str = reservationInfo.date;
        if (str != null) {
            obj[2] = str;
        }
        String str2 = reservationInfo.time;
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
        // Index 7 exists only in the 8-entry array, so this check keeps the code from writing past
        // the end of a 7-entry one.
        if (!z) {
            obj[7] = reservationInfo.menuId;
        }
        return obj;
    }

    @Override
    public final void bindEntity(sqlite.SqlStatement statement, Object o, boolean z) {
        ReservationInfo reservationInfo = (ReservationInfo) o;
        // Positions start at 1 and follow the column list from getInsertStatement. Position 8 is
        // bound only when menuId was included.
        statement.bindLong(1, reservationInfo.adultCount);
        statement.bindLong(2, reservationInfo.childCount);
        // A null date is bound as SQL NULL at position 3, which is the url column.
        String str = reservationInfo.date;
        if (str != null) {
            statement.bindString(3, str);
        } else {
            statement.bindNull(3);
        }
        statement.bindString(4, reservationInfo.time);
        statement.bindString(5, reservationInfo.venueName);
        statement.bindLong(6, reservationInfo.seatCount);
        statement.bindString(7, reservationInfo.memo);
        if (!z) {
            statement.bindLong(8, reservationInfo.menuId);
        }
    }
}
