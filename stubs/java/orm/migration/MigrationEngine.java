/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its MigrationEngine, run on a database file when it is first opened.
 */
package orm.migration;

import java.util.List;

import app.db.SqliteDatabaseWrapper;
import orm.Table;

/**
 * Brings an opened database file to the app's schema.
 */
public interface MigrationEngine {

    /**
     * @param db the opened database
     * @param tables every table of the app's schema
     */
    void start(SqliteDatabaseWrapper db, List<? extends Table<?>> tables);
}
