/*
 * Maps ConcertRecord objects to the Goods SQLite table, supplying its table SQL, an index on
 * sales_venue_id and the column name list, and converting between rows and entities in both
 * directions. The same thirteen-position order, from name to goods_id, runs through
 * getCreateTableSql, columnNames, readFromCursor, toValuesArray, bindEntity and the insert column
 * list, so any column change must touch all of them. The static block builds the shared instance
 * and registers it under the class that getEntityClass returns.
 */
package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

import orm.Column;
import orm.Table;
import registry.TableRegistry;
import sqlite.SqlStatement;

public final class GoodsTable implements Table<ConcertRecord> {
  public static final GoodsTable INSTANCE;

  /**
   * Filled in table order by the constructor; index i matches cursor index i and bind position
   * i+1.
   */
  public final String[] columnNames;

  // The single instance is registered for its entity class.
  static {
    GoodsTable table = new GoodsTable();
    // The registry key is ConcertRecord.class, the constant that getEntityClass returns.
    TableRegistry.tables.put(table.getEntityClass(), table);
    INSTANCE = table;
  }

  /**
   * Column fields are set before the constructor body runs, and the constructor reads their names.
   */
  public final GoodsNameColumn name = new GoodsNameColumn(this);

  public final GoodsPriceColumn price = new GoodsPriceColumn(this);

  public final GoodsCategoryIdColumn2 goodsCategoryId = new GoodsCategoryIdColumn2(this);

  public final DescriptionColumn description = new DescriptionColumn(this);

  public final SortOrderParentColumn sortOrderParent = new SortOrderParentColumn(this);

  public final SortOrderChildColumn sortOrderChild = new SortOrderChildColumn(this);

  public final PurchaseLimitProperty purchaseLimit = new PurchaseLimitProperty(this);

  public final ShortGoodsIdProperty shortGoodsId = new ShortGoodsIdProperty(this);

  public final SoldoutFlagProperty soldoutFlag = new SoldoutFlagProperty(this);

  public final SmartArFlagProperty smartArFlag = new SmartArFlagProperty(this);

  public final NewGoodsFlagProperty newGoodsFlag = new NewGoodsFlagProperty(this);

  public final GoodsSalesVenueIdColumn salesVenueId = new GoodsSalesVenueIdColumn(this);

  /**
   * Primary key column goods_id; getIdProperty returns this field.
   */
  public final GoodsIdColumn2 idProperty = new GoodsIdColumn2(this);

  public GoodsTable() {
    String[] columnNames = new String[13];
    columnNames[0] = this.name.getName();
    columnNames[1] = this.price.getName();
    columnNames[2] = this.goodsCategoryId.getName();
    columnNames[3] = this.description.getName();
    columnNames[4] = this.sortOrderParent.getName();
    columnNames[5] = this.sortOrderChild.getName();
    columnNames[6] = this.purchaseLimit.getName();
    columnNames[7] = this.shortGoodsId.getName();
    columnNames[8] = this.soldoutFlag.getName();
    columnNames[9] = this.smartArFlag.getName();
    columnNames[10] = this.newGoodsFlag.getName();
    columnNames[11] = this.salesVenueId.getName();
    columnNames[12] = this.idProperty.getName();
    this.columnNames = columnNames;
  }

  /**
   * Both name methods return the same backtick-quoted name, `Goods`.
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
    // The DEFAULT 0 on new_goods_flag only applies to inserts that leave the column out, and the
    // insert built below always lists it. NOT NULL columns map to primitive fields or to the two
    // strings checked in toValuesArray.
    sb.append("` (`name` TEXT , `price` INTEGER NOT NULL, `goods_category_id` TEXT , `description` TEXT , `sort_order_parent` INTEGER NOT NULL, `sort_order_child` INTEGER NOT NULL, `purchase_limit` INTEGER NOT NULL, `short_goods_id` TEXT , `soldout_flag` BOOLEAN NOT NULL, `smart_ar_flag` BOOLEAN NOT NULL, `new_goods_flag` BOOLEAN NOT NULL DEFAULT 0, `sales_venue_id` TEXT NOT NULL, `goods_id` TEXT PRIMARY KEY)");
    return sb.toString();
  }

  @Override
  public String getCreateViewSql() {
    // Returning null means no view is created for this table.
    return null;
  }

  @Override
  public List<String> getIndexSql() {
    // Indexes sales_venue_id, the column filled from ConcertRecord.note.
    return Arrays.asList("CREATE INDEX `index_sales_venue_id_on_Goods` ON `Goods` (`sales_venue_id`)");
  }

  @Override
  public Column<ConcertRecord, String> getIdProperty() {
    return this.idProperty;
  }

  @Override
  public Class<ConcertRecord> getEntityClass() {
    return ConcertRecord.class;
  }

  @Override
  public String getTableName() {
    return "Goods";
  }

  /**
   * Reads by position, so the cursor must list its columns in columnNames order. For example,
   * index 1 (price) goes to sortOrder, 11 (sales_venue_id) goes to note and 12 (goods_id) goes to
   * name.
   */
  @Override
  public Object readFromCursor(Cursor cursor) {
    ConcertRecord entity = new ConcertRecord();
    // Nullable text columns are checked with isNull, so a stored NULL comes back as null.
    entity.concertStageId = cursor.isNull(0) ? null : cursor.getString(0);
    entity.sortOrder = cursor.getInt(1);
    entity.venue = cursor.isNull(2) ? null : cursor.getString(2);
    entity.address = cursor.isNull(3) ? null : cursor.getString(3);
    entity.capacity = cursor.getInt(4);
    entity.maxTickets = cursor.getInt(5);
    entity.soldTickets = cursor.getInt(6);
    entity.description = cursor.isNull(7) ? null : cursor.getString(7);
    // Booleans read true for any nonzero integer, so 1 gives true and 0 gives false.
    entity.isSelling = cursor.getLong(8) != 0L;
    entity.isHidden = cursor.getLong(9) != 0L;
    entity.isPublished = cursor.getLong(10) != 0L;
    entity.note = cursor.getString(11);
    entity.name = cursor.getString(12);
    return entity;
  }

  @Override
  public Object[] toValuesArray(Object entity, boolean assignDefaultValues) {
    // Fills one slot per column in table order, with booleans written as 1 or 0. note and name
    // feed the NOT NULL columns sales_venue_id and goods_id, so either one being null throws
    // IllegalArgumentException.
    ConcertRecord _entity = (ConcertRecord) entity;
    // Slots of nullable columns stay null when the value is missing.
    Object[] values = new Object[13];
    String entityName = _entity.concertStageId;
    if (entityName != null) {
      values[0] = entityName;
    }

    values[1] = _entity.sortOrder;
    String venue = _entity.venue;
    if (venue != null) {
      values[2] = venue;
    }

    String address = _entity.address;
    if (address != null) {
      values[3] = address;
    }

    values[4] = _entity.capacity;
    values[5] = _entity.maxTickets;
    values[6] = _entity.soldTickets;
    String entityDescription = _entity.description;
    if (entityDescription != null) {
      values[7] = entityDescription;
    }

    values[8] = _entity.isSelling ? 1 : 0;
    values[9] = _entity.isHidden ? 1 : 0;
    values[10] = _entity.isPublished ? 1 : 0;
    String note = _entity.note;
    if (note == null) {
      throw new IllegalArgumentException("Goods.venueId must not be null, or use @Nullable to declare it as NULL");
    }
    values[11] = note;
    // name supplies the goods_id primary key.
    String id = _entity.name;
    if (id == null) {
      throw new IllegalArgumentException("Goods.id must not be null, or use @Nullable to declare it as NULL");
    }
    values[12] = id;
    return values;
  }

  @Override
  public void bindEntity(SqlStatement statement, Object entity, boolean assignDefaultValues) {
    // Binds the same values as toValuesArray at 1-based positions, so array slot i binds at i+1;
    // for example, goods_id at slot 12 binds at 13. A missing nullable string binds SQL NULL.
    ConcertRecord _entity = (ConcertRecord) entity;
    String entityName = _entity.concertStageId;
    if (entityName != null) {
      statement.bindString(1, entityName);
    } else {
      statement.bindNull(1);
    }

    statement.bindLong(2, _entity.sortOrder);
    String venue = _entity.venue;
    if (venue != null) {
      statement.bindString(3, venue);
    } else {
      statement.bindNull(3);
    }

    String address = _entity.address;
    if (address != null) {
      statement.bindString(4, address);
    } else {
      statement.bindNull(4);
    }

    // capacity, maxTickets and soldTickets fill sort_order_parent, sort_order_child and
    // purchase_limit, in that order.
    statement.bindLong(5, _entity.capacity);
    statement.bindLong(6, _entity.maxTickets);
    statement.bindLong(7, _entity.soldTickets);
    String entityDescription = _entity.description;
    if (entityDescription != null) {
      statement.bindString(8, entityDescription);
    } else {
      statement.bindNull(8);
    }

    statement.bindLong(9, _entity.isSelling ? 1L : 0L);
    statement.bindLong(10, _entity.isHidden ? 1L : 0L);
    statement.bindLong(11, _entity.isPublished ? 1L : 0L);
    statement.bindString(12, _entity.note);
    statement.bindString(13, _entity.name);
  }

  @Override
  public String[] getColumnNames() {
    return this.columnNames;
  }

  /**
   * A conflictAlgorithm of 0 gives a plain INSERT, 1 to 5 add ROLLBACK, ABORT, FAIL, IGNORE or
   * REPLACE, and any other value throws. For example, 4 yields INSERT OR IGNORE INTO `Goods` with
   * thirteen placeholders.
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
    // This column order must match the bindEntity positions, since placeholders are filled by
    // position.
    sb.append("` (`name`,`price`,`goods_category_id`,`description`,`sort_order_parent`,`sort_order_child`,`purchase_limit`,")
      .append("`short_goods_id`,`soldout_flag`,`smart_ar_flag`,`new_goods_flag`,`sales_venue_id`,`goods_id`) VALUES (?,?,?,?,?,")
      .append("?,?,?,?,?,?,?,?)");
    return sb.toString();
  }
}
