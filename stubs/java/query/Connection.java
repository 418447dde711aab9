/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its OrmaConnection, the one database file every query of the app runs on.
 */
package query;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.db.SqliteDatabaseWrapper;
import orm.DatabaseBuilder;
import orm.Table;
import orm.migration.SchemaDiffMigration;
import orm.migration.TraceListener;

/**
 * The database file of a builder with its tables. The file is opened, and migrated, on first use.
 */
public class Connection {

    private final DatabaseBuilder<?> builder;

    private final List<Table<?>> tables;

    private SqliteDatabaseWrapper session;

    /**
     * @param builder the file name, context and migration to open with
     * @param tables every table of the database
     */
    public Connection(DatabaseBuilder<?> builder, List<Table<?>> tables) {
        this.builder = builder;
        this.tables = new ArrayList<>(tables);
    }

    /**
     * Opens the file the first time, in write-ahead-log mode, and runs the builder's migration,
     * which brings every table to its schema.
     *
     * @return the open database
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (session == null) {
            SQLiteDatabase database = builder.context.openOrCreateDatabase(builder.name,
                    Context.MODE_PRIVATE | Context.MODE_ENABLE_WRITE_AHEAD_LOGGING, null);
            // Set before migrating, so that work the migration starts on this thread finds it.
            session = new SqliteDatabaseWrapper(database);
            if (builder.migrationEngine != null) {
                builder.migrationEngine.start(session, tables);
            } else {
                new SchemaDiffMigration(builder.context, null, TraceListener.EMPTY).start(session, tables);
            }
        }
        return session.database;
    }

    /**
     * Runs the work in one transaction, committed when it returns and rolled back when it throws.
     *
     * @param runnable the work
     */
    public void transactionSync(Runnable runnable) {
        getDatabase();
        session.beginTransaction();
        try {
            runnable.run();
            session.setTransactionSuccessful();
        } finally {
            session.endTransaction();
        }
    }
}
