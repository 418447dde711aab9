/*
 * Schema and row mapping for the CreditCard SQLite table, which stores StampedRecord entities.
 * getCreateTableSql defines five nullable columns. getInsertStatement builds the matching
 * five-placeholder INSERT, bindEntity fills those placeholders from an entity, and toValuesArray
 * gives the same values as an array. readFromCursor rebuilds an entity from cursor positions 0 to
 * 4, in the same order: name, description, code, category, createdDate. The static block creates
 * the one instance and registers it when the class is initialized.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class CreditCardTable implements orm.Table<StampedRecord> {
    /**
     * Set in the static block, so it is ready once the class is initialized.
     */
    public static final CreditCardTable instance;

    /**
     * kaiinIdColumn is the one getIdProperty returns; the other five supply the qualified names in
     * columnNames.
     */
    public final RowIdProperty kaiinIdColumn = new RowIdProperty(this);
    public final KaiinIdColumn cardNumberColumn = new KaiinIdColumn(this);
    public final CardNumberColumn expirationDateColumn = new CardNumberColumn(this);
    public final ExpirationDateColumn kaiinStatusColumn = new ExpirationDateColumn(this);
    public final KaiinStatusColumn lastUpdateDateColumn = new KaiinStatusColumn(this);
    /**
     * Its getValue yields createdDate as epoch milliseconds, or null, which is the same form
     * bindEntity writes at position 5.
     */
    public final LastUpdateDateColumn lastUpdateDateAdapter = new LastUpdateDateColumn(this, Date.class);
    /**
     * This order must match the INSERT column list, the bind positions in bindEntity and the cursor
     * positions in readFromCursor.
     */
    public final String[] columnNames = new String[]{cardNumberColumn.getQualifiedName(), expirationDateColumn.getQualifiedName(), kaiinStatusColumn.getQualifiedName(), lastUpdateDateColumn.getQualifiedName(), lastUpdateDateAdapter.getQualifiedName()};

    @Override
    public final String getQuotedTableName() {
        return "`CreditCard`";
    }

    /**
     * onConflictAlgorithm 0 adds no clause. 1 to 5 add ROLLBACK, ABORT, FAIL, IGNORE or REPLACE,
     * so 5 yields "INSERT OR REPLACE INTO `CreditCard` ...". Any other value throws
     * IllegalArgumentException before the column list is appended.
     */
    @Override
    public final String getInsertStatement(int onConflictAlgorithm, boolean flag) {
        StringBuilder builder = new StringBuilder("INSERT");
        switch (onConflictAlgorithm) {
            case 0:
                break;
            case 1:
                builder.append(" OR ROLLBACK");
                break;
            case 2:
                builder.append(" OR ABORT");
                break;
            case 3:
                builder.append(" OR FAIL");
                break;
            case 4:
                builder.append(" OR IGNORE");
                break;
            case 5:
                builder.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // Placeholders are bound by bindEntity in this order: 1 name, 2 description, 3 code, 4
        // category, 5 createdDate.
        builder.append(" INTO `CreditCard` (`kaiinId`,`cardNumber`,`expirationDate`,`kaiinStatus`,`lastUpdateDate`) VALUES (?,?,?,?,?)");
        return builder.toString();
    }

    /**
     * Every column is nullable, so a null field is routed to bindNull rather than rejected as in
     * QrCodeTable.
     */
    @Override
    public final void bindEntity(sqlite.SqlStatement statement, Object entity, boolean flag) {
        StampedRecord stampedRecord = (StampedRecord) entity;
        String name = stampedRecord.name;
        if (name != null) {
            statement.bindString(1, name);
        } else {
            statement.bindNull(1);
        }
        String description = stampedRecord.description;
        if (description != null) {
            statement.bindString(2, description);
        } else {
            statement.bindNull(2);
        }
        String code = stampedRecord.code;
        if (code != null) {
            statement.bindString(3, code);
        } else {
            statement.bindNull(3);
        }
        String category = stampedRecord.category;
        if (category != null) {
            statement.bindString(4, category);
        } else {
            statement.bindNull(4);
        }
        // The date is written to the INTEGER lastUpdateDate column as epoch milliseconds;
        // readFromCursor turns it back with new Date(long).
        Date createdDate = stampedRecord.createdDate;
        if (createdDate != null) {
            statement.bindLong(5, createdDate.getTime());
        } else {
            statement.bindNull(5);
        }
    }

    /**
     * Uses the same order as bindEntity, at indexes 0 to 4. A null field leaves its slot null
     * instead of throwing, and createdDate becomes a boxed Long of epoch milliseconds.
     */
    @Override
    public final Object[] toValuesArray(Object entity, boolean flag) {
        StampedRecord stampedRecord = (StampedRecord) entity;
        Object[] values = new Object[5];
        String name = stampedRecord.name;
        if (name != null) {
            values[0] = name;
        }
        String description = stampedRecord.description;
        if (description != null) {
            values[1] = description;
        }
        String code = stampedRecord.code;
        if (code != null) {
            values[2] = code;
        }
        String category = stampedRecord.category;
        if (category != null) {
            values[3] = category;
        }
        Date createdDate = stampedRecord.createdDate;
        if (createdDate != null) {
            values[4] = createdDate.getTime();
        }
        return values;
    }

    /**
     * Reads by position, so the cursor's columns must come in the INSERT column order. A NULL cell
     * gives a null field, while a stored 0 at position 4 gives a Date at the epoch, not null.
     */
    @Override
    public final Object readFromCursor(Cursor cursor) {
        StampedRecord stampedRecord = new StampedRecord();
        boolean isNull = cursor.isNull(0);
        // Stays null when position 4 is NULL.
        Date date = null;
        stampedRecord.name = isNull ? null : cursor.getString(0);
        stampedRecord.description = cursor.isNull(1) ? null : cursor.getString(1);
        stampedRecord.code = cursor.isNull(2) ? null : cursor.getString(2);
        stampedRecord.category = cursor.isNull(3) ? null : cursor.getString(3);
        if (!cursor.isNull(4)) {
            date = new Date(cursor.getLong(4));
        }
        stampedRecord.createdDate = date;
        return stampedRecord;
    }

    /**
     * No column is NOT NULL and no PRIMARY KEY is declared, so SQLite gives the table only its
     * implicit rowid and identical rows can coexist.
     */
    @Override
    public final String getCreateTableSql() {
        return "CREATE TABLE `CreditCard` (`kaiinId` TEXT , `cardNumber` TEXT , `expirationDate` TEXT , `kaiinStatus` TEXT , `lastUpdateDate` INTEGER )";
    }

    @Override
    public final orm.Column<StampedRecord, Long> getIdProperty() {
        return this.kaiinIdColumn;
    }

    @Override
    public final String getTableName() {
        return "CreditCard";
    }

    @Override
    public final String getCreateViewSql() {
        return null;
    }

    /**
     * Returns the field itself, so writing into the returned array changes it for every later
     * caller.
     */
    @Override
    public final String[] getColumnNames() {
        return this.columnNames;
    }

    @Override
    public final String getEscapedTableName() {
        return "`CreditCard`";
    }

    @Override
    public final Class<StampedRecord> getEntityClass() {
        return StampedRecord.class;
    }

    /**
     * The table has no indexes; Collections.emptyList is immutable.
     */
    @Override
    public final List<String> getIndexSql() {
        return Collections.emptyList();
    }

    // Registers the schema under its model class.
    static {
        CreditCardTable table = new CreditCardTable();
        // The key is StampedRecord.class, the same class that getEntityClass returns.
        registry.TableRegistry.tables.put(StampedRecord.class, table);
        // Assigned after registration, so instance and the registry entry are one object.
        instance = table;
    }
}
