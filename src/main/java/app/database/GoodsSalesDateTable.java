/*
 * Maps GoodsItem objects to the GoodsSalesDate SQLite table: it supplies the table and index SQL
 * and the column name list, and it converts between rows and entities in both directions. One
 * position order ties it all together. The column declarations in getCreateTableSql, columnNames,
 * the cursor indexes in readFromCursor, the slots in toValuesArray, the 1-based bind positions in
 * bindEntity and the insert column list all run from sales_date to sales_schedule_id. Adding or
 * moving a column means changing every one of them. A static block creates the shared instance and
 * registers it so lookups by GoodsItem.class find it.
 */
package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

import orm.Column;
import orm.Table;
import registry.TableRegistry;
import sqlite.SqlStatement;

public final class GoodsSalesDateTable implements Table<GoodsItem> {
  /**
   * Shared instance, assigned in the static block after it has been registered.
   */
  public static final GoodsSalesDateTable INSTANCE;

  /**
   * Names in table order; index i here matches cursor index i and bind position i+1.
   */
  public final String[] columnNames;

  // The single instance is registered for its entity class.
  static {
    GoodsSalesDateTable table = new GoodsSalesDateTable();
    // Registration happens when the class is initialized, for example on first access to INSTANCE.
    TableRegistry.tables.put(GoodsItem.class, table);
    INSTANCE = table;
  }

  /**
   * Column fields are initialized before the constructor body runs, so the constructor can read
   * their names.
   */
  public final SalesDateColumn salesDateProperty = new SalesDateColumn(this);

  public final OpeningTimeColumn openingTime = new OpeningTimeColumn(this);

  public final StartCheckinTimeColumn startCheckinTime = new StartCheckinTimeColumn(this);

  public final EndCheckinTimeColumn endCheckinTime = new EndCheckinTimeColumn(this);

  public final SalesStartTimeColumn salesStartTime = new SalesStartTimeColumn(this);

  public final SalesEndTimeColumn salesEndTime = new SalesEndTimeColumn(this);

  public final PresalesFlagColumn presalesFlag = new PresalesFlagColumn(this);

  public final SalesVenueIdProperty salesVenueIdProperty = new SalesVenueIdProperty(this);

  public final GroupIdColumn groupId = new GroupIdColumn(this);

  public final SerialNumberColumn serialNumber = new SerialNumberColumn(this);

  public final ShowSalesEndtimeFlagColumn showSalesEndtimeFlag = new ShowSalesEndtimeFlagColumn(this);

  public final SalesNameProperty salesName = new SalesNameProperty(this);

  public final IsScheduleCanceledProperty isScheduleCanceled = new IsScheduleCanceledProperty(this);

  public final MessageWhenCanceledProperty messageWhenCanceled = new MessageWhenCanceledProperty(this);

  public final UseBackgroundColorProperty useBackgroundColor = new UseBackgroundColorProperty(this);

  public final BackgroundColorProperty backgroundColor = new BackgroundColorProperty(this);

  /**
   * Primary key column sales_schedule_id; getIdProperty returns this field.
   */
  public final SalesScheduleIdColumn idProperty = new SalesScheduleIdColumn(this);

  public GoodsSalesDateTable() {
    // Seventeen slots, one per column; the count must match the seventeen VALUES placeholders in
    // getInsertStatement.
    String[] columnNames = new String[17];
    columnNames[0] = this.salesDateProperty.getName();
    columnNames[1] = this.openingTime.getName();
    columnNames[2] = this.startCheckinTime.getName();
    columnNames[3] = this.endCheckinTime.getName();
    columnNames[4] = this.salesStartTime.getName();
    columnNames[5] = this.salesEndTime.getName();
    columnNames[6] = this.presalesFlag.getName();
    columnNames[7] = this.salesVenueIdProperty.getName();
    columnNames[8] = this.groupId.getName();
    columnNames[9] = this.serialNumber.getName();
    columnNames[10] = this.showSalesEndtimeFlag.getName();
    columnNames[11] = this.salesName.getName();
    columnNames[12] = this.isScheduleCanceled.getName();
    columnNames[13] = this.messageWhenCanceled.getName();
    columnNames[14] = this.useBackgroundColor.getName();
    columnNames[15] = this.backgroundColor.getName();
    columnNames[16] = this.idProperty.getName();
    this.columnNames = columnNames;
  }

  /**
   * Both name methods return the same backtick-quoted name, `GoodsSalesDate`.
   */
  @Override
  public String getEscapedTableName() {
    StringBuilder sb = new StringBuilder();
    sb.append("`");
    sb.append(this.getTableName());
    sb.append("`");
    return sb.toString();
  }

  @Override
  public String getQuotedTableName() {
    StringBuilder sb = new StringBuilder();
    sb.append("`");
    sb.append(this.getTableName());
    sb.append("`");
    return sb.toString();
  }

  @Override
  public String getCreateTableSql() {
    StringBuilder sb = new StringBuilder();
    sb.append("CREATE TABLE `");
    sb.append(this.getTableName());
    // NOT NULL columns map to primitive fields or to the two String fields checked in
    // toValuesArray; the other columns accept SQL NULL. BOOLEAN columns hold the 0 or 1 written by
    // the converters below.
    sb.append("` (`sales_date` INTEGER NOT NULL, `opening_time` INTEGER , `start_checkin_time` INTEGER NOT NULL, `end_checkin_time` INTEGER NOT NULL, `sales_starttime` INTEGER , `sales_endtime` INTEGER , `presales_flag` BOOLEAN NOT NULL, `sales_venue_id` TEXT NOT NULL, `group_id` INTEGER , `serial_number` TEXT , `show_sales_endtime_flag` BOOLEAN NOT NULL, `sales_name` TEXT , `is_schedule_canceled` BOOLEAN NOT NULL, `message_when_canceled` TEXT , `use_background_color` BOOLEAN NOT NULL, `background_color` TEXT , `sales_schedule_id` TEXT PRIMARY KEY)");
    return sb.toString();
  }

  @Override
  public String getCreateViewSql() {
    // Returning null means no view is created for this table.
    return null;
  }

  @Override
  public List<String> getIndexSql() {
    // Indexes sales_date, the column that GoodsSalesDateQueryBuilder.orderAscending sorts on.
    return Arrays.asList("CREATE INDEX `index_sales_date_on_GoodsSalesDate` ON `GoodsSalesDate` (`sales_date`)");
  }

  @Override
  public Column<GoodsItem, String> getIdProperty() {
    return this.idProperty;
  }

  @Override
  public Class<GoodsItem> getEntityClass() {
    return GoodsItem.class;
  }

  @Override
  public String getTableName() {
    return "GoodsSalesDate";
  }

  /**
   * Reads by position, so the cursor's columns must follow columnNames order; for example, index 0
   * (sales_date) goes to createdAt and index 16 (sales_schedule_id) goes to id.
   */
  @Override
  public Object readFromCursor(Cursor cursor) {
    GoodsItem entity = new GoodsItem();
    entity.createdAt = cursor.getLong(0);
    // Nullable columns are checked with isNull first; without the check a stored NULL would not
    // come back as null.
    entity.updatedAt = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
    entity.startDatetime = cursor.getLong(2);
    entity.endDatetime = cursor.getLong(3);
    entity.publishStart = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
    entity.publishEnd = cursor.isNull(5) ? null : Long.valueOf(cursor.getLong(5));
    // Booleans are stored as integers, and any nonzero value reads as true; for example, 1 gives
    // true and 0 gives false.
    entity.isVisible = cursor.getLong(6) != 0L;
    entity.goodsName = cursor.getString(7);
    entity.groupId = cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8));
    entity.serialNumber = cursor.isNull(9) ? null : cursor.getString(9);
    entity.showSalesEndtimeFlag = cursor.getLong(10) != 0L;
    entity.isSoldOut = cursor.isNull(11) ? null : cursor.getString(11);
    entity.isLimited = cursor.getLong(12) != 0L;
    entity.remark = cursor.isNull(13) ? null : cursor.getString(13);
    entity.isArchived = cursor.getLong(14) != 0L;
    entity.sortKey = cursor.isNull(15) ? null : cursor.getString(15);
    entity.id = cursor.getString(16);
    return entity;
  }

  @Override
  public Object[] toValuesArray(Object entity, boolean assignDefaultValues) {
    // Builds one value per column in the same slot order, with booleans written as 1 or 0. The two
    // NOT NULL text columns throw IllegalArgumentException when their field is null.
    GoodsItem _entity = (GoodsItem) entity;
    // Slots of nullable columns stay null when the value is missing.
    Object[] values = new Object[17];
    values[0] = _entity.createdAt;
    Long updatedAt = _entity.updatedAt;
    if (updatedAt != null) {
      values[1] = updatedAt;
    }
    values[2] = _entity.startDatetime;
    values[3] = _entity.endDatetime;
    Long publishStart = _entity.publishStart;
    if (publishStart != null) {
      values[4] = publishStart;
    }
    Long publishEnd = _entity.publishEnd;
    if (publishEnd != null) {
      values[5] = publishEnd;
    }
    values[6] = _entity.isVisible ? 1 : 0;
    String goodsName = _entity.goodsName;
    // goodsName fills sales_venue_id, which is declared NOT NULL, so a null is rejected before any
    // value is written.
    if (goodsName == null) {
      throw new IllegalArgumentException("GoodsSalesDate.venueId must not be null, or use @Nullable to declare it as NULL");
    }
    values[7] = goodsName;
    Integer groupId = _entity.groupId;
    if (groupId != null) {
      values[8] = groupId;
    }
    String serialNumber = _entity.serialNumber;
    if (serialNumber != null) {
      values[9] = serialNumber;
    }
    values[10] = _entity.showSalesEndtimeFlag ? 1 : 0;
    String soldOut = _entity.isSoldOut;
    if (soldOut != null) {
      values[11] = soldOut;
    }
    values[12] = _entity.isLimited ? 1 : 0;
    String remark = _entity.remark;
    if (remark != null) {
      values[13] = remark;
    }
    values[14] = _entity.isArchived ? 1 : 0;
    String sortKey = _entity.sortKey;
    if (sortKey != null) {
      values[15] = sortKey;
    }
    String id = _entity.id;
    // id fills the primary key column sales_schedule_id.
    if (id == null) {
      throw new IllegalArgumentException("GoodsSalesDate.id must not be null, or use @Nullable to declare it as NULL");
    }
    values[16] = id;
    return values;
  }

  @Override
  public void bindEntity(SqlStatement statement, Object entity, boolean assignDefaultValues) {
    // Binds the same values as toValuesArray to a statement built from getInsertStatement.
    // Positions are 1-based, so array slot i binds at position i+1; for example, sales_venue_id at
    // slot 7 binds at 8.
    GoodsItem _entity = (GoodsItem) entity;
    statement.bindLong(1, _entity.createdAt);
    Long updatedAt = _entity.updatedAt;
    if (updatedAt != null) {
      statement.bindLong(2, updatedAt);
    } else {
      // A missing nullable value binds an explicit SQL NULL at its position.
      statement.bindNull(2);
    }

    statement.bindLong(3, _entity.startDatetime);
    statement.bindLong(4, _entity.endDatetime);
    Long publishStart = _entity.publishStart;
    if (publishStart != null) {
      statement.bindLong(5, publishStart);
    } else {
      statement.bindNull(5);
    }

    Long publishEnd = _entity.publishEnd;
    if (publishEnd != null) {
      statement.bindLong(6, publishEnd);
    } else {
      statement.bindNull(6);
    }

    statement.bindLong(7, _entity.isVisible ? 1L : 0L);
    statement.bindString(8, _entity.goodsName);
    Integer groupId = _entity.groupId;
    if (groupId != null) {
      // The Integer groupId is unboxed and bound as a long.
      statement.bindLong(9, groupId.intValue());
    } else {
      statement.bindNull(9);
    }

    String serialNumber = _entity.serialNumber;
    if (serialNumber != null) {
      statement.bindString(10, serialNumber);
    } else {
      statement.bindNull(10);
    }

    statement.bindLong(11, _entity.showSalesEndtimeFlag ? 1L : 0L);
    String soldOut = _entity.isSoldOut;
    if (soldOut != null) {
      statement.bindString(12, soldOut);
    } else {
      statement.bindNull(12);
    }

    statement.bindLong(13, _entity.isLimited ? 1L : 0L);
    String remark = _entity.remark;
    if (remark != null) {
      statement.bindString(14, remark);
    } else {
      statement.bindNull(14);
    }

    statement.bindLong(15, _entity.isArchived ? 1L : 0L);
    String sortKey = _entity.sortKey;
    if (sortKey != null) {
      statement.bindString(16, sortKey);
    } else {
      statement.bindNull(16);
    }

    statement.bindString(17, _entity.id);
  }

  @Override
  public String[] getColumnNames() {
    return this.columnNames;
  }

  /**
   * A conflictAlgorithm of 0 gives a plain INSERT, and 1 to 5 add ROLLBACK, ABORT, FAIL, IGNORE or
   * REPLACE, following Android's SQLiteDatabase CONFLICT_ numbering; any other value throws. For
   * example, 5 yields INSERT OR REPLACE INTO `GoodsSalesDate` with 17 placeholders.
   */
  @Override
  public String getInsertStatement(int conflictAlgorithm, boolean assignDefaultValues) {
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT");
    if (conflictAlgorithm != 0) {
      String algorithm;
      switch (conflictAlgorithm) {
        case 1:
          algorithm = " OR ROLLBACK";
          break;
        case 2:
          algorithm = " OR ABORT";
          break;
        case 3:
          algorithm = " OR FAIL";
          break;
        case 4:
          algorithm = " OR IGNORE";
          break;
        case 5:
          algorithm = " OR REPLACE";
          break;
        default:
          throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
      }

      sb.append(algorithm);
    }

    sb.append(" INTO `");
    sb.append(this.getTableName());
    // Placeholders are filled by position, so this column list must stay in bindEntity's order.
    sb.append("` (`sales_date`,`opening_time`,`start_checkin_time`,`end_checkin_time`,`sales_starttime`,")
      .append("`sales_endtime`,`presales_flag`,`sales_venue_id`,`group_id`,`serial_number`,`show_sales_endtime_flag`,")
      .append("`sales_name`,`is_schedule_canceled`,`message_when_canceled`,`use_background_color`,`background_color`,")
      .append("`sales_schedule_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    return sb.toString();
  }
}
