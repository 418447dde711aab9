/*
 * Converts GoodsImageInfo objects to and from GoodsCategory rows, and registers an instance in
 * registry.TableRegistry when the class loads. Writes go through getInsertStatement and then
 * bindEntity or toValuesArray, and reads go through readFromCursor. The TEXT key goods_category_id
 * is written by every insert, whatever withoutAutoId is, so callers must set goodsCategoryId
 * themselves.
 */
package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 * Schema for the GoodsCategory table, which stores GoodsImageInfo rows. columnNames, the INSERT
 * column list, bindEntity, toValuesArray and readFromCursor must all use the same column order,
 * with goods_category_id last.
 */
public final class GoodsCategoryTable implements orm.Table<GoodsImageInfo> {
   /**
    * Instance built and registered in the static block; instances made with the public constructor
    * are not registered.
    */
   public static final GoodsCategoryTable INSTANCE;
   /**
    * Key column, returned by getIdProperty.
    */
   public final GoodsCategoryIdColumn idColumn;
   public final ImageFileNameColumn imageFileNameColumn;
   public final ImageFileUpdateDateProperty imageFileUpdateDateProperty;
   public final ImageFileUpdateDateBeforeProperty2 imageFileUpdateDateBeforeProperty2;
   public final NameProperty nameProperty;
   public final SalesVenueIdColumnProperty salesVenueIdColumnProperty;
   public final ImageFileDownloadableProperty imageFileDownloadableProperty;
   /**
    * Qualified column names in table order; getColumnNames returns this array itself, not a copy.
    */
   public final String[] columnNames;

   static {
      // Registers this schema for its model class
      GoodsCategoryTable table = new GoodsCategoryTable();
      // Runs once, when the class loads. The instance is keyed by the same model class that
      // getEntityClass() returns.
      registry.TableRegistry.tables.put(table.getEntityClass(), table);
      INSTANCE = table;
   }

   /**
    * Columns are created before columnNames, which reads the qualified name of each one.
    */
   public GoodsCategoryTable() {
      this.idColumn = new GoodsCategoryIdColumn(this);
      this.imageFileNameColumn = new ImageFileNameColumn(this);
      this.imageFileUpdateDateProperty = new ImageFileUpdateDateProperty(this);
      this.imageFileUpdateDateBeforeProperty2 = new ImageFileUpdateDateBeforeProperty2(this);
      this.nameProperty = new NameProperty(this);
      this.salesVenueIdColumnProperty = new SalesVenueIdColumnProperty(this);
      this.imageFileDownloadableProperty = new ImageFileDownloadableProperty(this);
      // The key column comes last in this list, which matches bind position 7 in bindEntity and
      // cursor index 6 in readFromCursor.
      this.columnNames = new String[]{this.imageFileNameColumn.getQualifiedName(), this.imageFileUpdateDateProperty.getQualifiedName(), this.imageFileUpdateDateBeforeProperty2.getQualifiedName(), this.nameProperty.getQualifiedName(), this.salesVenueIdColumnProperty.getQualifiedName(), this.imageFileDownloadableProperty.getQualifiedName(), this.idColumn.getQualifiedName()};
   }

   @Override
   public final String getCreateTableSql() {
      // image_file_name and name are the only nullable columns, which is why positions 1 and 4 get
      // null handling in bindEntity. goods_category_id is a TEXT primary key with no
      // auto-increment. The DEFAULT 0 on isImageFileDownloadable never applies to inserts built
      // here, because they always supply that column.
      return "CREATE TABLE `GoodsCategory` (`image_file_name` TEXT , `image_file_update_date` INTEGER NOT NULL, `image_file_update_date_before` INTEGER NOT NULL, `name` TEXT , `sales_venue_id` TEXT NOT NULL, `isImageFileDownloadable` BOOLEAN NOT NULL DEFAULT 0, `goods_category_id` TEXT PRIMARY KEY)";
   }

   @Override
   public final String getTableName() {
      return "GoodsCategory";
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
      return "`GoodsCategory`";
   }

   @Override
   public final String getInsertStatement(int onConflict, boolean withoutAutoId) {
      StringBuilder builder = new StringBuilder("INSERT");
      // Maps the conflict algorithm code to its SQL clause
      String conflictClause;
      switch(onConflict) {
      case 0:
         conflictClause = "";
         break;
      case 1:
         conflictClause = " OR ROLLBACK";
         break;
      case 2:
         conflictClause = " OR ABORT";
         break;
      case 3:
         conflictClause = " OR FAIL";
         break;
      case 4:
         conflictClause = " OR IGNORE";
         break;
      case 5:
         conflictClause = " OR REPLACE";
         break;
      default:
         // Codes outside 0 to 5 throw. With 4, for example, the statement is INSERT OR IGNORE INTO
         // `GoodsCategory` ..., which skips a row whose goods_category_id already exists.
         throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
      }

      builder.append(conflictClause);
      // Always seven columns and seven placeholders; withoutAutoId does not change this statement.
      builder.append(" INTO `GoodsCategory` (`image_file_name`,`image_file_update_date`,`image_file_update_date_before`,`name`,`sales_venue_id`,`isImageFileDownloadable`,`goods_category_id`) VALUES (?,?,?,?,?,?,?)");
      return builder.toString();
   }

   @Override
   public final String getEscapedTableName() {
      return "`GoodsCategory`";
   }

   @Override
   public final void bindEntity(sqlite.SqlStatement statement, Object model, boolean withoutAutoId) {
      // Bind positions start at 1 and follow the column list in getInsertStatement. Positions 1 and
      // 4 are the only ones that get a separate call when the value is null.
      GoodsImageInfo category = (GoodsImageInfo) model;
      String imageFileName = category.imageFileName;
      if (imageFileName != null) {
         statement.bindString(1, imageFileName);
      } else {
         statement.bindNull(1);
      }

      // Per the INSERT column list, sortOrder fills image_file_update_date and id fills
      // image_file_update_date_before.
      statement.bindLong(2, category.sortOrder);
      statement.bindLong(3, category.id);
      String imageUrl = category.imageUrl;
      if (imageUrl != null) {
         statement.bindString(4, imageUrl);
      } else {
         statement.bindNull(4);
      }

      // thumbnailName fills sales_venue_id, which the schema declares NOT NULL, so it has no null
      // branch here.
      statement.bindString(5, category.thumbnailName);
      long downloadable;
      // isDeleted fills isImageFileDownloadable as 1 for true and 0 for false.
      if (category.isDeleted) {
         downloadable = 1L;
      } else {
         downloadable = 0L;
      }

      statement.bindLong(6, downloadable);
      // goodsCategoryId is bound at position 7, the key column, on every call.
      statement.bindString(7, category.goodsCategoryId);
   }

   @Override
   public final Class<GoodsImageInfo> getEntityClass() {
      return GoodsImageInfo.class;
   }

   @Override
   public final Object[] toValuesArray(Object model, boolean withoutAutoId) {
      // Array slots start at 0, one below the bind positions in bindEntity. Slots 0 and 3 stay null
      // when their fields are null. A null thumbnailName throws before goodsCategoryId is checked.
      GoodsImageInfo category = (GoodsImageInfo) model;
      // The length is always 7, matching the seven placeholders, whatever withoutAutoId is.
      Object[] args = new Object[7];
      String value = category.imageFileName;
      if (value != null) {
         args[0] = value;
      }

      // Slots 1 and 2 hold sortOrder and id boxed as Long, in the same order as bind positions 2
      // and 3.
      args[1] = category.sortOrder;
      args[2] = category.id;
      value = category.imageUrl;
      if (value != null) {
         args[3] = value;
      }

      value = category.thumbnailName;
      if (value != null) {
         args[4] = value;
         int downloadable;
         // Slot 5 holds Integer 1 or 0, whereas bindEntity binds the same flag as a long.
         if (category.isDeleted) {
            downloadable = 1;
         } else {
            downloadable = 0;
         }

         args[5] = downloadable;
         value = category.goodsCategoryId;
         if (value != null) {
            args[6] = value;
            return args;
         } else {
            throw new IllegalArgumentException("GoodsCategory.id must not be null, or use @Nullable to declare it as NULL");
         }
      } else {
         throw new IllegalArgumentException("GoodsCategory.venueId must not be null, or use @Nullable to declare it as NULL");
      }
   }

   @Override
   public final List<String> getIndexSql() {
      // One index on sales_venue_id, so lookups of categories by venue can avoid a full table
      // scan.
      return Arrays.asList("CREATE INDEX `index_sales_venue_id_on_GoodsCategory` ON `GoodsCategory` (`sales_venue_id`)");
   }

   @Override
   public final Object readFromCursor(Cursor cursor) {
      // Reads by position, so the cursor must return its columns in columnNames order.
      GoodsImageInfo category = new GoodsImageInfo();
      // Indices 0 and 3 are tested with isNull first, so a NULL column becomes a null field; the
      // other columns are read directly.
      boolean imageFileNameIsNull = cursor.isNull(0);
      String imageUrl = null;
      String imageFileName;
      if (imageFileNameIsNull) {
         imageFileName = null;
      } else {
         imageFileName = cursor.getString(0);
      }

      category.imageFileName = imageFileName;
      category.sortOrder = cursor.getLong(1);
      category.id = cursor.getLong(2);
      if (!cursor.isNull(3)) {
         imageUrl = cursor.getString(3);
      }

      category.imageUrl = imageUrl;
      // Index 4, sales_venue_id, goes back into thumbnailName, and index 5 goes into isDeleted,
      // where any nonzero value means true.
      category.thumbnailName = cursor.getString(4);
      boolean downloadable;
      if (cursor.getLong(5) != 0L) {
         downloadable = true;
      } else {
         downloadable = false;
      }

      category.isDeleted = downloadable;
      category.goodsCategoryId = cursor.getString(6);
      return category;
   }

   @Override
   public final orm.Column<GoodsImageInfo, String> getIdProperty() {
      return this.idColumn;
   }
}
