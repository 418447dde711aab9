/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its ManualStepMigration, the app's own steps keyed by database version.
 */
package orm.migration;

import android.content.Context;
import android.util.SparseArray;

import java.util.List;

import app.db.SqliteDatabaseWrapper;
import orm.Table;

/**
 * Runs the app's steps from the file's version (SQLite's user version) up to a target version,
 * then stores the target. A new file, at version 0, gets the target without running any step.
 */
public class ManualStepMigration implements MigrationEngine {

    private final int version;

    private final SparseArray<Step> steps;

    private final TraceListener trace;

    /**
     * @param context the app's context
     * @param version the target version
     * @param steps the step reaching each version, keyed by that version
     * @param trace where the steps' SQL is reported
     */
    public ManualStepMigration(Context context, int version, SparseArray<Step> steps, TraceListener trace) {
        this.version = version;
        this.steps = steps;
        this.trace = trace;
    }

    /**
     * Runs steps current+1 .. target in one transaction, in key order.
     */
    @Override
    public void start(SqliteDatabaseWrapper db, List<? extends Table<?>> tables) {
        int current = db.database.getVersion();
        if (current >= version) {
            return;
        }
        db.beginTransaction();
        try {
            if (current != 0) {
                Helper helper = new Helper(db, trace);
                for (int v = current + 1; v <= version; v++) {
                    Step step = steps.get(v);
                    if (step != null) {
                        trace.trace("step " + v);
                        step.up(helper);
                    }
                }
            }
            db.database.setVersion(version);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * One step of the migration.
     */
    public abstract static class Step {

        /**
         * Brings the database to this step's version.
         *
         * @param helper runs the step's SQL
         */
        public abstract void up(Helper helper);
    }

    /**
     * A step written as one change.
     */
    public abstract static class ChangeStep extends Step {

        /**
         * @param helper runs the change's SQL
         */
        public abstract void change(Helper helper);

        @Override
        public void up(Helper helper) {
            change(helper);
        }
    }

    /**
     * Runs a step's SQL on the database being migrated.
     */
    public static final class Helper {

        private final SqliteDatabaseWrapper db;

        private final TraceListener trace;

        Helper(SqliteDatabaseWrapper db, TraceListener trace) {
            this.db = db;
            this.trace = trace;
        }

        /**
         * @param sql one SQL statement
         */
        public void execSQL(String sql) {
            trace.trace(sql);
            db.execSql(sql);
        }
    }
}
