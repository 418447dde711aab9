package app.database;

import android.database.Cursor;
import android.support.v4.media.a_2;

import java.util.Collections;
import java.util.List;

import d2.c_2;
import u0.r_2;
import z1.b_2;
import z1.g_2;

/**
 * Schema for the `WinningData` table of TicketDisplay rows. The table declares no primary key and
 * all five columns are always written, so withoutAutoId changes nothing in h, j or f.
 */
public final class WinningDataEntityInfo implements g_2<TicketDisplay> {
    public static final WinningDataEntityInfo INSTANCE;
    public final RowIdColumn rowIdColumn = new RowIdColumn(this);
    public final TicketIdColumn ticketIdColumn = new TicketIdColumn(this);
    public final QrCodeDataColumn qrCodeDataColumn = new QrCodeDataColumn(this);
    public final TargetDateColumn targetDateColumn = new TargetDateColumn(this);
    public final ColorColumn colorColumn = new ColorColumn(this);
    public final IsAccompaniedProperty isAccompaniedProperty = new IsAccompaniedProperty(this);
    public final String[] columnNames;

    static {
        WinningDataEntityInfo entityInfo = new WinningDataEntityInfo();
        // Registered under TicketDisplay.class, the same class that i() returns.
        c_2.a.put(TicketDisplay.class, entityInfo);
        INSTANCE = entityInfo;
    }

    public WinningDataEntityInfo() {
        String[] strArr = new String[5];
        strArr[0] = this.ticketIdColumn.b();
        strArr[1] = this.qrCodeDataColumn.b();
        strArr[2] = this.targetDateColumn.b();
        strArr[3] = this.colorColumn.b();
        strArr[4] = this.isAccompaniedProperty.b();
        this.columnNames = strArr;
    }

    @Override
    public final String a() {
        return "CREATE TABLE `WinningData` (`ticketId` INTEGER DEFAULT -1, `qrCodeData` TEXT , `targetDate` TEXT , `color` TEXT , `isAccompanied` BOOLEAN NOT NULL DEFAULT 0)";
    }

    @Override
    public final String c() {
        return null;
    }

    @Override
    public final String[] d() {
        return this.columnNames;
    }

    @Override
    public final String e() {
        return a_2.m("`WinningData`", "");
    }

    @Override
    public final Class<TicketDisplay> i() {
        return TicketDisplay.class;
    }

    @Override
    public final b_2<TicketDisplay, Long> m() {
        // This key column is not in columnNames, so h, j and l never bind it or read it back.
        return this.rowIdColumn;
    }

    @Override
    public final List<String> k() {
        return Collections.emptyList();
    }

    @Override
    public final String g() {
        return "`WinningData`";
    }

    @Override
    public final String b() {
        return "WinningData";
    }

    @Override
    public final void h(r_2 statement, Object obj, boolean withoutAutoId) {
        TicketDisplay ticketDisplay = (TicketDisplay) obj;
        // The -1 default applies only when ticketId is left out of an INSERT. This INSERT always
        // lists it, so a null ticketId is stored as NULL.
        Integer num = ticketDisplay.ticketId;
        if (num != null) {
            statement.e(1, (long) num.intValue());
        } else {
            statement.f(1);
        }
        String str = ticketDisplay.qrCodeData;
        if (str != null) {
            statement.g(2, str);
        } else {
            statement.f(2);
        }
        String str2 = ticketDisplay.targetDate;
        if (str2 != null) {
            statement.g(3, str2);
        } else {
            statement.f(3);
        }
        String str3 = ticketDisplay.color;
        if (str3 != null) {
            statement.g(4, str3);
        } else {
            statement.f(4);
        }
        // isAccompanied is stored as 1 or 0, and l turns any nonzero value back into true.
        statement.e(5, (long) (ticketDisplay.enabled ? 1 : 0));
    }

    @Override
    public final Object[] j(Object obj, boolean withoutAutoId) {
        TicketDisplay ticketDisplay = (TicketDisplay) obj;
        // Each null field stays a null slot in the five-element array.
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
        objArr[4] = Integer.valueOf(ticketDisplay.enabled ? 1 : 0);
        return objArr;
    }

    @Override
    public final String f(int onConflict, boolean withoutAutoId) {
        StringBuilder sb = a_2.o("INSERT");
        String str;
        // The same 0 to 5 conflict mapping as the other tables. Any other value throws.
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
                throw new IllegalArgumentException(a_2.i("Invalid OnConflict algorithm: ", onConflict));
        }
        sb.append(str);
        return sb.append(" INTO `WinningData` (`ticketId`,`qrCodeData`,`targetDate`,`color`,`isAccompanied`) VALUES (?,?,?,?,?)")
                .toString();
    }

    /**
     * Reads by position in columnNames order: ticketId, qrCodeData, targetDate, color,
     * isAccompanied.
     */
    @Override
    public final Object l(Cursor cursor) {
        TicketDisplay ticketDisplay = new TicketDisplay();
        // Each nullable column is checked with isNull first, so NULL maps back to null.
        Integer valueOf = !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
        ticketDisplay.ticketId = valueOf;
        String string = !cursor.isNull(1) ? cursor.getString(1) : null;
        ticketDisplay.qrCodeData = string;
        String string2 = !cursor.isNull(2) ? cursor.getString(2) : null;
        ticketDisplay.targetDate = string2;
        String string3 = !cursor.isNull(3) ? cursor.getString(3) : null;
        ticketDisplay.color = string3;
        ticketDisplay.enabled = cursor.getLong(4) != 0L;
        return ticketDisplay;
    }
}
