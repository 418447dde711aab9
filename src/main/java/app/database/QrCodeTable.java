/*
 * Schema and row mapping for the QRCode SQLite table, which stores NamedItem entities. Its four
 * text columns are NOT NULL and id is the INTEGER PRIMARY KEY. getInsertStatement, bindEntity,
 * toValuesArray and readFromCursor all use one order: title, subTitle, description, link, id.
 * getIndexSql adds indexes on salesVenueId and concert_stage_id, and the static block builds the
 * one instance and registers it under NamedItem.class.
 */
package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

public final class QrCodeTable implements orm.Table<NamedItem> {
    /**
     * Assigned in the static block after registration.
     */
    public static final QrCodeTable instance;

    /**
     * idColumn is both the id property and the column bound last, at position 5.
     */
    public final EntityIdProperty idColumn = new EntityIdProperty(this);
    public final SalesVenueIdProperty2 salesVenueIdColumn = new SalesVenueIdProperty2(this);
    public final ContentNameColumn nameColumn = new ContentNameColumn(this);
    public final ImageNameColumn imageNameColumn = new ImageNameColumn(this);
    public final ConcertStageIdColumn3 concertStageIdColumn = new ConcertStageIdColumn3(this);
    /**
     * This order must match the INSERT column list, the bind positions in bindEntity and the cursor
     * positions in readFromCursor. Reordering one shifts values between columns.
     */
    public final String[] columnNames = new String[]{salesVenueIdColumn.getQualifiedName(), nameColumn.getQualifiedName(), imageNameColumn.getQualifiedName(), concertStageIdColumn.getQualifiedName(), idColumn.getQualifiedName()};

    @Override
    public final String getQuotedTableName() {
        return "`QRCode`";
    }

    /**
     * onConflictAlgorithm 0 adds no clause. 1 to 5 add ROLLBACK, ABORT, FAIL, IGNORE or REPLACE,
     * so 4 gives "INSERT OR IGNORE INTO `QRCode` ...". Any other value throws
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
        // The five placeholders are filled 1 to 5 by bindEntity in this same column order.
        builder.append(" INTO `QRCode` (`salesVenueId`,`name`,`image_name`,`concert_stage_id`,`id`) VALUES (?,?,?,?,?)");
        return builder.toString();
    }

    /**
     * Binds without the null checks that toValuesArray makes; id goes to position 5 through
     * bindLong, matching the INTEGER PRIMARY KEY column.
     */
    @Override
    public final void bindEntity(sqlite.SqlStatement statement, Object entity, boolean flag) {
        NamedItem qrCodeInfo = (NamedItem) entity;
        statement.bindString(1, qrCodeInfo.title);
        statement.bindString(2, qrCodeInfo.subTitle);
        statement.bindString(3, qrCodeInfo.description);
        statement.bindString(4, qrCodeInfo.link);
        statement.bindLong(5, qrCodeInfo.id);
    }

    /**
     * Checks each text field in bind order and throws IllegalArgumentException on the first null.
     * For example, an entity with title set and subTitle null fails with the QRCode.name message
     * and no array is returned. id is stored without a check.
     */
    @Override
    public final Object[] toValuesArray(Object entity, boolean flag) {
        NamedItem qrCodeInfo = (NamedItem) entity;
        Object[] values = new Object[5];
        String salesVenueId = qrCodeInfo.title;
        if (salesVenueId == null) {
            throw new IllegalArgumentException("QRCode.salesVenueId must not be null, or use @Nullable to declare it as NULL");
        }
        values[0] = salesVenueId;
        String name = qrCodeInfo.subTitle;
        if (name == null) {
            throw new IllegalArgumentException("QRCode.name must not be null, or use @Nullable to declare it as NULL");
        }
        values[1] = name;
        String qrImageName = qrCodeInfo.description;
        if (qrImageName == null) {
            throw new IllegalArgumentException("QRCode.qrImageName must not be null, or use @Nullable to declare it as NULL");
        }
        values[2] = qrImageName;
        String concertStageId = qrCodeInfo.link;
        if (concertStageId == null) {
            throw new IllegalArgumentException("QRCode.concertStageId must not be null, or use @Nullable to declare it as NULL");
        }
        values[3] = concertStageId;
        values[4] = qrCodeInfo.id;
        return values;
    }

    /**
     * Reads positions 0 to 4 with no isNull checks, relying on the schema's NOT NULL text columns
     * and primary key id.
     */
    @Override
    public final Object readFromCursor(Cursor cursor) {
        NamedItem qrCodeInfo = new NamedItem();
        qrCodeInfo.title = cursor.getString(0);
        qrCodeInfo.subTitle = cursor.getString(1);
        qrCodeInfo.description = cursor.getString(2);
        qrCodeInfo.link = cursor.getString(3);
        qrCodeInfo.id = cursor.getLong(4);
        return qrCodeInfo;
    }

    /**
     * In SQLite, an INTEGER PRIMARY KEY column is an alias for the rowid, so id values are unique
     * within the table.
     */
    @Override
    public final String getCreateTableSql() {
        return "CREATE TABLE `QRCode` (`salesVenueId` TEXT NOT NULL, `name` TEXT NOT NULL, `image_name` TEXT NOT NULL, `concert_stage_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY)";
    }

    @Override
    public final orm.Column<NamedItem, Long> getIdProperty() {
        return idColumn;
    }

    @Override
    public final String getTableName() {
        return "QRCode";
    }

    @Override
    public final String getCreateViewSql() {
        return null;
    }

    /**
     * Returns the field itself, not a copy.
     */
    @Override
    public final String[] getColumnNames() {
        return this.columnNames;
    }

    @Override
    public final String getEscapedTableName() {
        return "`QRCode`";
    }

    @Override
    public final Class<NamedItem> getEntityClass() {
        return NamedItem.class;
    }

    /**
     * One CREATE INDEX statement per list element, one for salesVenueId and one for
     * concert_stage_id.
     */
    @Override
    public final List<String> getIndexSql() {
        return Arrays.asList("CREATE INDEX `index_salesVenueId_on_QRCode` ON `QRCode` (`salesVenueId`)", "CREATE INDEX `index_concert_stage_id_on_QRCode` ON `QRCode` (`concert_stage_id`)");
    }

    // Registers the schema under its model class.
    static {
        QrCodeTable table = new QrCodeTable();
        // The key comes from getEntityClass, which is NamedItem.class.
        registry.TableRegistry.tables.put(table.getEntityClass(), table);
        instance = table;
    }
}
