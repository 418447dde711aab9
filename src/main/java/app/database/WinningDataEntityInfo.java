/*
 * Maps TicketDisplay objects to `WinningData` rows and back, with TicketDisplay.enabled stored in
 * the `isAccompanied` column. One instance is created and registered when the class loads.
 * bindEntity, toValuesArray, the insert column list and readFromCursor all share the order of
 * columnNames: ticketId, qrCodeData, targetDate, color, isAccompanied. Every field except the flag
 * is nullable and is written or read as SQL NULL when absent.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import registry.TableRegistry;
import sqlite.SqlStatement;
import orm.Column;
import orm.Table;

/**
 * Schema for the `WinningData` table of TicketDisplay rows. The table declares no primary key and
 * all five columns are always written, so withoutAutoId changes nothing in bindEntity,
 * toValuesArray or getInsertStatement.
 */
public final class WinningDataEntityInfo implements Table<TicketDisplay> {
    /**
     * Assigned in the static block after registration, so this field and the registry entry are
     * the same object.
     */
    public static final WinningDataEntityInfo INSTANCE;
    public final RowIdColumn rowIdColumn = new RowIdColumn(this);
    public final TicketIdColumn ticketIdColumn = new TicketIdColumn(this);
    public final QrCodeDataColumn qrCodeDataColumn = new QrCodeDataColumn(this);
    public final TargetDateColumn targetDateColumn = new TargetDateColumn(this);
    public final ColorColumn colorColumn = new ColorColumn(this);
    /**
     * Its getValue reads TicketDisplay.enabled, the field bound as parameter 5.
     */
    public final IsAccompaniedProperty isAccompaniedProperty = new IsAccompaniedProperty(this);
    public final String[] columnNames;

    static {
        WinningDataEntityInfo entityInfo = new WinningDataEntityInfo();
        // Registered under TicketDisplay.class, the same class that getEntityClass() returns.
        TableRegistry.tables.put(TicketDisplay.class, entityInfo);
        INSTANCE = entityInfo;
    }

    /**
     * Field initializers have already created the columns when this runs; the order set here fixes
     * parameter i+1 in bindEntity, slot i in toValuesArray and cursor column i in readFromCursor.
     */
    public WinningDataEntityInfo() {
        String[] strArr = new String[5];
        strArr[0] = this.ticketIdColumn.getQualifiedName();
        strArr[1] = this.qrCodeDataColumn.getQualifiedName();
        strArr[2] = this.targetDateColumn.getQualifiedName();
        strArr[3] = this.colorColumn.getQualifiedName();
        strArr[4] = this.isAccompaniedProperty.getQualifiedName();
        this.columnNames = strArr;
    }

    @Override
    public final String getCreateTableSql() {
        // `ticketId` has DEFAULT -1, but bindEntity binds NULL for a null ticketId and an explicit
        // NULL overrides a default, so -1 appears only when an insert leaves the column out.
        // `isAccompanied` is NOT NULL and defaults to 0.
        return "CREATE TABLE `WinningData` (`ticketId` INTEGER DEFAULT -1, `qrCodeData` TEXT , `targetDate` TEXT , `color` TEXT , `isAccompanied` BOOLEAN NOT NULL DEFAULT 0)";
    }

    @Override
    public final String getCreateViewSql() {
        return null;
    }

    @Override
    public final String[] getColumnNames() {
        return this.columnNames;
    }

    @Override
    public final String getQuotedTableName() {
        return "`WinningData`";
    }

    @Override
    public final Class<TicketDisplay> getEntityClass() {
        return TicketDisplay.class;
    }

    @Override
    public final Column<TicketDisplay, Long> getIdProperty() {
        // This key column is not in columnNames, so bindEntity, toValuesArray and readFromCursor
        // never bind it or read it back.
        return this.rowIdColumn;
    }

    @Override
    public final List<String> getIndexSql() {
        // No indexes are created for this table.
        return Collections.emptyList();
    }

    @Override
    public final String getEscapedTableName() {
        return "`WinningData`";
    }

    @Override
    public final String getTableName() {
        return "WinningData";
    }

    @Override
    public final void bindEntity(SqlStatement statement, Object obj, boolean withoutAutoId) {
        TicketDisplay ticketDisplay = (TicketDisplay) obj;
        Integer num = ticketDisplay.ticketId;
        if (num != null) {
            // The Integer is unboxed and widened to long for binding; toValuesArray keeps it as an
            // Integer.
            statement.bindLong(1, (long) num.intValue());
        } else {
            statement.bindNull(1);
        }
        String str = ticketDisplay.qrCodeData;
        if (str != null) {
            statement.bindString(2, str);
        } else {
            statement.bindNull(2);
        }
        String str2 = ticketDisplay.targetDate;
        if (str2 != null) {
            statement.bindString(3, str2);
        } else {
            statement.bindNull(3);
        }
        String str3 = ticketDisplay.color;
        if (str3 != null) {
            statement.bindString(4, str3);
        } else {
            statement.bindNull(4);
        }
        // isAccompanied is stored as 1 or 0, and readFromCursor turns any nonzero value back into
        // true.
        statement.bindLong(5, (long) (ticketDisplay.enabled ? 1 : 0));
    }

    @Override
    public final Object[] toValuesArray(Object obj, boolean withoutAutoId) {
        TicketDisplay ticketDisplay = (TicketDisplay) obj;
        // Null fields leave their slot null, the array default, so indexes stay aligned with
        // columnNames; a TicketDisplay with only color set gives [null, null, null, color, 0 or
        // 1].
        Object[] objArr = new Object[5];
        Integer num = ticketDisplay.ticketId;
        if (num != null) {
            objArr[0] = num;
        }
        String str = ticketDisplay.qrCodeData;
        if (str != null) {
            objArr[1] = str;
        }
        String str2 = ticketDisplay.targetDate;
        if (str2 != null) {
            objArr[2] = str2;
        }
        String str3 = ticketDisplay.color;
        if (str3 != null) {
            objArr[3] = str3;
        }
        // The flag becomes an Integer 1 or 0 here, while bindEntity binds it as a long.
        objArr[4] = Integer.valueOf(ticketDisplay.enabled ? 1 : 0);
        return objArr;
    }

    @Override
    public final String getInsertStatement(int onConflict, boolean withoutAutoId) {
        StringBuilder sb = new StringBuilder("INSERT");
        String str;
        // 0 gives plain INSERT and 1 to 5 add OR ROLLBACK, OR ABORT, OR FAIL, OR IGNORE or OR
        // REPLACE; for example 2 gives INSERT OR ABORT INTO WinningData with five placeholders.
        // Other values throw IllegalArgumentException.
        switch (onConflict) {
            case 0:
                str = "";
                break;
            case 1:
                str = " OR ROLLBACK";
                break;
            case 2:
                str = " OR ABORT";
                break;
            case 3:
                str = " OR FAIL";
                break;
            case 4:
                str = " OR IGNORE";
                break;
            case 5:
                str = " OR REPLACE";
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        sb.append(str);
        return sb.append(" INTO `WinningData` (`ticketId`,`qrCodeData`,`targetDate`,`color`,`isAccompanied`) VALUES (?,?,?,?,?)")
                .toString();
    }

    @Override
    public final Object readFromCursor(Cursor cursor) {
        TicketDisplay ticketDisplay = new TicketDisplay();
        // ticketId is read with getInt and boxed, or left null when the column is NULL, so a row
        // inserted with a null ticketId reads back as null, not -1.
        Integer valueOf = !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        ticketDisplay.ticketId = valueOf;
        String string = !cursor.isNull(1) ? cursor.getString(1) : null;
        ticketDisplay.qrCodeData = string;
        String string2 = !cursor.isNull(2) ? cursor.getString(2) : null;
        ticketDisplay.targetDate = string2;
        String string3 = !cursor.isNull(3) ? cursor.getString(3) : null;
        ticketDisplay.color = string3;
        // No null check is needed here because the column is NOT NULL DEFAULT 0.
        ticketDisplay.enabled = cursor.getLong(4) != 0L;
        return ticketDisplay;
    }
}
