/*
 * Maps AlreadyReadInformation objects to a one-column SQLite table keyed by informationId. The
 * static block creates the single INSTANCE and registers it in the table registry under its model
 * class. The ORM then uses the create SQL to build the table, getInsertStatement with bindEntity
 * or toValuesArray to write rows, and readFromCursor to rebuild entities. The allColumns order,
 * the cursor index and the single placeholder all refer to the same informationId column.
 */
package app.database;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class AlreadyReadInformationTable implements orm.Table<AlreadyReadInformation> {
    /**
     * The id column, returned by getIdProperty, so informationId is both the only data column and
     * the primary key.
     */
    public final InformationIdProperty informationIdColumn = new InformationIdProperty(this);
    /**
     * This order fixes the cursor indexes read in readFromCursor.
     */
    public final String allColumns[] = {informationIdColumn.getQualifiedName()};

    public static final AlreadyReadInformationTable INSTANCE;

    static {
        // Register this table for its model class.
        registry.TableRegistry.tables.put(AlreadyReadInformation.class, INSTANCE = new AlreadyReadInformationTable());
    }


    @Override
    public final String getCreateTableSql() {
        return "CREATE TABLE `AlreadyReadInformation` (`informationId` TEXT PRIMARY KEY)";
    }


    @Override
    public final String getTableName() {
        return "AlreadyReadInformation";
    }


    @Override
    public final orm.Column<AlreadyReadInformation, String> getIdProperty() {
        return informationIdColumn;
    }

    @Override
    public final String[] getColumnNames() {
        return allColumns;
    }

    @Override
    public final Class<AlreadyReadInformation> getEntityClass() {
        return AlreadyReadInformation.class;
    }


    @Override
    public final String getQuotedTableName() {
        return "`AlreadyReadInformation`";
    }

    @Override
    public final String getEscapedTableName() {
        return "`AlreadyReadInformation`";
    }

    @Override
    public final String getCreateViewSql() {
        return null;
    }

    @Override
    public final List<String> getIndexSql() {
        return Collections.emptyList();
    }

    /**
     * Expects a cursor whose column 0 is informationId, as laid out by allColumns, and builds a
     * fresh entity for each row.
     */
    @Override
    public final Object readFromCursor(Cursor cursor) {
        AlreadyReadInformation _entity = new AlreadyReadInformation();
        _entity.informationId = cursor.getString(0);
        return _entity;
    }

    /**
     * Code i picks the conflict clause: 0 plain INSERT, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE, 5
     * REPLACE, and any other code throws. The flag z does not change the SQL here. For example,
     * i=4 gives INSERT OR IGNORE INTO `AlreadyReadInformation` (`informationId`) VALUES (?), so
     * under SQLite rules a duplicate key is skipped.
     */
    @Override
    public final String getInsertStatement(int i, boolean z) {
        StringBuilder sb = new StringBuilder("INSERT");
        switch (i) {
            case 1:
                sb.append(" OR ROLLBACK");
                break;
            case 2:
                sb.append(" OR ABORT");
                break;
            case 3:
                sb.append(" OR FAIL");
                break;
            case 5:
                sb.append(" OR REPLACE");
                break;
            case 4:
                sb.append(" OR IGNORE");
                break;
            case 0:
                break;
            default:
                throw new java.lang.IllegalArgumentException("Invalid OnConflict algorithm: " + i);
        }
        sb.append(" INTO `AlreadyReadInformation` (`informationId`) VALUES (?)");
        return sb.toString();
    }

    /**
     * Returns one value per placeholder. A null informationId is rejected with
     * IllegalArgumentException, and no array is returned.
     */
    @Override
    public final Object[] toValuesArray(Object o, boolean z) {
        AlreadyReadInformation alreadyReadInformation = (AlreadyReadInformation) o;
        Object obj[] = new Object[1];
        String str = alreadyReadInformation.informationId;
        if (str == null) {
            throw new java.lang.IllegalArgumentException("AlreadyReadInformation.informationId must not be null, or use @Nullable to declare it as NULL");
        }
        obj[0] = str;
        return obj;
    }

    @Override
    public final void bindEntity(sqlite.SqlStatement statement, Object o, boolean z) {
        AlreadyReadInformation alreadyReadInformation = (AlreadyReadInformation) o;
        // Position 1 is the single placeholder built in getInsertStatement.
        statement.bindString(1, alreadyReadInformation.informationId);
    }
}
