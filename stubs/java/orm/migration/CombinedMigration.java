/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its OrmaMigration, the app's manual steps followed by the schema diff.
 */
package orm.migration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import java.util.List;

import app.db.SqliteDatabaseWrapper;
import orm.Table;

/**
 * Runs the manual steps first, then brings every table to its generated SQL.
 */
public class CombinedMigration implements MigrationEngine {

    private final ManualStepMigration manualStepMigration;

    private final SchemaDiffMigration schemaDiffMigration;

    /**
     * @param manualStepMigration the app's steps
     * @param schemaDiffMigration the schema diff run after them
     * @param trace where the SQL run is reported
     */
    public CombinedMigration(ManualStepMigration manualStepMigration, SchemaDiffMigration schemaDiffMigration,
            TraceListener trace) {
        this.manualStepMigration = manualStepMigration;
        this.schemaDiffMigration = schemaDiffMigration;
    }

    @Override
    public void start(SqliteDatabaseWrapper db, List<? extends Table<?>> tables) {
        manualStepMigration.start(db, tables);
        schemaDiffMigration.start(db, tables);
    }

    /**
     * Builds a migration with no manual step, whose target version is the app's version code.
     */
    public static final class Builder {

        private final Context context;

        /**
         * The digest of the schema.
         */
        public String schemaHash;

        /**
         * Where the SQL run is reported.
         */
        public TraceListener trace = TraceListener.EMPTY;

        /**
         * @param context the app's context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @return the migration
         */
        public CombinedMigration build() {
            int versionCode;
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return new CombinedMigration(new ManualStepMigration(context, versionCode, new SparseArray<>(), trace),
                    new SchemaDiffMigration(context, schemaHash, trace), trace);
        }
    }
}
