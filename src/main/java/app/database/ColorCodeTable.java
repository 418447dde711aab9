/*
 * Maps SettingsSnapshot objects to the 22-column SQLite table ColorCode and back. One instance is
 * built when the class loads and is registered under the entity class. Its constructor collects
 * qualified column names, and the CREATE and INSERT text, bindEntity, toValuesArray and
 * readFromCursor all walk one fixed slot order, so a snapshot field is tied to a column only by
 * its position. bindEntity fills the 22 placeholders that getInsertStatement's SQL declares. Rows
 * are keyed by concertStageId, which is filled from the snapshot's id field.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class ColorCodeTable implements orm.Table<SettingsSnapshot> {
    /**
     * Shared instance set in the static block; it is the same object stored in
     * registry.TableRegistry.tables under SettingsSnapshot.class.
     */
    public static final ColorCodeTable INSTANCE;
    /**
     * Qualified names of all 22 columns in storage order; getColumnNames hands out this very array
     * rather than a copy.
     */
    public final String[] columnNames;
    /**
     * Key column object, declared first among the fields but placed in slot 21, the last, of
     * columnNames; getIdProperty returns it.
     */
    public final ConcertStageIdFieldColumn concertStageIdColumn = new ConcertStageIdFieldColumn(this);
    /**
     * Each column object gets this table in its constructor. Field initializers run before the
     * constructor body, so every column exists by the time the constructor reads its qualified
     * name. Apart from the key, the declaration order here matches the slot order.
     */
    public final HeaderBackgroundColumn headerBGColumn = new HeaderBackgroundColumn(this);
    public final HeaderMainColumn headerMainColumn = new HeaderMainColumn(this);
    public final BaseBackgroundColumn baseBGColumn = new BaseBackgroundColumn(this);
    public final BaseMainProperty baseMainColumn = new BaseMainProperty(this);
    public final BaseCautionProperty baseCautionColumn = new BaseCautionProperty(this);
    public final PrimaryBGProperty primaryBGColumn = new PrimaryBGProperty(this);
    public final PrimaryMainProperty primaryMainColumn = new PrimaryMainProperty(this);
    public final SecondaryBGProperty secondaryBGColumn = new SecondaryBGProperty(this);
    public final SecondaryMainColumn secondaryMainColumn = new SecondaryMainColumn(this);
    public final GeneralBgColumn generalBGColumn = new GeneralBgColumn(this);
    public final GeneralMainColumn generalMainColumn = new GeneralMainColumn(this);
    public final GeneralSubColumn generalSubColumn = new GeneralSubColumn(this);
    public final PopupMainProperty popupMainColumn = new PopupMainProperty(this);
    public final PopupWelcomeProperty popupWelcomeColumn = new PopupWelcomeProperty(this);
    public final GoodsPanelBgProperty goodsPanelBGColumn = new GoodsPanelBgProperty(this);
    public final GoodsPanelEdgeColumn goodsPanelEdgeColumn = new GoodsPanelEdgeColumn(this);
    public final GoodsPanelMainColumn goodsPanelMainColumn = new GoodsPanelMainColumn(this);
    public final GoodsListOddBgColumn goodsListOddBGColumn = new GoodsListOddBgColumn(this);
    public final MenuBackgroundColumn menuBGColumn = new MenuBackgroundColumn(this);
    public final MenuMainColumn menuMainColumn = new MenuMainColumn(this);
    public final MenuSubColumn menuSubColumn = new MenuSubColumn(this);

    static {
        // Created once when the class loads and put in registry.TableRegistry.tables under
        // SettingsSnapshot.class before INSTANCE is published.
        ColorCodeTable table = new ColorCodeTable();
        registry.TableRegistry.tables.put(SettingsSnapshot.class, table);
        // From here on INSTANCE and the registry entry refer to one object, so either reaches the
        // same columnNames array.
        INSTANCE = table;
    }

    public ColorCodeTable() {
        // There are 22 names. Index i here is cursor index i in readFromCursor and bind parameter
        // i+1 in bindEntity. For example, headerBG is name 0, cursor column 0, parameter 1, and
        // concertStageId is name 21, parameter 22.
        String[] strArr = new String[22];
        // The slot order set below, not the field declaration order, is the storage order that
        // every other method follows.
        strArr[0] = headerBGColumn.getQualifiedName();
        strArr[1] = headerMainColumn.getQualifiedName();
        strArr[2] = baseBGColumn.getQualifiedName();
        strArr[3] = baseMainColumn.getQualifiedName();
        strArr[4] = baseCautionColumn.getQualifiedName();
        strArr[5] = primaryBGColumn.getQualifiedName();
        strArr[6] = primaryMainColumn.getQualifiedName();
        strArr[7] = secondaryBGColumn.getQualifiedName();
        strArr[8] = secondaryMainColumn.getQualifiedName();
        strArr[9] = generalBGColumn.getQualifiedName();
        strArr[10] = generalMainColumn.getQualifiedName();
        strArr[11] = generalSubColumn.getQualifiedName();
        strArr[12] = popupMainColumn.getQualifiedName();
        strArr[13] = popupWelcomeColumn.getQualifiedName();
        strArr[14] = goodsPanelBGColumn.getQualifiedName();
        strArr[15] = goodsPanelEdgeColumn.getQualifiedName();
        strArr[16] = goodsPanelMainColumn.getQualifiedName();
        strArr[17] = goodsListOddBGColumn.getQualifiedName();
        strArr[18] = menuBGColumn.getQualifiedName();
        strArr[19] = menuMainColumn.getQualifiedName();
        strArr[20] = menuSubColumn.getQualifiedName();
        // The key goes last even though its field is declared first, matching the last INSERT
        // column and the PRIMARY KEY column in the CREATE statement.
        strArr[21] = concertStageIdColumn.getQualifiedName();
        // Assigned once; getColumnNames returns this same reference.
        this.columnNames = strArr;
    }

    /**
     * Backticks quote the name for use in SQL text; getEscapedTableName returns the identical
     * string.
     */
    @Override
    public final String getQuotedTableName() {
        return "`ColorCode`";
    }

    /**
     * Builds the INSERT text for conflict code i. Code 0 adds no clause, codes 1 to 5 add OR
     * ROLLBACK, OR ABORT, OR FAIL, OR IGNORE or OR REPLACE, and any other value throws. For
     * example, i = 4 yields INSERT OR IGNORE INTO `ColorCode` (...) VALUES (...).
     */
    @Override
    public final String getInsertStatement(int i, boolean z) {
        StringBuilder o = new StringBuilder("INSERT");
        // Code 0 leaves a plain INSERT, which SQLite resolves with its default ABORT behaviour.
        if (i != 0) {
            String str;
            if (i == 1) {
                str = " OR ROLLBACK";
            } else if (i == 2) {
                str = " OR ABORT";
            } else if (i == 3) {
                str = " OR FAIL";
            } else if (i == 4) {
                // OR IGNORE skips a row whose concertStageId already exists and leaves the stored
                // colors as they were.
                str = " OR IGNORE";
            } else if (i == 5) {
                // Because concertStageId is the primary key, OR REPLACE deletes any existing row
                // with the same key before inserting, which turns the insert into an upsert by
                // stage id.
                str = " OR REPLACE";
            } else {
                // Negative codes and codes above 5 end up here, and the message carries the bad
                // value. For example, 7 gives Invalid OnConflict algorithm: 7.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + i);
            }
            // The clause starts with a space so it joins INSERT directly, and the INTO text
            // appended next brings its own leading space.
            o.append(str);
        }
        // There are 22 columns and 22 placeholders. Adding a column means changing this list, the
        // placeholder count, columnNames, bindEntity, toValuesArray, readFromCursor and the CREATE
        // statement together.
        o.append(" INTO `ColorCode` (`headerBG`,`headerMain`,`baseBG`,`baseMain`,`baseCaution`,`primaryBG`,`primaryMain`,`secondaryBG`,`secondaryMain`,`generalBG`,`generalMain`,`generalSub`,`popupMain`,`popupWelcome`,`goodsPanelBG`,`goodsPanelEdge`,`goodsPanelMain`,`goodsListOddBG`,`menuBG`,`menuMain`,`menuSub`,`concertStageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return o.toString();
    }

    /**
     * Binds the snapshot's 22 string fields to parameters 1 to 22 in slot order. Position alone
     * decides the column, so title lands in headerBG and id in concertStageId. Unlike
     * toValuesArray, it tests no field for null and passes each value straight to bindString. obj
     * must be a SettingsSnapshot, or the cast throws ClassCastException.
     */
    @Override
    public final void bindEntity(sqlite.SqlStatement statement, Object obj, boolean z) {
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        statement.bindString(1, settingsSnapshot.title);
        statement.bindString(2, settingsSnapshot.subtitle);
        statement.bindString(3, settingsSnapshot.code);
        statement.bindString(4, settingsSnapshot.label);
        statement.bindString(5, settingsSnapshot.caption);
        statement.bindString(6, settingsSnapshot.version);
        // iconName at parameter 7 is the primaryMain column, the same field
        // PrimaryMainProperty.getValue returns.
        statement.bindString(7, settingsSnapshot.iconName);
        // colorCode at parameter 8 is the secondaryBG column, which SecondaryBGProperty.getValue
        // also reports.
        statement.bindString(8, settingsSnapshot.colorCode);
        statement.bindString(9, settingsSnapshot.secondaryMain);
        statement.bindString(10, settingsSnapshot.generalBg);
        statement.bindString(11, settingsSnapshot.generalMain);
        statement.bindString(12, settingsSnapshot.generalSub);
        statement.bindString(13, settingsSnapshot.startTime);
        statement.bindString(14, settingsSnapshot.endTime);
        statement.bindString(15, settingsSnapshot.bannerName);
        statement.bindString(16, settingsSnapshot.bannerUrl);
        statement.bindString(17, settingsSnapshot.footerText);
        statement.bindString(18, settingsSnapshot.headerText);
        statement.bindString(19, settingsSnapshot.menuName);
        statement.bindString(20, settingsSnapshot.menuUrl);
        statement.bindString(21, settingsSnapshot.noteText);
        // Parameter 22 is the last placeholder and carries the primary key value.
        statement.bindString(22, settingsSnapshot.id);
    }

    /**
     * Flattens the snapshot into a 22-element array in slot order. It checks fields one at a time
     * from title to id and throws IllegalArgumentException on the first null, with a message that
     * names the column for that slot rather than the field. For example, a snapshot with title and
     * subtitle set but code null fails with ColorCode.baseBG must not be null. An array is
     * returned only once all 22 slots are filled.
     */
    @Override
    public final Object[] toValuesArray(Object obj, boolean z) {
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        // Sized to the 22 columns; index k here corresponds to parameter k+1 in bindEntity.
        Object[] objArr = new Object[22];
        String str = settingsSnapshot.title;
        if (str != null) {
            objArr[0] = str;
            String str2 = settingsSnapshot.subtitle;
            if (str2 != null) {
                objArr[1] = str2;
                String str3 = settingsSnapshot.code;
                if (str3 != null) {
                    objArr[2] = str3;
                    String str4 = settingsSnapshot.label;
                    if (str4 != null) {
                        objArr[3] = str4;
                        String str5 = settingsSnapshot.caption;
                        if (str5 != null) {
                            objArr[4] = str5;
                            String str6 = settingsSnapshot.version;
                            if (str6 != null) {
                                objArr[5] = str6;
                                String str7 = settingsSnapshot.iconName;
                                if (str7 != null) {
                                    objArr[6] = str7;
                                    String str8 = settingsSnapshot.colorCode;
                                    if (str8 != null) {
                                        objArr[7] = str8;
                                        String str9 = settingsSnapshot.secondaryMain;
                                        if (str9 != null) {
                                            objArr[8] = str9;
                                            String str10 = settingsSnapshot.generalBg;
                                            if (str10 != null) {
                                                objArr[9] = str10;
                                                String str11 = settingsSnapshot.generalMain;
                                                if (str11 != null) {
                                                    objArr[10] = str11;
                                                    String str12 = settingsSnapshot.generalSub;
                                                    if (str12 != null) {
                                                        objArr[11] = str12;
                                                        String str13 = settingsSnapshot.startTime;
                                                        if (str13 != null) {
                                                            objArr[12] = str13;
                                                            String str14 = settingsSnapshot.endTime;
                                                            if (str14 != null) {
                                                                objArr[13] = str14;
                                                                String str15 = settingsSnapshot.bannerName;
                                                                if (str15 != null) {
                                                                    objArr[14] = str15;
                                                                    String str16 = settingsSnapshot.bannerUrl;
                                                                    if (str16 != null) {
                                                                        objArr[15] = str16;
                                                                        String str17 = settingsSnapshot.footerText;
                                                                        if (str17 != null) {
                                                                            objArr[16] = str17;
                                                                            String str18 = settingsSnapshot.headerText;
                                                                            if (str18 != null) {
                                                                                objArr[17] = str18;
                                                                                String str19 = settingsSnapshot.menuName;
                                                                                if (str19 != null) {
                                                                                    objArr[18] = str19;
                                                                                    String str20 = settingsSnapshot.menuUrl;
                                                                                    if (str20 != null) {
                                                                                        objArr[19] = str20;
                                                                                        String str21 = settingsSnapshot.noteText;
                                                                                        if (str21 != null) {
                                                                                            objArr[20] = str21;
                                                                                            // id
                                                                                            // fills
                                                                                            // conce
                                                                                            // rtSta
                                                                                            // geId,
                                                                                            // the
                                                                                            // last
                                                                                            // slot,
                                                                                            // so a
                                                                                            // null
                                                                                            // id is
                                                                                            // repor
                                                                                            // ted
                                                                                            // under
                                                                                            // that 
                                                                                            // colum
                                                                                            // n
                                                                                            // name.
                                                                                            String str22 = settingsSnapshot.id;
                                                                                            if (str22 != null) {
                                                                                                objArr[21] = str22;
                                                                                                // The only normal exit, reached after all 22 fields
                                                                                                // have passed their null check.
                                                                                                return objArr;
                                                                                            }
                                                                                            // The throws are listed innermost first, so reading
                                                                                            // downward they run from the id check back out to
                                                                                            // the title check at the very end.
                                                                                            throw new IllegalArgumentException("ColorCode.concertStageId must not be null, or use @Nullable to declare it as NULL");
                                                                                        }
                                                                                        throw new IllegalArgumentException("ColorCode.menuSub must not be null, or use @Nullable to declare it as NULL");
                                                                                    }
                                                                                    throw new IllegalArgumentException("ColorCode.menuMain must not be null, or use @Nullable to declare it as NULL");
                                                                                }
                                                                                throw new IllegalArgumentException("ColorCode.menuBG must not be null, or use @Nullable to declare it as NULL");
                                                                            }
                                                                            throw new IllegalArgumentException("ColorCode.goodsListOddBG must not be null, or use @Nullable to declare it as NULL");
                                                                        }
                                                                        throw new IllegalArgumentException("ColorCode.goodsPanelMain must not be null, or use @Nullable to declare it as NULL");
                                                                    }
                                                                    throw new IllegalArgumentException("ColorCode.goodsPanelEdge must not be null, or use @Nullable to declare it as NULL");
                                                                }
                                                                throw new IllegalArgumentException("ColorCode.goodsPanelBG must not be null, or use @Nullable to declare it as NULL");
                                                            }
                                                            throw new IllegalArgumentException("ColorCode.popupWelcome must not be null, or use @Nullable to declare it as NULL");
                                                        }
                                                        throw new IllegalArgumentException("ColorCode.popupMain must not be null, or use @Nullable to declare it as NULL");
                                                    }
                                                    throw new IllegalArgumentException("ColorCode.generalSub must not be null, or use @Nullable to declare it as NULL");
                                                }
                                                throw new IllegalArgumentException("ColorCode.generalMain must not be null, or use @Nullable to declare it as NULL");
                                            }
                                            throw new IllegalArgumentException("ColorCode.generalBG must not be null, or use @Nullable to declare it as NULL");
                                        }
                                        throw new IllegalArgumentException("ColorCode.secondaryMain must not be null, or use @Nullable to declare it as NULL");
                                    }
                                    throw new IllegalArgumentException("ColorCode.secondaryBG must not be null, or use @Nullable to declare it as NULL");
                                }
                                throw new IllegalArgumentException("ColorCode.primaryMain must not be null, or use @Nullable to declare it as NULL");
                            }
                            throw new IllegalArgumentException("ColorCode.primaryBG must not be null, or use @Nullable to declare it as NULL");
                        }
                        throw new IllegalArgumentException("ColorCode.baseCaution must not be null, or use @Nullable to declare it as NULL");
                    }
                    throw new IllegalArgumentException("ColorCode.baseMain must not be null, or use @Nullable to declare it as NULL");
                }
                throw new IllegalArgumentException("ColorCode.baseBG must not be null, or use @Nullable to declare it as NULL");
            }
            throw new IllegalArgumentException("ColorCode.headerMain must not be null, or use @Nullable to declare it as NULL");
        }
        // Reached only when title itself is null, before any other field is looked at.
        throw new IllegalArgumentException("ColorCode.headerBG must not be null, or use @Nullable to declare it as NULL");
    }

    /**
     * Rebuilds a snapshot from a cursor row whose columns come in columnNames order, reading index
     * k into the field that bindEntity binds to parameter k+1. The cursor must already sit on a
     * row, since this method never moves it. Unlike InformationTable.readFromCursor, it checks no
     * column with isNull.
     */
    @Override
    public final Object readFromCursor(Cursor cursor) {
        // A new object for each row, so snapshots read from the same cursor share no state.
        SettingsSnapshot settingsSnapshot = new SettingsSnapshot();
        // Index 0 is headerBG, stored in title; field names differ from column names throughout,
        // and only the index ties them together.
        settingsSnapshot.title = cursor.getString(0);
        settingsSnapshot.subtitle = cursor.getString(1);
        settingsSnapshot.code = cursor.getString(2);
        settingsSnapshot.label = cursor.getString(3);
        settingsSnapshot.caption = cursor.getString(4);
        settingsSnapshot.version = cursor.getString(5);
        settingsSnapshot.iconName = cursor.getString(6);
        settingsSnapshot.colorCode = cursor.getString(7);
        settingsSnapshot.secondaryMain = cursor.getString(8);
        settingsSnapshot.generalBg = cursor.getString(9);
        settingsSnapshot.generalMain = cursor.getString(10);
        settingsSnapshot.generalSub = cursor.getString(11);
        settingsSnapshot.startTime = cursor.getString(12);
        settingsSnapshot.endTime = cursor.getString(13);
        settingsSnapshot.bannerName = cursor.getString(14);
        settingsSnapshot.bannerUrl = cursor.getString(15);
        settingsSnapshot.footerText = cursor.getString(16);
        settingsSnapshot.headerText = cursor.getString(17);
        settingsSnapshot.menuName = cursor.getString(18);
        settingsSnapshot.menuUrl = cursor.getString(19);
        settingsSnapshot.noteText = cursor.getString(20);
        // Column 21 is concertStageId, read back into id, which closes the round trip with
        // bindEntity parameter 22.
        settingsSnapshot.id = cursor.getString(21);
        return settingsSnapshot;
    }

    /**
     * Every color column is TEXT NOT NULL, mirroring the null checks in toValuesArray.
     * concertStageId is the TEXT primary key, so no two rows can share a non-null stage id.
     */
    @Override
    public final String getCreateTableSql() {
        // Column order here matches columnNames, the INSERT list and the cursor indexes in
        // readFromCursor.
        return "CREATE TABLE `ColorCode` (`headerBG` TEXT NOT NULL, `headerMain` TEXT NOT NULL, `baseBG` TEXT NOT NULL, `baseMain` TEXT NOT NULL, `baseCaution` TEXT NOT NULL, `primaryBG` TEXT NOT NULL, `primaryMain` TEXT NOT NULL, `secondaryBG` TEXT NOT NULL, `secondaryMain` TEXT NOT NULL, `generalBG` TEXT NOT NULL, `generalMain` TEXT NOT NULL, `generalSub` TEXT NOT NULL, `popupMain` TEXT NOT NULL, `popupWelcome` TEXT NOT NULL, `goodsPanelBG` TEXT NOT NULL, `goodsPanelEdge` TEXT NOT NULL, `goodsPanelMain` TEXT NOT NULL, `goodsListOddBG` TEXT NOT NULL, `menuBG` TEXT NOT NULL, `menuMain` TEXT NOT NULL, `menuSub` TEXT NOT NULL, `concertStageId` TEXT PRIMARY KEY)";
    }

    /**
     * Bare name without backticks, unlike the two quoted-name getters.
     */
    @Override
    public final String getTableName() {
        return "ColorCode";
    }

    /**
     * Returns no view SQL; the table's schema comes only from getCreateTableSql.
     */
    @Override
    public final String getCreateViewSql() {
        return null;
    }

    @Override
    public final String[] getColumnNames() {
        // Returns the internal array itself, so writing into it changes the names that every later
        // caller sees.
        return this.columnNames;
    }

    @Override
    public final String getEscapedTableName() {
        return "`ColorCode`";
    }

    /**
     * The same class object used as the registry key in the static block.
     */
    @Override
    public final Class<SettingsSnapshot> getEntityClass() {
        return SettingsSnapshot.class;
    }

    /**
     * No extra indexes; lookups by concertStageId rely on the index SQLite keeps for the primary
     * key.
     */
    @Override
    public final List<String> getIndexSql() {
        return Collections.emptyList();
    }

    /**
     * Rows are identified by concertStageId, whose stored values come from the snapshot's id
     * field, as bindEntity parameter 22 shows.
     */
    @Override
    public final orm.Column<SettingsSnapshot, String> getIdProperty() {
        return this.concertStageIdColumn;
    }
}
