/*
 * Describes the GoodsSalesVenue SQLite table for the ORM: its schema and indexes, the INSERT text,
 * and the conversions between SalesVenueData objects and rows. Writes use getInsertStatement,
 * after which bindEntity fills its five placeholders, or toValuesArray produces the same five
 * values as an array; reads go through readFromCursor. All three depend on the single column order
 * fixed in columnNames. One instance is created and registered when the class is initialised.
 */
package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 * 商品销售的场馆数据的表
 */
public final class GoodsSalesVenueTable implements orm.Table<SalesVenueData> {
    /**
     * Built once in the static block and registered under SalesVenueData.class.
     */
    public static final GoodsSalesVenueTable instance;

    /**
     * Column objects built with this table; their getQualifiedName results fill columnNames, and
     * salesVenueIdColumn doubles as the id property.
     */
    public final SalesVenueIdColumn salesVenueIdColumn;
    public final NameColumn nameColumn;
    public final ConcertStageIdColumn2 concertStageIdColumn;
    public final NoticeReceiveColumn noticeReceiveColumn;
    public final DownloadableColumn downloadableColumn;

    public final String[] columnNames;

    /**
     * The columns must be created before columnNames, because the array is filled from each
     * column's qualified name.
     */
    public GoodsSalesVenueTable() {

        this.salesVenueIdColumn = new SalesVenueIdColumn(this);
        this.nameColumn = new NameColumn(this);
        this.concertStageIdColumn = new ConcertStageIdColumn2(this);
        this.noticeReceiveColumn = new NoticeReceiveColumn(this);
        this.downloadableColumn = new DownloadableColumn(this);
        // Order must match the INSERT column list, the bind and array positions in bindEntity and
        // toValuesArray, and the cursor positions in readFromCursor.
        this.columnNames = new String[]{nameColumn.getQualifiedName(), concertStageIdColumn.getQualifiedName(),
                noticeReceiveColumn.getQualifiedName(), downloadableColumn.getQualifiedName(), salesVenueIdColumn.getQualifiedName()
        };
    }

    @Override
    public String getTableName() {
        return "GoodsSalesVenue";
    }

    @Override
    public String getCreateViewSql() {
        return null;
    }

    @Override
    public String[] getColumnNames() {
        return this.columnNames;
    }

    @Override
    public String getQuotedTableName() {
        return "`GoodsSalesVenue`";
    }

    /**
     * conflictAlgorithm 0 gives plain INSERT; 1 to 5 add OR ROLLBACK, ABORT, FAIL, IGNORE or
     * REPLACE, and any other value throws IllegalArgumentException. For example, 5 yields INSERT
     * OR REPLACE INTO `GoodsSalesVenue` (...) VALUES (?,?,?,?,?).
     */
    @Override
    public String getInsertStatement(int conflictAlgorithm, boolean flag) {
        String str;
        StringBuilder sb = new StringBuilder("INSERT");
        if (conflictAlgorithm != 0) {
            switch (conflictAlgorithm) {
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
                    throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
            }
            sb.append(str);
        }
        sb.append(" INTO `GoodsSalesVenue` (`name`,`concert_stage_id`,`notice_receive`,`is_goods_images_downloadable`,`sales_venue_id`) VALUES (?,?,?,?,?)");
        return sb.toString();
    }

    @Override
    public String getEscapedTableName() {
        return "`GoodsSalesVenue`";
    }

    @Override
    public Class<SalesVenueData> getEntityClass() {
        return SalesVenueData.class;
    }

    /**
     * Binds by 1-based statement position: name, concert_stage_id, the two flags as 1 or 0, then
     * sales_venue_id, matching the column list in getInsertStatement.
     */
    @Override
    public void bindEntity(sqlite.SqlStatement statement, Object obj, boolean flag) {
        SalesVenueData salesVenueData = (SalesVenueData) obj;
        String venueName = salesVenueData.venueName;
        // name is declared without NOT NULL in getCreateTableSql, so a null venueName is bound as
        // NULL instead of a string.
        if (venueName != null) {
            statement.bindString(1, venueName);
        } else {
            statement.bindNull(1);
        }
        statement.bindString(2, salesVenueData.venueAddress);
        statement.bindLong(3, salesVenueData.reservable ? 1L : 0);
        statement.bindLong(4, salesVenueData.downloadable ? 1L : 0);
        statement.bindString(5,salesVenueData.salesVenueId);
    }

    /**
     * Fills a zero-based array in the same order as bindEntity: 0 name, 1 stage id, 2 and 3 the
     * flags as 1 or 0, 4 the venue id. A null name leaves slot 0 null, while a null in any other
     * slot throws IllegalArgumentException before the array is returned.
     */
    @Override
    public Object[] toValuesArray(Object obj, boolean flag) {
        SalesVenueData salesVenueData = (SalesVenueData) obj;
        Object[] args = new Object[5];
        String venueName = salesVenueData.venueName;
        if (venueName != null) {
            args[0] = venueName;
        }
        String concertStageId = salesVenueData.venueAddress;

        if (concertStageId != null) {
            args[1] = concertStageId;
        } else {
            throw new IllegalArgumentException("GoodsSalesVenue.concertStageId must not be null, or use @Nullable to declare it as NULL");
        }
        Boolean noticeReceiving = salesVenueData.reservable;

        if (noticeReceiving != null) {
            // Stored as Integer 1 or 0, as in bindEntity.
            args[2] = noticeReceiving ? 1 : 0;
        } else {
            throw new IllegalArgumentException("GoodsSalesVenue.noticeReceiving must not be null, or use @Nullable to declare it as NULL");
        }
        Boolean downloadable = salesVenueData.downloadable;

        if (downloadable != null) {
            args[3] = downloadable ? 1 : 0;
        } else {
            throw new IllegalArgumentException("GoodsSalesVenue.isGoodsImagesDownloadable must not be null, or use @Nullable to declare it as NULL");
        }
        String salesVenueId = salesVenueData.salesVenueId;
        if (salesVenueId != null) {
            args[4] = salesVenueId;
        } else {
            throw new IllegalArgumentException("GoodsSalesVenue.id must not be null, or use @Nullable to declare it as NULL");
        }

        return args;
    }

    /**
     * The venue id column serves as the identity, matching the PRIMARY KEY declared in
     * getCreateTableSql.
     */
    @Override
    public orm.Column<SalesVenueData, String> getIdProperty() {
        return salesVenueIdColumn;
    }

    /**
     * Reads by cursor position in columnNames order, so the query's projection must list the
     * columns that way; only name is checked with isNull, and each BOOLEAN column is true for any
     * non-zero value, so 1 gives true and 0 false.
     */
    @Override
    public Object readFromCursor(Cursor cursor) {
        SalesVenueData obj = new SalesVenueData();
        obj.venueName = cursor.isNull(0) ? null : cursor.getString(0);
        obj.venueAddress = cursor.getString(1);
        obj.reservable = cursor.getLong(2) != 0L;
        obj.downloadable = cursor.getLong(3) != 0;
        obj.salesVenueId = cursor.getString(4);
        return obj;
    }

    /**
     * sales_venue_id is the primary key, and is_goods_images_downloadable falls back to 0 when an
     * insert leaves it out.
     */
    @Override
    public String getCreateTableSql() {
        return "CREATE TABLE `GoodsSalesVenue` (`name` TEXT , `concert_stage_id` TEXT NOT NULL, " +
                "`notice_receive` BOOLEAN NOT NULL, `is_goods_images_downloadable` BOOLEAN NOT NULL DEFAULT 0, " +
                "`sales_venue_id` TEXT PRIMARY KEY)";
    }

    /**
     * Two indexes: one on concert_stage_id, the column GoodsSalesVenueQuery.whereConcertStageId
     * filters on, and one on notice_receive.
     */
    @Override
    public List<String> getIndexSql() {
        return Arrays.asList(
                "CREATE INDEX `index_concert_stage_id_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`concert_stage_id`)",
                "CREATE INDEX `index_notice_receive_on_GoodsSalesVenue` ON `GoodsSalesVenue` (`notice_receive`)");
    }

    static {
        // Runs once during class initialisation, so the table is already in the registry before
        // any code can read instance.
        GoodsSalesVenueTable table = new GoodsSalesVenueTable();
        registry.TableRegistry.tables.put(SalesVenueData.class, table);
        instance = table;
    }

}
