/*
 * Maps InformationEntity objects to the nine-column SQLite table Information and back. A single
 * instance is built when the class loads and is registered under the entity class. The constructor
 * gathers qualified column names, and the INSERT text, bindEntity, toValuesArray and
 * readFromCursor share one slot order, with the key id last. Six text columns are nullable and are
 * bound, flattened and read with explicit null handling.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class InformationTable implements orm.Table<InformationEntity> {
    public static final InformationTable INSTANCE;
    /**
     * Nine qualified names in slot order; getColumnNames returns this same array.
     */
    public final String[] columnNames;
    /**
     * Key column object, declared first among the fields but stored in slot 8, the last;
     * getIdProperty returns it.
     */
    public final IdColumn idColumn = new IdColumn(this);
    public final TitleColumn titleColumn = new TitleColumn(this);
    /**
     * InformationQueryBuilder.orderByInsertDateDesc also uses this column to sort by insertDate in
     * descending order.
     */
    public final InsertDateColumn insertDateColumn = new InsertDateColumn(this);
    public final MessageColumn messageColumn = new MessageColumn(this);
    public final InformationTypeColumn informationTypeColumn = new InformationTypeColumn(this);
    public final LinkUrlColumn linkUrlColumn = new LinkUrlColumn(this);
    public final LinkSentenceProperty linkSentenceColumn = new LinkSentenceProperty(this);
    public final SalesScheduleIdProperty salesScheduleIdColumn = new SalesScheduleIdProperty(this);
    public final ImageFileNameProperty imageFileNameColumn = new ImageFileNameProperty(this);

    static {
        // Created once when the class loads and put in registry.TableRegistry.tables under
        // InformationEntity.class before INSTANCE is published.
        InformationTable table = new InformationTable();
        registry.TableRegistry.tables.put(InformationEntity.class, table);
        INSTANCE = table;
    }

    public InformationTable() {
        // id is declared first but stored last. Index i here is cursor index i in readFromCursor
        // and bind parameter i+1 in bindEntity, so title is name 0, cursor column 0, parameter 1.
        String[] strArr = new String[9];
        strArr[0] = titleColumn.getQualifiedName();
        strArr[1] = insertDateColumn.getQualifiedName();
        strArr[2] = messageColumn.getQualifiedName();
        strArr[3] = informationTypeColumn.getQualifiedName();
        strArr[4] = linkUrlColumn.getQualifiedName();
        strArr[5] = linkSentenceColumn.getQualifiedName();
        strArr[6] = salesScheduleIdColumn.getQualifiedName();
        strArr[7] = imageFileNameColumn.getQualifiedName();
        strArr[8] = idColumn.getQualifiedName();
        this.columnNames = strArr;
    }

    /**
     * Both quoted-name getters return the same backticked string.
     */
    @Override
    public final String getQuotedTableName() {
        return "`Information`";
    }

    @Override
    public final String getInsertStatement(int i, boolean z) {
        StringBuilder o = new StringBuilder("INSERT");
        // Same conflict codes as ColorCodeTable: 0 gives a plain INSERT, 1 to 5 give the five
        // SQLite clauses, and any other value throws.
        if (i != 0) {
            String str;
            if (i == 1) {
                str = " OR ROLLBACK";
            } else if (i == 2) {
                str = " OR ABORT";
            } else if (i == 3) {
                str = " OR FAIL";
            } else if (i == 4) {
                str = " OR IGNORE";
            } else if (i == 5) {
                str = " OR REPLACE";
            } else {
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + i);
            }
            o.append(str);
        }
        // Nine columns and nine placeholders. Adding a column means changing this list,
        // columnNames, bindEntity, toValuesArray, readFromCursor and the CREATE statement together.
        o.append(" INTO `Information` (`title`,`insertDate`,`message`,`informationType`,`linkUrl`,`linkSentence`,`salesScheduleId`,`imageFileName`,`id`) VALUES (?,?,?,?,?,?,?,?,?)");
        return o.toString();
    }

    /**
     * Binds nine parameters in slot order. The six optional strings get bindNull when null,
     * insertDate and informationType are bound as longs with no null test, and id at parameter 9
     * goes to bindString unchecked.
     */
    @Override
    public final void bindEntity(sqlite.SqlStatement statement, Object obj, boolean z) {
        InformationEntity informationEntity = (InformationEntity) obj;
        String str = informationEntity.title;
        if (str != null) {
            statement.bindString(1, str);
        } else {
            statement.bindNull(1);
        }
        statement.bindLong(2, informationEntity.insertDate);
        String str2 = informationEntity.message;
        if (str2 != null) {
            statement.bindString(3, str2);
        } else {
            statement.bindNull(3);
        }
        // informationType at parameter 4 also goes through bindLong, so it is stored as an
        // INTEGER.
        statement.bindLong(4, informationEntity.informationType);
        String str3 = informationEntity.linkUrl;
        if (str3 != null) {
            statement.bindString(5, str3);
        } else {
            statement.bindNull(5);
        }
        String str4 = informationEntity.linkSentence;
        if (str4 != null) {
            statement.bindString(6, str4);
        } else {
            statement.bindNull(6);
        }
        String str5 = informationEntity.salesScheduleId;
        if (str5 != null) {
            statement.bindString(7, str5);
        } else {
            statement.bindNull(7);
        }
        String str6 = informationEntity.imageFileName;
        if (str6 != null) {
            statement.bindString(8, str6);
        } else {
            statement.bindNull(8);
        }
        // Parameter 9 is the id key, the only string here bound without a null branch.
        statement.bindString(9, informationEntity.id);
    }

    /**
     * Builds a nine-slot array in column order. A null optional string simply leaves its slot
     * null, because new array elements start as null, and only a null id throws. For example, an
     * entity with no linkUrl yields objArr[4] == null and is still returned.
     */
    @Override
    public final Object[] toValuesArray(Object obj, boolean z) {
        InformationEntity informationEntity = (InformationEntity) obj;
        Object[] objArr = new Object[9];
        String str = informationEntity.title;
        if (str != null) {
            objArr[0] = str;
        }
        // insertDate and informationType go into slots 1 and 3 with no null test.
        objArr[1] = informationEntity.insertDate;
        String str2 = informationEntity.message;
        if (str2 != null) {
            objArr[2] = str2;
        }
        objArr[3] = informationEntity.informationType;
        String str3 = informationEntity.linkUrl;
        if (str3 != null) {
            objArr[4] = str3;
        }
        String str4 = informationEntity.linkSentence;
        if (str4 != null) {
            objArr[5] = str4;
        }
        String str5 = informationEntity.salesScheduleId;
        if (str5 != null) {
            objArr[6] = str5;
        }
        String str6 = informationEntity.imageFileName;
        if (str6 != null) {
            objArr[7] = str6;
        }
        String str7 = informationEntity.id;
        if (str7 != null) {
            objArr[8] = str7;
            return objArr;
        }
        // Reached only when id is null; the message names the Information.id column.
        throw new IllegalArgumentException("Information.id must not be null, or use @Nullable to declare it as NULL");
    }

    /**
     * Reads one cursor row in columnNames order. It calls isNull before getString on the nullable
     * text columns, so SQL NULL becomes Java null. insertDate and informationType are read with
     * getLong and getInt, and id at index 8 is read without a check.
     */
    @Override
    public final Object readFromCursor(Cursor cursor) {
        InformationEntity informationEntity = new InformationEntity();
        // Stays null unless column 7 holds a value, which gives imageFileName the same null
        // handling as the other optional columns.
        String str = null;
        informationEntity.title = cursor.isNull(0) ? null : cursor.getString(0);
        informationEntity.insertDate = cursor.getLong(1);
        informationEntity.message = cursor.isNull(2) ? null : cursor.getString(2);
        informationEntity.informationType = cursor.getInt(3);
        informationEntity.linkUrl = cursor.isNull(4) ? null : cursor.getString(4);
        informationEntity.linkSentence = cursor.isNull(5) ? null : cursor.getString(5);
        informationEntity.salesScheduleId = cursor.isNull(6) ? null : cursor.getString(6);
        if (!cursor.isNull(7)) {
            str = cursor.getString(7);
        }
        informationEntity.imageFileName = str;
        // Index 8 is id, the last column and the primary key.
        informationEntity.id = cursor.getString(8);
        return informationEntity;
    }

    @Override
    public final String getCreateTableSql() {
        // DEFAULT -1 applies only to inserts that omit informationType, and the INSERT built by
        // getInsertStatement always lists it. The id primary key is TEXT.
        return "CREATE TABLE `Information` (`title` TEXT , `insertDate` INTEGER NOT NULL, `message` TEXT , `informationType` INTEGER NOT NULL DEFAULT -1, `linkUrl` TEXT , `linkSentence` TEXT , `salesScheduleId` TEXT , `imageFileName` TEXT , `id` TEXT PRIMARY KEY)";
    }

    @Override
    public final String getTableName() {
        return "Information";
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
    public final String getEscapedTableName() {
        return "`Information`";
    }

    @Override
    public final Class<InformationEntity> getEntityClass() {
        return InformationEntity.class;
    }

    /**
     * No secondary indexes, so ordering by insertDate runs without an index of its own.
     */
    @Override
    public final List<String> getIndexSql() {
        return Collections.emptyList();
    }

    /**
     * Rows are identified by idColumn, the TEXT primary key stored last.
     */
    @Override
    public final orm.Column<InformationEntity, String> getIdProperty() {
        return this.idColumn;
    }
}
