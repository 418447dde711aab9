/*
 * Maps ConcertEntity objects to rows of the AppInformation SQLite table. It supplies the CREATE
 * TABLE text and builds INSERT statements, which bindEntity or toValuesArray then fill, and
 * readFromCursor rebuilds entities from rows. All of these use one column order, twelve data
 * columns followed by id, so a column that is added or moved must change in every method together.
 * A caller must pass the same withoutAutoId to getInsertStatement and to bindEntity or
 * toValuesArray, so that the placeholders and the values line up.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class AppInformationTable implements orm.Table<ConcertEntity> {
   /**
    * Instance built and registered in the static block; the public constructor can still make
    * more, and those are not registered.
    */
   public static final AppInformationTable INSTANCE;
   /**
    * Key column, and also the one getIdProperty returns.
    */
   public final ConcertIdColumn concertIdColumn;
   public final ConcertUpdateDateColumn concertUpdateDateColumn;
   public final GoodsUpdateDateColumn goodsUpdateDateColumn;
   public final CategoryUpdateDateProperty categoryUpdateDateProperty;
   public final SalesUpdateDateProperty salesUpdateDateProperty;
   public final SalesVenueUpdateDateProperty salesVenueUpdateDateProperty;
   public final InformationUpdateDateProperty informationUpdateDateProperty;
   public final DictionaryUpdateDateProperty dictionaryUpdateDateProperty;
   public final AppVersionUpdateDateProperty appVersionUpdateDateProperty;
   public final QaUpdateDateColumn qaUpdateDateColumn;
   public final ManualUpdateDateColumn manualUpdateDateColumn;
   public final LatestCheckInTimeColumn latestCheckInTimeColumn;
   public final SmartArEnabledColumn smartArEnabledColumn;
   /**
    * Qualified column names in table order. getColumnNames hands out this array itself, so writing
    * into it changes every later result.
    */
   public final String[] columnNames;

   static {
      // Registers this schema for its model class
      AppInformationTable table = new AppInformationTable();
      // Runs once, when the class loads. It is keyed by ConcertEntity.class, the same class that
      // getEntityClass() returns.
      registry.TableRegistry.tables.put(ConcertEntity.class, table);
      INSTANCE = table;
   }

   /**
    * Each column is given this table as its schema. The columns must exist before columnNames is
    * built, since that array calls getQualifiedName on each one.
    */
   public AppInformationTable() {
      this.concertIdColumn = new ConcertIdColumn(this);
      this.concertUpdateDateColumn = new ConcertUpdateDateColumn(this);
      this.goodsUpdateDateColumn = new GoodsUpdateDateColumn(this);
      this.categoryUpdateDateProperty = new CategoryUpdateDateProperty(this);
      this.salesUpdateDateProperty = new SalesUpdateDateProperty(this);
      this.salesVenueUpdateDateProperty = new SalesVenueUpdateDateProperty(this);
      this.informationUpdateDateProperty = new InformationUpdateDateProperty(this);
      this.dictionaryUpdateDateProperty = new DictionaryUpdateDateProperty(this);
      this.appVersionUpdateDateProperty = new AppVersionUpdateDateProperty(this);
      this.qaUpdateDateColumn = new QaUpdateDateColumn(this);
      this.manualUpdateDateColumn = new ManualUpdateDateColumn(this);
      this.latestCheckInTimeColumn = new LatestCheckInTimeColumn(this);
      this.smartArEnabledColumn = new SmartArEnabledColumn(this);
      // id comes last in this list, which matches cursor index 12 in readFromCursor and bind
      // position 13 in bindEntity.
      this.columnNames = new String[]{this.concertUpdateDateColumn.getQualifiedName(), this.goodsUpdateDateColumn.getQualifiedName(), this.categoryUpdateDateProperty.getQualifiedName(), this.salesUpdateDateProperty.getQualifiedName(), this.salesVenueUpdateDateProperty.getQualifiedName(), this.informationUpdateDateProperty.getQualifiedName(), this.dictionaryUpdateDateProperty.getQualifiedName(), this.appVersionUpdateDateProperty.getQualifiedName(), this.qaUpdateDateColumn.getQualifiedName(), this.manualUpdateDateColumn.getQualifiedName(), this.latestCheckInTimeColumn.getQualifiedName(), this.smartArEnabledColumn.getQualifiedName(), this.concertIdColumn.getQualifiedName()};
   }

   @Override
   public final String getCreateTableSql() {
      // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert omits it. The
      // DEFAULT -1 on latestCheckInTime only applies to inserts that leave that column out, and
      // getInsertStatement always lists it.
      return "CREATE TABLE `AppInformation` (`concertUpdateDate` INTEGER NOT NULL, `goodsUpdateDate` INTEGER NOT NULL, `categoryUpdateDate` INTEGER NOT NULL, `salesUpdateDate` INTEGER NOT NULL, `salesVenueUpdateDate` INTEGER NOT NULL, `informationUpdateDate` INTEGER NOT NULL, `dictionaryUpdateDate` INTEGER NOT NULL, `appVersionUpdateDate` INTEGER NOT NULL, `qaUpdateDate` INTEGER NOT NULL, `manualUpdateDate` INTEGER NOT NULL, `latestCheckInTime` INTEGER NOT NULL DEFAULT -1, `isEnableSmartAR` BOOLEAN NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
   }

   @Override
   public final String getTableName() {
      return "AppInformation";
   }

   @Override
   public final String getCreateViewSql() {
      // Returns null because this schema defines no view.
      return null;
   }

   @Override
   public final String[] getColumnNames() {
      return this.columnNames;
   }

   @Override
   public final String getQuotedTableName() {
      // Returns the same backticked name as getEscapedTableName.
      return "`AppInformation`";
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
         // Codes outside 0 to 5, such as -1 or 6, throw here before the INTO part is appended.
         throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
      }

      builder.append(conflictClause);
      StringBuilder statement;
      // true leaves id out, giving 12 placeholders and letting AUTOINCREMENT pick the id; false
      // lists id as a 13th column for bindEntity position 13. Example: onConflict 5 with true
      // yields INSERT OR REPLACE INTO `AppInformation` (...) VALUES with 12 question marks.
      if (withoutAutoId) {
         statement = builder.append(" INTO `AppInformation` (`concertUpdateDate`,`goodsUpdateDate`,`categoryUpdateDate`,`salesUpdateDate`,`salesVenueUpdateDate`,`informationUpdateDate`,`dictionaryUpdateDate`,`appVersionUpdateDate`,`qaUpdateDate`,`manualUpdateDate`,`latestCheckInTime`,`isEnableSmartAR`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
      } else {
         statement = builder.append(" INTO `AppInformation` (`concertUpdateDate`,`goodsUpdateDate`,`categoryUpdateDate`,`salesUpdateDate`,`salesVenueUpdateDate`,`informationUpdateDate`,`dictionaryUpdateDate`,`appVersionUpdateDate`,`qaUpdateDate`,`manualUpdateDate`,`latestCheckInTime`,`isEnableSmartAR`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
      }

      return statement.toString();
   }

   @Override
   public final String getEscapedTableName() {
      return "`AppInformation`";
   }

   @Override
   public final void bindEntity(sqlite.SqlStatement statement, Object model, boolean withoutAutoId) {
      // A model that is not a ConcertEntity throws ClassCastException here. Positions 1 to 11 are
      // then bound from the long fields in column order.
      ConcertEntity entity = (ConcertEntity) model;
      statement.bindLong(1, entity.concertUpdateDate);
      statement.bindLong(2, entity.goodsUpdateDate);
      statement.bindLong(3, entity.categoryUpdateDate);
      statement.bindLong(4, entity.salesUpdateDate);
      statement.bindLong(5, entity.salesVenueUpdateDate);
      statement.bindLong(6, entity.informationUpdateDate);
      statement.bindLong(7, entity.dictionaryUpdateDate);
      statement.bindLong(8, entity.appVersionUpdateDate);
      statement.bindLong(9, entity.qaUpdateDate);
      statement.bindLong(10, entity.manualUpdateDate);
      statement.bindLong(11, entity.latestCheckInTime);
      // The flag is stored as an integer: true binds 1 and false binds 0.
      long smartAr = 0L;
      if (entity.isEnableSmartAR) {
         smartAr = 1L;
      }

      statement.bindLong(12, smartAr);
      // id goes to position 13 only when the statement includes the id column, so the bound
      // positions match the 12 or 13 placeholders.
      if (!withoutAutoId) {
         statement.bindLong(13, entity.id);
      }

   }

   @Override
   public final Class<ConcertEntity> getEntityClass() {
      return ConcertEntity.class;
   }

   @Override
   public final Object[] toValuesArray(Object model, boolean withoutAutoId) {
      ConcertEntity entity = (ConcertEntity) model;
      Object[] args;
      // The array length is 12 or 13, matching the placeholder count that getInsertStatement
      // produces for the same flag.
      if (withoutAutoId) {
         args = new Object[12];
      } else {
         args = new Object[13];
      }

      args[0] = entity.concertUpdateDate;
      args[1] = entity.goodsUpdateDate;
      args[2] = entity.categoryUpdateDate;
      args[3] = entity.salesUpdateDate;
      args[4] = entity.salesVenueUpdateDate;
      args[5] = entity.informationUpdateDate;
      args[6] = entity.dictionaryUpdateDate;
      args[7] = entity.appVersionUpdateDate;
      args[8] = entity.qaUpdateDate;
      args[9] = entity.manualUpdateDate;
      args[10] = entity.latestCheckInTime;
      int smartAr;
      if (entity.isEnableSmartAR) {
         smartAr = 1;
      } else {
         smartAr = 0;
      }

      args[11] = smartAr;
      // Slot 12 exists only in the 13-element array, so id is written only when withoutAutoId is
      // false.
      if (!withoutAutoId) {
         args[12] = entity.id;
      }

      return args;
   }

   @Override
   public final List<String> getIndexSql() {
      // No indexes are declared for this table, so the list is empty rather than null.
      return Collections.emptyList();
   }

   @Override
   public final Object readFromCursor(Cursor cursor) {
      ConcertEntity entity = new ConcertEntity();
      entity.concertUpdateDate = cursor.getLong(0);
      entity.goodsUpdateDate = cursor.getLong(1);
      entity.categoryUpdateDate = cursor.getLong(2);
      entity.salesUpdateDate = cursor.getLong(3);
      entity.salesVenueUpdateDate = cursor.getLong(4);
      entity.informationUpdateDate = cursor.getLong(5);
      entity.dictionaryUpdateDate = cursor.getLong(6);
      entity.appVersionUpdateDate = cursor.getLong(7);
      entity.qaUpdateDate = cursor.getLong(8);
      entity.manualUpdateDate = cursor.getLong(9);
      entity.latestCheckInTime = cursor.getLong(10);
      boolean smartAr;
      // Any nonzero value reads as true, so a stored 2 would also become true; only 0 gives false.
      if (cursor.getLong(11) != 0L) {
         smartAr = true;
      } else {
         smartAr = false;
      }

      entity.isEnableSmartAR = smartAr;
      // id comes back at index 12 whether or not it was supplied on insert, since in that case
      // SQLite assigned it.
      entity.id = cursor.getLong(12);
      return entity;
   }

   @Override
   public final orm.Column<ConcertEntity, Long> getIdProperty() {
      return this.concertIdColumn;
   }
}
