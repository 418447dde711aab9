/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its SchemaDiffMigration, which brings each table to its generated SQL.
 */
package orm.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.db.SqliteDatabaseWrapper;
import orm.Table;

/**
 * Compares each table's CREATE TABLE statement with the one stored in the file. A missing table is
 * created with its indexes; a changed one is rebuilt, keeping the values of the columns that both
 * versions have.
 */
public class SchemaDiffMigration implements MigrationEngine {

    private final String schemaHash;

    private final TraceListener trace;

    /**
     * @param context the app's context
     * @param schemaHash a digest of the schema, reported with the trace
     * @param trace where the SQL run is reported
     */
    public SchemaDiffMigration(Context context, String schemaHash, TraceListener trace) {
        this.schemaHash = schemaHash;
        this.trace = trace;
    }

    @Override
    public void start(SqliteDatabaseWrapper db, List<? extends Table<?>> tables) {
        SQLiteDatabase database = db.database;
        trace.trace("schema " + schemaHash);
        db.beginTransaction();
        try {
            for (Table<?> table : tables) {
                String name = table.getTableName();
                String wanted = table.getCreateTableSql();
                String stored = DatabaseUtils.stringForQuery(database,
                        "SELECT IFNULL((SELECT sql FROM sqlite_master WHERE type = 'table' AND name = ?), '')",
                        new String[] {name});
                if (wanted.equals(stored)) {
                    continue;
                }
                String old = "__old_" + name;
                if (!stored.isEmpty()) {
                    exec(db, "ALTER TABLE `" + name + "` RENAME TO `" + old + "`");
                }
                exec(db, wanted);
                if (!stored.isEmpty()) {
                    List<String> common = columnsOf(database, name);
                    common.retainAll(columnsOf(database, old));
                    String list = "`" + TextUtils.join("`,`", common) + "`";
                    if (!common.isEmpty()) {
                        exec(db, "INSERT INTO `" + name + "` (" + list + ") SELECT " + list + " FROM `" + old + "`");
                    }
                    exec(db, "DROP TABLE `" + old + "`");
                }
                for (String index : table.getIndexSql()) {
                    exec(db, index);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void exec(SqliteDatabaseWrapper db, String sql) {
        trace.trace(sql);
        db.execSql(sql);
    }

    private static List<String> columnsOf(SQLiteDatabase database, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
