/*
 * Maps PurchaseRecord objects to rows of the GoodsImage SQLite table and back. toValuesArray or
 * bindEntity turns an entity into insert values, getInsertStatement builds the matching INSERT,
 * and readFromCursor rebuilds an entity from a row read in columnNames order. The entity fields
 * have different names from the columns, so these methods alone hold the pairing: name goes to
 * image_file_name, createdAt and quantity to the two update dates, isPaid to zoomable_flag, note
 * to goods_id, count to sortOrder and isDeleted to isImageFileDownloadable. The static block
 * registers INSTANCE under PurchaseRecord.class.
 */
package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 * Describes the GoodsImage table, whose rows map to PurchaseRecord. The schema, columnNames,
 * toValuesArray, readFromCursor, bindEntity and getInsertStatement all keep the same eight columns
 * in the same order, with id last.
 */
public final class GoodsImageTableInfo implements orm.Table<app.database.PurchaseRecord> {
  /**
   * Declared above the static block, so it is already built when registration runs, since static
   * initializers run in textual order.
   */
  public static final GoodsImageTableInfo INSTANCE = new GoodsImageTableInfo();

  /**
   * Qualified names in the order readFromCursor reads indexes 0 to 7; getColumnNames returns this
   * array itself, so a change to it reaches every caller.
   */
  public final String[] columnNames;

  public final GoodsIdProperty goodsIdColumn;

  public final IdColumn2 idColumn;

  public final ImageFileNameColumn2 imageFileNameColumn;

  public final ImageFileUpdateDateBeforeProperty imageFileUpdateDateBeforeColumn;

  public final app.database.ImageFileUpdateDateColumn imageFileUpdateDateColumn;

  public final IsImageFileDownloadableColumn isImageFileDownloadableColumn;

  public final SortOrderColumn sortOrderColumn;

  public final ZoomableFlagProperty zoomableFlagColumn;

  static {
    registry.TableRegistry.tables.put(app.database.PurchaseRecord.class, INSTANCE);
  }

  /**
   * Creates one column object per field, each bound to this table, then records their qualified
   * names with id last.
   */
  public GoodsImageTableInfo() {
    this.idColumn = new IdColumn2(this);
    this.imageFileNameColumn = new ImageFileNameColumn2(this);
    this.imageFileUpdateDateColumn = new app.database.ImageFileUpdateDateColumn(this);
    this.imageFileUpdateDateBeforeColumn = new ImageFileUpdateDateBeforeProperty(this);
    this.zoomableFlagColumn = new ZoomableFlagProperty(this);
    this.goodsIdColumn = new GoodsIdProperty(this);
    this.sortOrderColumn = new SortOrderColumn(this);
    this.isImageFileDownloadableColumn = new IsImageFileDownloadableColumn(this);
    this.columnNames = new String[] { imageFileNameColumn.getQualifiedName(), imageFileUpdateDateColumn.getQualifiedName(), imageFileUpdateDateBeforeColumn.getQualifiedName(), zoomableFlagColumn.getQualifiedName(), goodsIdColumn.getQualifiedName(), sortOrderColumn.getQualifiedName(), isImageFileDownloadableColumn.getQualifiedName(), idColumn.getQualifiedName() };
  }

  @Override
  public String getCreateTableSql() {
    // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks its value when the 7-column insert
    // leaves it out.
    return "CREATE TABLE `GoodsImage` (`image_file_name` TEXT NOT NULL, `image_file_update_date` INTEGER NOT NULL, `image_file_update_date_before` INTEGER NOT NULL, `zoomable_flag` BOOLEAN NOT NULL, `goods_id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `isImageFileDownloadable` BOOLEAN NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override
  public String getTableName() {
    return "GoodsImage";
  }

  @Override
  public String getCreateViewSql() {
    return null;
  }

  @Override
  public String getQuotedTableName() {
    return "`GoodsImage`";
  }

  @Override
  public String getEscapedTableName() {
    return "`GoodsImage`";
  }

  @Override
  public Class<app.database.PurchaseRecord> getEntityClass() {
    return app.database.PurchaseRecord.class;
  }

  @Override
  public List<String> getIndexSql() {
    // Arrays.asList returns a fixed-size list, so callers cannot add to it.
    return Arrays.asList("CREATE INDEX `index_image_file_name_on_GoodsImage` ON `GoodsImage` (`image_file_name`)", "CREATE INDEX `index_goods_id_on_GoodsImage` ON `GoodsImage` (`goods_id`)");
  }

  @Override
  public Object[] toValuesArray(Object obj, boolean generateId) {
    app.database.PurchaseRecord entity = (app.database.PurchaseRecord) obj;
    // Seven slots when SQLite will generate id, eight when the caller's id is written last.
    // Example: generateId true gives length 7, and entity.id is never read.
    Object[] values = new Object[generateId ? 7 : 8];

    // name and note feed the two TEXT NOT NULL columns, so a null in either throws
    // IllegalArgumentException before any array is returned.
    if (entity.name == null) {
      throw new IllegalArgumentException("GoodsImage.imageFileName must not be null, or use @Nullable to declare it as NULL");
    }
    values[0] = entity.name;
    values[1] = entity.createdAt;
    values[2] = entity.quantity;
    // Booleans go in as 1 or 0; readFromCursor treats any nonzero value as true.
    values[3] = entity.isPaid ? 1 : 0;
    if (entity.note == null) {
      throw new IllegalArgumentException("GoodsImage.goodsId must not be null, or use @Nullable to declare it as NULL");
    }
    values[4] = entity.note;
    values[5] = entity.count;
    values[6] = entity.isDeleted ? 1 : 0;
    if (!generateId) {
      values[7] = entity.id;
    }
    return values;
  }

  @Override
  public String getInsertStatement(int conflictAlgorithm, boolean generateId) {
    StringBuilder builder = new StringBuilder();
    builder.append("INSERT");
    // Codes 0 to 5 choose a plain INSERT or one of the OR clauses. Example: 5 gives INSERT OR
    // REPLACE INTO `GoodsImage` ...; any other code throws.
    switch (conflictAlgorithm) {
      case 0: {
        break;
      }
      case 1: {
        builder.append(" OR ROLLBACK");
        break;
      }
      case 2: {
        builder.append(" OR ABORT");
        break;
      }
      case 3: {
        builder.append(" OR FAIL");
        break;
      }
      case 4: {
        builder.append(" OR IGNORE");
        break;
      }
      case 5: {
        builder.append(" OR REPLACE");
        break;
      }
      default: {
        throw new IllegalArgumentException("Invalid OnConflict algorithm: " + conflictAlgorithm);
      }
    }
    // Placeholder count, 7 or 8, must match the array length from toValuesArray.
    if (generateId) {
      builder.append(" INTO `GoodsImage` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`zoomable_flag`,`goods_id`,`sortOrder`,`isImageFileDownloadable`) VALUES (?,?,?,?,?,?,?)");
    } else {
      builder.append(" INTO `GoodsImage` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`zoomable_flag`,`goods_id`,`sortOrder`,`isImageFileDownloadable`,`id`) VALUES (?,?,?,?,?,?,?,?)");
    }
    return builder.toString();
  }

  @Override
  public String[] getColumnNames() {
    return columnNames;
  }

  @Override
  public Object readFromCursor(Cursor cursor) {
    // Fields are read by index, not by name, so the cursor's columns must follow columnNames order
    // or the wrong fields get filled.
    app.database.PurchaseRecord entity = new app.database.PurchaseRecord();
    entity.name = cursor.getString(0);
    entity.createdAt = cursor.getLong(1);
    entity.quantity = cursor.getLong(2);
    entity.isPaid = cursor.getLong(3) != 0;
    entity.note = cursor.getString(4);
    entity.count = cursor.getInt(5);
    entity.isDeleted =  cursor.getLong(6) != 0;
    // id is read as a long, matching the Long type of getIdProperty's column.
    entity.id = cursor.getLong(7);
    return entity;
  }

  @Override
  public void bindEntity(sqlite.SqlStatement statement, Object obj,
      boolean generateId) {
    // Positions are 1-based, one above the toValuesArray slots: name is 1, isDeleted is 7 and id
    // is 8.
    app.database.PurchaseRecord entity = (app.database.PurchaseRecord) obj;
    statement.bindString(1, entity.name);
    statement.bindLong(2, entity.createdAt);
    statement.bindLong(3, entity.quantity);
    statement.bindLong(4, entity.isPaid ? 1L : 0L);
    statement.bindString(5, entity.note);
    statement.bindLong(6, entity.count);
    statement.bindLong(7, entity.isDeleted  ? 1L : 0L);
    // id is bound only for the 8-placeholder statement; when generateId is true, position 8 does
    // not exist.
    if (!generateId) {
      statement.bindLong(8, entity.id);
    }
  }

  /**
   * Returns the id column, typed Long to match entity.id as read with getLong.
   */
  @Override
  public orm.Column<app.database.PurchaseRecord, Long> getIdProperty() {
    return idColumn;
  }
}
