/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its database builder base, the settings a connection is opened with.
 */
package orm;

import android.content.Context;

import orm.migration.CombinedMigration;
import orm.migration.MigrationEngine;

/**
 * The settings a {@link query.Connection} opens its database file with.
 *
 * @param <B> the concrete builder class
 */
public abstract class DatabaseBuilder<B extends DatabaseBuilder<B>> {

    /**
     * The context whose database folder holds the file.
     */
    public final Context context;

    /**
     * The database file name: the package name followed by ".orma.db".
     */
    public String name;

    /**
     * The migration run when the file is first opened; null creates the missing tables only.
     */
    public MigrationEngine migrationEngine;

    /**
     * A builder for a default migration, when one is being set up.
     */
    public CombinedMigration.Builder migrationBuilder;

    /**
     * @param context the context whose database folder holds the file
     */
    protected DatabaseBuilder(Context context) {
        this.context = context;
        this.name = context.getPackageName() + ".orma.db";
    }
}
