package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 * Describes the GoodsImage table, whose rows map to PurchaseRecord. The schema, columnNames, j, l,
 * h and f all keep the same eight columns in the same order, with id last.
 */
public final class GoodsImageTableInfo implements z1.g_2<app.database.PurchaseRecord> {
  public static final GoodsImageTableInfo INSTANCE = new GoodsImageTableInfo();

  public final String[] columnNames;

  public final GoodsIdProperty goodsIdColumn;

  public final GoodsImageIdColumn idColumn;

  public final GoodsImageFileNameColumn imageFileNameColumn;

  public final ImageFileUpdateDateBeforeProperty imageFileUpdateDateBeforeColumn;

  public final app.database.ImageFileUpdateDateColumn imageFileUpdateDateColumn;

  public final IsImageFileDownloadableColumn isImageFileDownloadableColumn;

  public final SortOrderColumn sortOrderColumn;

  public final ZoomableFlagProperty zoomableFlagColumn;

  static {
    // Registers INSTANCE under PurchaseRecord.class. It runs after the static field above, so
    // INSTANCE is not null here.
    d2.c_2.a.put(app.database.PurchaseRecord.class, INSTANCE);
  }

  public GoodsImageTableInfo() {
    this.idColumn = new GoodsImageIdColumn(this);
    this.imageFileNameColumn = new GoodsImageFileNameColumn(this);
    this.imageFileUpdateDateColumn = new app.database.ImageFileUpdateDateColumn(this);
    this.imageFileUpdateDateBeforeColumn = new ImageFileUpdateDateBeforeProperty(this);
    this.zoomableFlagColumn = new ZoomableFlagProperty(this);
    this.goodsIdColumn = new GoodsIdProperty(this);
    this.sortOrderColumn = new SortOrderColumn(this);
    this.isImageFileDownloadableColumn = new IsImageFileDownloadableColumn(this);
    this.columnNames = new String[] { imageFileNameColumn.b(), imageFileUpdateDateColumn.b(), imageFileUpdateDateBeforeColumn.b(), zoomableFlagColumn.b(), goodsIdColumn.b(), sortOrderColumn.b(), isImageFileDownloadableColumn.b(), idColumn.b() };
  }

  @Override
  public String a() {
    // isImageFileDownloadable has DEFAULT 0, so a row inserted without it reads back as false.
    return "CREATE TABLE `GoodsImage` (`image_file_name` TEXT NOT NULL, `image_file_update_date` INTEGER NOT NULL, `image_file_update_date_before` INTEGER NOT NULL, `zoomable_flag` BOOLEAN NOT NULL, `goods_id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `isImageFileDownloadable` BOOLEAN NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override
  public String b() {
    return "GoodsImage";
  }

  @Override
  public String c() {
    return null;
  }

  @Override
  public String e() {
    return android.support.v4.media.a_2.m("`GoodsImage`", "");
  }

  @Override
  public String g() {
    return "`GoodsImage`";
  }

  @Override
  public Class<app.database.PurchaseRecord> i() {
    return app.database.PurchaseRecord.class;
  }

  @Override
  public List<String> k() {
    return Arrays.asList("CREATE INDEX `index_image_file_name_on_GoodsImage` ON `GoodsImage` (`image_file_name`)", "CREATE INDEX `index_goods_id_on_GoodsImage` ON `GoodsImage` (`goods_id`)");
  }

  @Override
  public Object[] j(Object obj, boolean generateId) {
    app.database.PurchaseRecord entity = (app.database.PurchaseRecord) obj;
    Object[] values = new Object[generateId ? 7 : 8];

    // image_file_name and goods_id are NOT NULL; the messages name the columns, not the entity
    // fields.
    if (entity.name == null) {
      throw new IllegalArgumentException("GoodsImage.imageFileName must not be null, or use @Nullable to declare it as NULL");
    }
    values[0] = entity.name;
    values[1] = entity.createdAt;
    values[2] = entity.quantity;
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
  public String f(int conflictAlgorithm, boolean generateId) {
    StringBuilder builder = new StringBuilder();
    builder.append("INSERT");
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
    // Placeholder count, 7 or 8, must match the array length from j.
    if (generateId) {
      builder.append(" INTO `GoodsImage` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`zoomable_flag`,`goods_id`,`sortOrder`,`isImageFileDownloadable`) VALUES (?,?,?,?,?,?,?)");
    } else {
      builder.append(" INTO `GoodsImage` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`zoomable_flag`,`goods_id`,`sortOrder`,`isImageFileDownloadable`,`id`) VALUES (?,?,?,?,?,?,?,?)");
    }
    return builder.toString();
  }

  @Override
  public String[] d() {
    return columnNames;
  }

  @Override
  public Object l(Cursor cursor) {
    app.database.PurchaseRecord entity = new app.database.PurchaseRecord();
    entity.name = cursor.getString(0);
    entity.createdAt = cursor.getLong(1);
    entity.quantity = cursor.getLong(2);
    entity.isPaid = cursor.getLong(3) != 0;
    entity.note = cursor.getString(4);
    entity.count = cursor.getInt(5);
    entity.isDeleted =  cursor.getLong(6) != 0;
    entity.id = cursor.getLong(7);
    return entity;
  }

  @Override
  public void h(u0.r_2 statement, Object obj,
      boolean generateId) {
    app.database.PurchaseRecord entity = (app.database.PurchaseRecord) obj;
    statement.g(1, entity.name);
    statement.e(2, entity.createdAt);
    statement.e(3, entity.quantity);
    statement.e(4, entity.isPaid ? 1L : 0L);
    statement.g(5, entity.note);
    statement.e(6, entity.count);
    statement.e(7, entity.isDeleted  ? 1L : 0L);
    if (!generateId) {
      statement.e(8, entity.id);
    }
  }

  @Override
  public z1.b_2<app.database.PurchaseRecord, Long> m() {
    return idColumn;
  }
}
