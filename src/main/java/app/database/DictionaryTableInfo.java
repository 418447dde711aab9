/*
 * Maps Movie objects to rows of the Dictionary SQLite table and back, and supplies the DDL and
 * indexes that create it. An insert takes its SQL from getInsertStatement and its values from
 * either toValuesArray or bindEntity, and in each of them generateId decides whether id is left
 * for SQLite to assign. Reads go through readFromCursor, which expects the columns in columnNames
 * order. Each column object holds this table and exposes one Movie field, and getIdProperty hands
 * the id column to callers that need the key. The shared INSTANCE is put in the registry when the
 * class loads.
 */
package app.database;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/**
 * Describes the Dictionary table, whose rows map to Movie. The schema in getCreateTableSql(),
 * columnNames, the slots in toValuesArray, the cursor indexes in readFromCursor and the bind
 * positions in bindEntity all list the same 27 columns in the same order, with id last; changing
 * one means changing all five.
 */
public final class DictionaryTableInfo implements orm.Table<app.database.Movie> {
  /**
   * Shared instance registered under Movie.class; the public constructor can still make other
   * instances, and those are not registered.
   */
  public static final DictionaryTableInfo INSTANCE = new DictionaryTableInfo();

  public final ChromaKeyColorProperty chromaKeyColorColumn;

  public final ChromaKeyProperty chromaKeyColumn;

  public final ContentsTypeColumn contentsTypeColumn;

  /**
   * Qualified names of all 27 columns; getColumnNames returns this same array, not a copy, so a
   * write to it is seen by every caller.
   */
  public final String[] columnNames;

  public final DelayColumn delayColumn;

  public final EndDateTimeColumn endDateTimeColumn;

  public final EndFrameColumn endFrameColumn;

  public final FateInColumn fateInColumn;

  /**
   * Returned by getIdProperty as the key column; its values come from Movie.id, which
   * readFromCursor reads back with getInt at cursor index 26.
   */
  public final IdProperty idColumn;

  public final IsContentDownloadableColumn isContentDownloadableColumn;

  public final LoopColumn loopColumn;

  public final MovieFileNameProperty movieFileNameColumn;

  public final MovieUpdateDateBeforeProperty movieUpdateDateBeforeColumn;

  public final MovieUpdateDateProperty movieUpdateDateColumn;

  public final OutFrameProperty outFrameColumn;

  public final SizeProperty sizeColumn;

  public final SoundProperty soundColumn;

  public final StartDateTimeColumn startDateTimeColumn;

  public final TriggerColumn triggerColumn;

  public final UpdateTimeBeforeColumn updateTimeBeforeColumn;

  public final UpdateTimeColumn updateTimeColumn;

  public final UrlColumn urlColumn;

  public final XPositionColumn xPositionColumn;

  public final XRotateColumn xRotateColumn;

  public final YPositionColumn yPositionColumn;

  public final YRotateColumn yRotateColumn;

  public final ZPositionColumn zPositionColumn;

  public final ZRotateColumn zRotateColumn;

  static {
    // Registers INSTANCE in registry.TableRegistry.tables under Movie.class. Static initializers
    // run in textual order, so INSTANCE is already built here; moving this block above its
    // declaration would register null.
    registry.TableRegistry.tables.put(app.database.Movie.class, INSTANCE);
  }

  /**
   * Builds each column against this table. delay and fateIn are the only columns that also get a
   * value type, double.class, and they map to the two REAL columns.
   */
  public DictionaryTableInfo() {
    this.idColumn = new IdProperty(this);
    this.urlColumn = new UrlColumn(this);
    this.updateTimeColumn = new UpdateTimeColumn(this);
    this.updateTimeBeforeColumn = new UpdateTimeBeforeColumn(this);
    this.contentsTypeColumn = new ContentsTypeColumn(this);
    this.movieFileNameColumn = new MovieFileNameProperty(this);
    this.movieUpdateDateColumn = new MovieUpdateDateProperty(this);
    this.movieUpdateDateBeforeColumn = new MovieUpdateDateBeforeProperty(this);
    this.xPositionColumn = new XPositionColumn(this);
    this.yPositionColumn = new YPositionColumn(this);
    this.zPositionColumn = new ZPositionColumn(this);
    this.xRotateColumn = new XRotateColumn(this);
    this.yRotateColumn = new YRotateColumn(this);
    this.zRotateColumn = new ZRotateColumn(this);
    this.delayColumn = new DelayColumn(this, double.class);
    this.fateInColumn = new FateInColumn(this, double.class);
    this.loopColumn = new LoopColumn(this);
    this.triggerColumn = new TriggerColumn(this);
    this.endFrameColumn = new EndFrameColumn(this);
    this.outFrameColumn = new OutFrameProperty(this);
    this.sizeColumn = new SizeProperty(this);
    this.chromaKeyColorColumn = new ChromaKeyColorProperty(this);
    this.chromaKeyColumn = new ChromaKeyProperty(this);
    this.soundColumn = new SoundProperty(this);
    this.startDateTimeColumn = new StartDateTimeColumn(this);
    this.endDateTimeColumn = new EndDateTimeColumn(this);
    this.isContentDownloadableColumn = new IsContentDownloadableColumn(this);
    // id comes last here, matching cursor index 26 in readFromCursor and the trailing id column in
    // getCreateTableSql().
    this.columnNames = new String[] { urlColumn.getQualifiedName(), updateTimeColumn.getQualifiedName(), updateTimeBeforeColumn.getQualifiedName(), contentsTypeColumn.getQualifiedName(), movieFileNameColumn.getQualifiedName(), movieUpdateDateColumn.getQualifiedName(), movieUpdateDateBeforeColumn.getQualifiedName(), xPositionColumn.getQualifiedName(), yPositionColumn.getQualifiedName(), zPositionColumn.getQualifiedName(), xRotateColumn.getQualifiedName(), yRotateColumn.getQualifiedName(), zRotateColumn.getQualifiedName(), delayColumn.getQualifiedName(), fateInColumn.getQualifiedName(), loopColumn.getQualifiedName(), triggerColumn.getQualifiedName(), endFrameColumn.getQualifiedName(), outFrameColumn.getQualifiedName(), sizeColumn.getQualifiedName(), chromaKeyColorColumn.getQualifiedName(), chromaKeyColumn.getQualifiedName(), soundColumn.getQualifiedName(), startDateTimeColumn.getQualifiedName(), endDateTimeColumn.getQualifiedName(), isContentDownloadableColumn.getQualifiedName(), idColumn.getQualifiedName() };
  }

  @Override
  public String getCreateTableSql() {
    // SQLite gives BOOLEAN columns numeric affinity, so the 1 or 0 written for loop, chromaKey,
    // sound and isContentDownloadable is stored as an integer. Apart from the autoincrement id,
    // url is the only column without NOT NULL.
    return "CREATE TABLE `Dictionary` (`url` TEXT , `updateTime` INTEGER NOT NULL, `updateTimeBefore` INTEGER NOT NULL, `contentsType` INTEGER NOT NULL, `movieFileName` TEXT NOT NULL, `movieUpdateDate` INTEGER NOT NULL, `movieUpdateDateBefore` INTEGER NOT NULL, `xPosition` INTEGER NOT NULL, `yPosition` INTEGER NOT NULL, `zPosition` INTEGER NOT NULL, `xRotate` INTEGER NOT NULL, `yRotate` INTEGER NOT NULL, `zRotate` INTEGER NOT NULL, `delay` REAL NOT NULL, `fateIn` REAL NOT NULL, `loop` BOOLEAN NOT NULL, `trigger` INTEGER NOT NULL, `endFrame` INTEGER NOT NULL, `outFrame` INTEGER NOT NULL, `size` INTEGER NOT NULL, `chromaKeyColor` TEXT NOT NULL, `chromaKey` BOOLEAN NOT NULL, `sound` BOOLEAN NOT NULL, `startDateTime` INTEGER NOT NULL, `endDateTime` INTEGER NOT NULL, `isContentDownloadable` BOOLEAN NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
  }

  @Override
  public String getTableName() {
    // Bare table name; getQuotedTableName and getEscapedTableName both return it wrapped in
    // backticks.
    return "Dictionary";
  }

  @Override
  public String getCreateViewSql() {
    // null because Dictionary is a plain table, not a view.
    return null;
  }

  @Override
  public String getQuotedTableName() {
    return "`Dictionary`";
  }

  @Override
  public String getEscapedTableName() {
    return "`Dictionary`";
  }

  @Override
  public Class<app.database.Movie> getEntityClass() {
    // Movie.class, the same key the static block uses in registry.TableRegistry.tables.
    return app.database.Movie.class;
  }

  @Override
  public List<String> getIndexSql() {
    // Three indexes, on url, contentsType and endDateTime; Arrays.asList returns a fixed-size
    // list, so callers cannot add to it.
    return Arrays.asList("CREATE INDEX `index_url_on_Dictionary` ON `Dictionary` (`url`)", "CREATE INDEX `index_contentsType_on_Dictionary` ON `Dictionary` (`contentsType`)", "CREATE INDEX `index_endDateTime_on_Dictionary` ON `Dictionary` (`endDateTime`)");
  }

  @Override
  public Object[] toValuesArray(Object obj, boolean generateId) {
    // The cast throws ClassCastException if obj is not a Movie.
    app.database.Movie entity = (app.database.Movie) obj;
    // 26 slots when SQLite assigns id, 27 when the entity's id goes in the last slot. Example:
    // generateId true gives length 26 with indexes 0 to 25, and entity.id is never read.
    Object[] values = new Object[generateId ? 26 : 27];

    // A null url leaves slot 0 null, which the nullable url column accepts. movieFileName and
    // chromaKeyColor throw below instead, because their columns are TEXT NOT NULL.
    if (entity.url != null) {
      values[0] = entity.url;
    }
    values[1] = entity.updateTime;
    values[2] = entity.updateTimeBefore;
    values[3] = entity.contentsType;
    if (entity.movieFileName == null) {
      throw new IllegalArgumentException("Dictionary.movieFileName must not be null, or use @Nullable to declare it as NULL");
    }
    values[4] = entity.movieFileName;
    values[5] = entity.movieUpdateDate;
    values[6] = entity.movieUpdateDateBefore;
    values[7] = entity.xPosition;
    values[8] = entity.yPosition;
    values[9] = entity.zPosition;
    values[10] = entity.xRotate;
    values[11] = entity.yRotate;
    values[12] = entity.zRotate;
    // delay and fateIn are doubles and go to the REAL columns.
    values[13] = entity.delay;
    values[14] = entity.fateIn;
    // Booleans are written as 1 or 0; readFromCursor reads any nonzero value back as true.
    values[15] = entity.loop ? 1 : 0;
    values[16] = entity.trigger;
    values[17] = entity.endFrame;
    values[18] = entity.outFrame;
    values[19] = entity.size;
    if (entity.chromaKeyColor == null) {
      throw new IllegalArgumentException("Dictionary.chromaKeyColor must not be null, or use @Nullable to declare it as NULL");
    }
    values[20] = entity.chromaKeyColor;
    values[21] = entity.chromaKey ? 1 : 0;
    values[22] = entity.sound ? 1 : 0;
    values[23] = entity.startDateTime;
    values[24] = entity.endDateTime;
    values[25] = entity.isContentDownloadable ? 1 : 0;
    // Only the 27-slot array has room for id.
    if (!generateId) {
      values[26] = entity.id;
    }
    return values;
  }

  @Override
  public String getInsertStatement(int conflictAlgorithm, boolean generateId) {
    StringBuilder builder = new StringBuilder();
    builder.append("INSERT");
    // Maps conflict codes 0 to 5 to a plain INSERT or to one of the OR clauses. Example: 4 yields
    // INSERT OR IGNORE INTO `Dictionary` ...; 6 or -1 throws IllegalArgumentException before the
    // INTO part is appended.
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
    // Leaving id out lets SQLite assign it. The placeholder count, 26 or 27, must equal the length
    // of the array from toValuesArray for the same generateId.
    if (generateId) {
      builder.append(" INTO `Dictionary` (`url`,`updateTime`,`updateTimeBefore`,`contentsType`,`movieFileName`,`movieUpdateDate`,`movieUpdateDateBefore`,`xPosition`,`yPosition`,`zPosition`,`xRotate`,`yRotate`,`zRotate`,`delay`,`fateIn`,`loop`,`trigger`,`endFrame`,`outFrame`,`size`,`chromaKeyColor`,`chromaKey`,`sound`,`startDateTime`,`endDateTime`,`isContentDownloadable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    } else {
      builder.append(" INTO `Dictionary` (`url`,`updateTime`,`updateTimeBefore`,`contentsType`,`movieFileName`,`movieUpdateDate`,`movieUpdateDateBefore`,`xPosition`,`yPosition`,`zPosition`,`xRotate`,`yRotate`,`zRotate`,`delay`,`fateIn`,`loop`,`trigger`,`endFrame`,`outFrame`,`size`,`chromaKeyColor`,`chromaKey`,`sound`,`startDateTime`,`endDateTime`,`isContentDownloadable`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }
    // Example: code 0 with generateId true gives INSERT INTO `Dictionary` with 26 named columns
    // and 26 placeholders.
    return builder.toString();
  }

  @Override
  public String[] getColumnNames() {
    // Returns the shared array itself; see columnNames.
    return columnNames;
  }

  @Override
  public Object readFromCursor(Cursor cursor) {
    // Reads strictly by index, 0 to 26, so the cursor must select its columns in columnNames
    // order; a different projection order puts values in the wrong fields.
    app.database.Movie entity = new app.database.Movie();
    // Only url is checked for NULL because it is the only nullable text column; movieFileName and
    // chromaKeyColor are NOT NULL in the schema.
    entity.url = cursor.isNull(0) ? null : cursor.getString(0);
    entity.updateTime = cursor.getLong(1);
    entity.updateTimeBefore = cursor.getLong(2);
    entity.contentsType = cursor.getInt(3);
    entity.movieFileName = cursor.getString(4);
    entity.movieUpdateDate = cursor.getLong(5);
    entity.movieUpdateDateBefore = cursor.getLong(6);
    entity.xPosition = cursor.getInt(7);
    entity.yPosition = cursor.getInt(8);
    entity.zPosition = cursor.getInt(9);
    entity.xRotate = cursor.getInt(10);
    entity.yRotate = cursor.getInt(11);
    entity.zRotate = cursor.getInt(12);
    entity.delay = cursor.getDouble(13);
    entity.fateIn = cursor.getDouble(14);
    // Example: a stored 1 gives loop true and 0 gives false; any other nonzero value also gives
    // true.
    entity.loop = cursor.getLong(15) != 0;
    entity.trigger = cursor.getInt(16);
    entity.endFrame = cursor.getInt(17);
    entity.outFrame = cursor.getInt(18);
    entity.size = cursor.getInt(19);
    entity.chromaKeyColor = cursor.getString(20);
    entity.chromaKey = cursor.getLong(21) != 0;
    entity.sound = cursor.getLong(22) != 0;
    entity.startDateTime = cursor.getLong(23);
    entity.endDateTime = cursor.getLong(24);
    entity.isContentDownloadable = cursor.getLong(25) != 0;
    // id is read from the last index, 26, which matches its place in columnNames.
    entity.id = cursor.getInt(26);

    return entity;
  }

  /**
   * Binds a Movie to the insert statement. Positions are 1-based, one above the slots in
   * toValuesArray: url is 1 and id is 27. delay and fateIn go through bindDouble on statement.a, so
   * statement.a must be an android SQLiteStatement or the cast throws.
   */
  @Override
  public void bindEntity(sqlite.SqlStatement statement, Object obj,
      boolean generateId) {
    // The cast throws ClassCastException if obj is not a Movie.
    app.database.Movie entity = (app.database.Movie) obj;
    // A missing url is bound as NULL, the same as slot 0 of toValuesArray.
    if (entity.url != null) {
      statement.bindString(1, entity.url);
    } else {
      statement.bindNull(1);
    }
    statement.bindLong(2, entity.updateTime);
    statement.bindLong(3, entity.updateTimeBefore);
    statement.bindLong(4, entity.contentsType);
    statement.bindString(5, entity.movieFileName);
    statement.bindLong(6, entity.movieUpdateDate);
    statement.bindLong(7, entity.movieUpdateDateBefore);
    statement.bindLong(8, entity.xPosition);
    statement.bindLong(9, entity.yPosition);
    statement.bindLong(10, entity.zPosition);
    statement.bindLong(11, entity.xRotate);
    statement.bindLong(12, entity.yRotate);
    statement.bindLong(13, entity.zRotate);
    ((android.database.sqlite.SQLiteStatement)statement.sqliteStatement).bindDouble(14, entity.delay);
    ((android.database.sqlite.SQLiteStatement)statement.sqliteStatement).bindDouble(15, entity.fateIn);
    // Booleans are bound as 1L or 0L, the same encoding toValuesArray uses.
    statement.bindLong(16, entity.loop ? 1L : 0L);
    statement.bindLong(17, entity.trigger);
    statement.bindLong(18, entity.endFrame);
    statement.bindLong(19, entity.outFrame);
    statement.bindLong(20, entity.size);
    statement.bindString(21, entity.chromaKeyColor);
    statement.bindLong(22, entity.chromaKey ? 1L : 0L);
    statement.bindLong(23, entity.sound ? 1L : 0L);
    statement.bindLong(24, entity.startDateTime);
    statement.bindLong(25, entity.endDateTime);
    statement.bindLong(26, entity.isContentDownloadable  ? 1L : 0L);
    // id is bound only when generateId is false, matching the 27-column statement from
    // getInsertStatement.
    if (!generateId) {
      statement.bindLong(27, entity.id);
    }
  }

  /**
   * Returns the id column as the table's key; it is typed Integer, matching Movie.id as
   * readFromCursor fills it with getInt.
   */
  @Override
  public orm.Column<app.database.Movie, Integer> getIdProperty() {
    return idColumn;
  }

}
