/*
 * Maps SerializedEvent objects to rows of the `ConcertStage` table and back. One shared instance
 * is built and registered when the class is first loaded, and its column objects supply the
 * qualified names held in columnNames. bindEntity and toValuesArray turn an object into parameters
 * for the statement from getInsertStatement, while readFromCursor rebuilds an object from a row.
 * All of these, and the CREATE TABLE text, rely on one fixed column order with `concert_stage_id`
 * last, so a column that is added or moved must change in every method together.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import registry.TableRegistry;
import sqlite.SqlStatement;
import orm.Column;
import orm.Table;

public final class ConcertStageEntityInfo implements Table<SerializedEvent> {
    /**
     * Assigned in the static block after the instance is put in TableRegistry.tables, so a
     * registry lookup by SerializedEvent.class and this field give the same object.
     */
    public static final ConcertStageEntityInfo INSTANCE;
    /**
     * Declared first but placed last in columnNames, matching `concert_stage_id` as the final
     * column of the table and of the insert statement.
     */
    public final ConcertStageIdColumn concertStageIdColumn = new ConcertStageIdColumn(this);
    public final TourTitleColumn tourTitleColumn = new TourTitleColumn(this);
    public final TourIdColumn tourIdColumn = new TourIdColumn(this);
    public final StartDatetimeColumn startDatetimeColumn = new StartDatetimeColumn(this);
    public final EndDatetimeColumn endDatetimeColumn = new EndDatetimeColumn(this);
    public final PublishStartDatetimeColumn publishStartDatetimeColumn = new PublishStartDatetimeColumn(this);
    public final PublishEndDatetimeColumn publishEndDatetimeColumn = new PublishEndDatetimeColumn(this);
    public final BeforeImageFileNameColumn beforeImageFileNameColumn = new BeforeImageFileNameColumn(this);
    public final CheckinImageFileNameProperty checkinImageFileNameProperty = new CheckinImageFileNameProperty(this);
    public final AfterImageFileNameColumn afterImageFileNameColumn = new AfterImageFileNameColumn(this);
    public final BeforeImageUpdateDateColumn beforeImageUpdateDateColumn = new BeforeImageUpdateDateColumn(this);
    public final BeforeImageUpdateDateBeforeColumn beforeImageUpdateDateBeforeColumn = new BeforeImageUpdateDateBeforeColumn(this);
    public final CheckinImageUpdateDateProperty checkinImageUpdateDateProperty = new CheckinImageUpdateDateProperty(this);
    public final CheckinImageUpdateDateBeforeProperty checkinImageUpdateDateBeforeProperty = new CheckinImageUpdateDateBeforeProperty(this);
    public final AfterImageUpdateDateProperty afterImageUpdateDateProperty = new AfterImageUpdateDateProperty(this);
    public final AfterImageUpdateDateBeforeColumn afterImageUpdateDateBeforeColumn = new AfterImageUpdateDateBeforeColumn(this);
    public final DoPublishGoodsWithoutCheckinColumn doPublishGoodsWithoutCheckinColumn = new DoPublishGoodsWithoutCheckinColumn(this);
    public final String[] columnNames;

    static {
        // Runs once, when the class is initialized; the registry key comes from getEntityClass, so
        // it is SerializedEvent.class.
        ConcertStageEntityInfo entityInfo = new ConcertStageEntityInfo();
        TableRegistry.tables.put(entityInfo.getEntityClass(), entityInfo);
        INSTANCE = entityInfo;
    }

    /**
     * Field initializers run before this body, so every column object exists when its qualified
     * name is read here. This order is shared with bindEntity (parameter i+1), toValuesArray (slot
     * i) and readFromCursor (cursor column i); for example index 7 is the check-in image file
     * name, bound as parameter 8 and read from cursor column 7.
     */
    public ConcertStageEntityInfo() {
        String[] strArr = new String[17];
        strArr[0] = this.tourTitleColumn.getQualifiedName();
        strArr[1] = this.tourIdColumn.getQualifiedName();
        strArr[2] = this.startDatetimeColumn.getQualifiedName();
        strArr[3] = this.endDatetimeColumn.getQualifiedName();
        strArr[4] = this.publishStartDatetimeColumn.getQualifiedName();
        strArr[5] = this.publishEndDatetimeColumn.getQualifiedName();
        strArr[6] = this.beforeImageFileNameColumn.getQualifiedName();
        strArr[7] = this.checkinImageFileNameProperty.getQualifiedName();
        strArr[8] = this.afterImageFileNameColumn.getQualifiedName();
        strArr[9] = this.beforeImageUpdateDateColumn.getQualifiedName();
        strArr[10] = this.beforeImageUpdateDateBeforeColumn.getQualifiedName();
        strArr[11] = this.checkinImageUpdateDateProperty.getQualifiedName();
        strArr[12] = this.checkinImageUpdateDateBeforeProperty.getQualifiedName();
        strArr[13] = this.afterImageUpdateDateProperty.getQualifiedName();
        strArr[14] = this.afterImageUpdateDateBeforeColumn.getQualifiedName();
        strArr[15] = this.doPublishGoodsWithoutCheckinColumn.getQualifiedName();
        strArr[16] = this.concertStageIdColumn.getQualifiedName();
        this.columnNames = strArr;
    }

    @Override
    public final String getCreateTableSql() {
        // TEXT columns may hold NULL and map to nullable String fields, while the INTEGER columns
        // are NOT NULL and readFromCursor reads them with getLong and no null check. The flag
        // column defaults to 0 when an insert leaves it out.
        return "CREATE TABLE `ConcertStage` (`tour_title` TEXT , `tour_id` TEXT , `start_datetime` INTEGER NOT NULL, `end_datetime` INTEGER NOT NULL, `publish_start_datetime` INTEGER NOT NULL, `publish_end_datetime` INTEGER NOT NULL, `before_image_file_name` TEXT , `checkin_image_file_name` TEXT , `after_image_file_name` TEXT , `before_image_update_date` INTEGER NOT NULL, `before_image_update_date_before` INTEGER NOT NULL, `checkin_image_update_date` INTEGER NOT NULL, `checkin_image_update_date_before` INTEGER NOT NULL, `after_image_update_date` INTEGER NOT NULL, `after_image_update_date_before` INTEGER NOT NULL, `do_publish_goods_without_checkin` BOOLEAN NOT NULL DEFAULT 0, `concert_stage_id` TEXT PRIMARY KEY)";
    }

    @Override
    public final String getCreateViewSql() {
        // No view backs this table, so this returns null instead of SQL.
        return null;
    }

    @Override
    public final String[] getColumnNames() {
        return this.columnNames;
    }

    @Override
    public final String getQuotedTableName() {
        // Same backtick-quoted name as getEscapedTableName; getTableName returns it without
        // quotes.
        return "`ConcertStage`";
    }

    @Override
    public final Class<SerializedEvent> getEntityClass() {
        return SerializedEvent.class;
    }

    @Override
    public final Column<SerializedEvent, String> getIdProperty() {
        // The key is TEXT and not autoincrement, so bindEntity and toValuesArray always include it
        // whatever withoutAutoId says.
        return this.concertStageIdColumn;
    }

    @Override
    public final List<String> getIndexSql() {
        // The table has no secondary indexes; its primary key is declared inline in
        // getCreateTableSql.
        return Collections.emptyList();
    }

    @Override
    public final String getEscapedTableName() {
        return "`ConcertStage`";
    }

    @Override
    public final String getTableName() {
        return "ConcertStage";
    }

    @Override
    public final void bindEntity(SqlStatement statement, Object obj, boolean withoutAutoId) {
        SerializedEvent serializedEvent = (SerializedEvent) obj;
        String str = serializedEvent.tourTitle;
        if (str != null) {
            statement.bindString(1, str);
        } else {
            statement.bindNull(1);
        }
        String str2 = serializedEvent.tourId;
        if (str2 != null) {
            statement.bindString(2, str2);
        } else {
            statement.bindNull(2);
        }
        statement.bindLong(3, serializedEvent.startDatetime);
        statement.bindLong(4, serializedEvent.endDatetime);
        statement.bindLong(5, serializedEvent.publishStartDatetime);
        statement.bindLong(6, serializedEvent.publishEndDatetime);
        String str3 = serializedEvent.beforeImageFileName;
        if (str3 != null) {
            statement.bindString(7, str3);
        } else {
            statement.bindNull(7);
        }
        String str4 = serializedEvent.checkinImageFileName;
        if (str4 != null) {
            statement.bindString(8, str4);
        } else {
            statement.bindNull(8);
        }
        String str5 = serializedEvent.afterImageFileName;
        if (str5 != null) {
            statement.bindString(9, str5);
        } else {
            statement.bindNull(9);
        }
        statement.bindLong(10, serializedEvent.beforeImageUpdateDate);
        statement.bindLong(11, serializedEvent.beforeImageUpdateDateBefore);
        statement.bindLong(12, serializedEvent.checkinImageUpdateDate);
        statement.bindLong(13, serializedEvent.checkinImageUpdateDateBefore);
        statement.bindLong(14, serializedEvent.afterImageUpdateDate);
        statement.bindLong(15, serializedEvent.afterImageUpdateDateBefore);
        // The flag is stored as 1 or 0. readFromCursor reads any nonzero value as true.
        statement.bindLong(16, serializedEvent.doPublishGoodsWithoutCheckin ? 1L : 0L);
        // The primary key is bound last, as parameter 17, matching its position at the end of the
        // insert column list.
        statement.bindString(17, serializedEvent.id);
    }

    @Override
    public final Object[] toValuesArray(Object obj, boolean withoutAutoId) {
        SerializedEvent serializedEvent = (SerializedEvent) obj;
        // Slots for null Strings are simply left null, the array default, so each index still
        // lines up with columnNames; slot i here matches parameter i+1 in bindEntity.
        Object[] objArr = new Object[17];
        String str = serializedEvent.tourTitle;
        if (str != null) {
            objArr[0] = str;
        }
        String str2 = serializedEvent.tourId;
        if (str2 != null) {
            objArr[1] = str2;
        }
        objArr[2] = Long.valueOf(serializedEvent.startDatetime);
        objArr[3] = Long.valueOf(serializedEvent.endDatetime);
        objArr[4] = Long.valueOf(serializedEvent.publishStartDatetime);
        objArr[5] = Long.valueOf(serializedEvent.publishEndDatetime);
        String str3 = serializedEvent.beforeImageFileName;
        if (str3 != null) {
            objArr[6] = str3;
        }
        String str4 = serializedEvent.checkinImageFileName;
        if (str4 != null) {
            objArr[7] = str4;
        }
        String str5 = serializedEvent.afterImageFileName;
        if (str5 != null) {
            objArr[8] = str5;
        }
        objArr[9] = Long.valueOf(serializedEvent.beforeImageUpdateDate);
        objArr[10] = Long.valueOf(serializedEvent.beforeImageUpdateDateBefore);
        objArr[11] = Long.valueOf(serializedEvent.checkinImageUpdateDate);
        objArr[12] = Long.valueOf(serializedEvent.checkinImageUpdateDateBefore);
        objArr[13] = Long.valueOf(serializedEvent.afterImageUpdateDate);
        objArr[14] = Long.valueOf(serializedEvent.afterImageUpdateDateBefore);
        // The flag becomes an Integer 1 or 0 here, whereas bindEntity binds a long.
        objArr[15] = Integer.valueOf(serializedEvent.doPublishGoodsWithoutCheckin ? 1 : 0);
        String str6 = serializedEvent.id;
        if (str6 != null) {
            objArr[16] = str6;
            return objArr;
        }
        // A null id is rejected with IllegalArgumentException because `concert_stage_id` is the
        // primary key; the other sixteen slots are already filled when this check runs.
        throw new IllegalArgumentException("ConcertStage.id must not be null, or use @Nullable to declare it as NULL");
    }

    @Override
    public final String getInsertStatement(int onConflict, boolean withoutAutoId) {
        StringBuilder sb = new StringBuilder("INSERT");
        String str;
        // onConflict picks the SQLite conflict clause: 0 gives plain INSERT and 1 to 5 add OR
        // ROLLBACK, OR ABORT, OR FAIL, OR IGNORE or OR REPLACE; any other value throws. For
        // example 5 yields INSERT OR REPLACE INTO ConcertStage with all seventeen columns and
        // seventeen placeholders.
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
        // The placeholder count must equal the seventeen parameters that bindEntity binds.
        return sb.append(" INTO `ConcertStage` (`tour_title`,`tour_id`,`start_datetime`,`end_datetime`,`publish_start_datetime`,`publish_end_datetime`,`before_image_file_name`,`checkin_image_file_name`,`after_image_file_name`,`before_image_update_date`,`before_image_update_date_before`,`checkin_image_update_date`,`checkin_image_update_date_before`,`after_image_update_date`,`after_image_update_date_before`,`do_publish_goods_without_checkin`,`concert_stage_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")
                .toString();
    }

    @Override
    public final Object readFromCursor(Cursor cursor) {
        SerializedEvent serializedEvent = new SerializedEvent();
        // Reused below as the default for cursor column 8, so afterImageFileName stays null unless
        // that column holds a value.
        String str = null;
        // Reads by position, so the cursor must return its columns in columnNames order; each TEXT
        // column is checked with isNull first because the schema allows NULL there.
        String string = !cursor.isNull(0) ? cursor.getString(0) : null;
        serializedEvent.tourTitle = string;
        serializedEvent.tourId = !cursor.isNull(1) ? cursor.getString(1) : null;
        // The NOT NULL INTEGER columns are read with getLong and no null check.
        serializedEvent.startDatetime = cursor.getLong(2);
        serializedEvent.endDatetime = cursor.getLong(3);
        serializedEvent.publishStartDatetime = cursor.getLong(4);
        serializedEvent.publishEndDatetime = cursor.getLong(5);
        serializedEvent.beforeImageFileName = !cursor.isNull(6) ? cursor.getString(6) : null;
        serializedEvent.checkinImageFileName = !cursor.isNull(7) ? cursor.getString(7) : null;
        if (!cursor.isNull(8)) {
            str = cursor.getString(8);
        }
        serializedEvent.afterImageFileName = str;
        serializedEvent.beforeImageUpdateDate = cursor.getLong(9);
        serializedEvent.beforeImageUpdateDateBefore = cursor.getLong(10);
        serializedEvent.checkinImageUpdateDate = cursor.getLong(11);
        serializedEvent.checkinImageUpdateDateBefore = cursor.getLong(12);
        serializedEvent.afterImageUpdateDate = cursor.getLong(13);
        serializedEvent.afterImageUpdateDateBefore = cursor.getLong(14);
        serializedEvent.doPublishGoodsWithoutCheckin = cursor.getLong(15) != 0L;
        // The key comes from the last column, index 16, matching its place at the end of
        // columnNames.
        serializedEvent.id = cursor.getString(16);
        return serializedEvent;
    }
}
