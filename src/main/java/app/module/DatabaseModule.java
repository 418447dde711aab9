/*
 * Builds the ORM database once, in the constructor, and hands it and a Retrofit API client to
 * Dagger. Before building, an existing database file whose user version is below 5 is set back to
 * 3. A manual migration step for version 5 and a schema-diff migration are combined into one
 * engine on the builder. The version-5 step reads the old tables over its own SQLite connection,
 * collects image names and deletes QR code image files. It then drops the old tables unless a
 * table was missing or reading failed, which it records in two shared flags.
 */
package app.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import app.config.ApiConfig;
import app.config.DisplayUtils;
import app.config.StoragePaths;
import app.data2.SessionController;

import dagger.Module;
import dagger.Provides;

import orm.DatabaseBuilder;
import orm.migration.CombinedMigration;
import orm.migration.ManualStepMigration;
import orm.migration.MigrationEngine;
import orm.migration.SchemaDiffMigration;
import orm.migration.TraceListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import okhttp3.OkHttpClient;

import query.Connection;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * ApiInterface と OrmaDatabase を提供する Module。
 */
@Module
public final class DatabaseModule {

    /**
     * Ormaデータベースのインスタンス。
     */
    public OrmaDatabase database;

    /**
     * Databaseのテーブルが一つでも無いときにtrueにするフラグ。
     */
    public boolean tablesMissing = false;

    /**
     * マイグレーションに失敗したときにtrueにするフラグ。
     * trueのときは旧テーブルを削除しない。
     */
    public boolean migrationFailed = false;

    /**
     * Set inside the version-5 step from the application component, so it stays null until that
     * step runs; the step then uses its permission, account-status and settings members.
     */
    public SessionController tables;

    /**
     * Ormaのデータベースを生成し、マイグレーションを設定する。
     * @param context コンテキスト
     */
    public DatabaseModule(Context context) {

        // Resolves StoragePaths.DB_NAME in the app's database directory; the version-5 step reuses
        // this file to open its own connection.
        final File dbFile = context.getDatabasePath(StoragePaths.DB_NAME);
        if (dbFile.exists()) {
            // Only an existing file is opened, so a fresh install skips the version adjustment
            // entirely.
            SQLiteDatabase database = SQLiteDatabase.openDatabase(dbFile.toString(), null, SQLiteDatabase.OPEN_READWRITE);
            // UserVersion が 5 未満の場合は UserVersion を 3 に設定しておく
            if (database != null && database.getVersion() < 5) {
                // For example, a stored user version of 4 becomes 3, below the version 5 given to
                // ManualStepMigration and the key of the registered step; versions of 5 or more
                // stay as they are.
                database.setVersion(3);
            }
            if (database != null) {
                // Closed before the ORM builder opens the same file below.
                database.close();
            }
        }

        // Steps are keyed by schema version; only version 5 is registered.
        SparseArray<ManualStepMigration.Step> migrationStepArray = new SparseArray<>();

        // デバッグビルドかどうかでトレースの出力先を切り替える
        TraceListener mode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE ? TraceListener.LOGCAT : TraceListener.EMPTY;
        if (mode == null) {
            mode = TraceListener.EMPTY;
        }
        
        // Registers the version-5 step. Every exception inside it is caught at its end, so a
        // failure only sets GoodsApplication.instance.initialized and never leaves the step.
        migrationStepArray.append(5, new ManualStepMigration.ChangeStep() {
            @Override
            public final void change(ManualStepMigration.Helper helper) {

                try {

                    // Both checks are started with subscribe() and not awaited, so this step does
                    // not use their results.
                    tables = ((AppComponent) GoodsApplication.instance.getComponent()).getSessionController();
                    tables.permissionChecker.isBiometricAvailable().subscribe();
                    tables.accountStatusChecker.isVerified().subscribe();

                    // Preference を削除
                    GoodsApplication.instance.getPassportPreferences().edit().clear().apply();

                    // 変更前に画像名を取得
                    final List<String> fileNames = new ArrayList<>();
                    // A second connection to the same file, read with raw queries instead of
                    // through helper; the finally block closes it.
                    final SQLiteDatabase database = SQLiteDatabase.openDatabase(dbFile.toString(), null, SQLiteDatabase.OPEN_READWRITE);
                    if (database != null) {
                        Cursor goodsCursor = null;
                        Cursor goodsCategoryCursor = null;
                        Cursor qrCodeCursor = null;
                        try {

                            // The %s is replaced by each table name in turn; the count is read
                            // back as a string and is "0" when the table is absent.
                            final String queryDatabaseExists = "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='%s';";
                            final String[] tableNames = new String[] { "Goods", "GoodsCategory", "QRCode", "User" };
                            boolean tablesMissing = false;
                            // Stops at the first missing table, so the local flag ends true if any
                            // of the four is absent; for example, if GoodsCategory is missing the
                            // loop ends at index 1 and QRCode and User are not checked.
                            for (int i = 0; i < tableNames.length; i++) {
                                final String query = String.format(queryDatabaseExists, tableNames[i]);
                                final Cursor existsCursor = database.rawQuery(query, null);
                                existsCursor.moveToFirst();
                                tablesMissing = Objects.equals(existsCursor.getString(0), "0");
                                existsCursor.close();
                                if (tablesMissing) break;
                            }

                            if (tablesMissing) {
                                // Stored on the module so that the check near the end of the step
                                // skips the drops.
                                DatabaseModule.this.tablesMissing = true;
                            } else {
                                goodsCursor = database.rawQuery("SELECT * FROM Goods", null);
                                goodsCategoryCursor = database.rawQuery("SELECT * FROM GoodsCategory", null);
                                qrCodeCursor = database.rawQuery("SELECT * FROM QRCode", null);
                                // Puts each cursor before its first row so that the moveToNext
                                // loops start at row 0.
                                goodsCursor.moveToPosition(-1);
                                goodsCategoryCursor.moveToPosition(-1);
                                qrCodeCursor.moveToPosition(-1);
                                while (goodsCursor.moveToNext()) {
                                    // getColumnIndex returns -1 when the column does not exist,
                                    // and then no name is collected for that row.
                                    if (goodsCursor.getColumnIndex("image_file_name") != -1) {
                                        fileNames.add(goodsCursor.getString(goodsCursor.getColumnIndex("image_file_name")));
                                    }
                                }
                                while (goodsCategoryCursor.moveToNext()) {
                                    if (goodsCategoryCursor.getColumnIndex("image_file_name") != -1) {
                                        fileNames.add(goodsCategoryCursor.getString(goodsCategoryCursor.getColumnIndex("image_file_name")));
                                    }
                                }
                                // QR code image names are not collected; each non-empty image_name
                                // file is deleted from the app's private files at once.
                                while (qrCodeCursor.moveToNext()) {
                                    if (qrCodeCursor.getColumnIndex("image_name") != -1) {
                                        final String filename = qrCodeCursor.getString(qrCodeCursor.getColumnIndex("image_name"));
                                        if (!DisplayUtils.isNullOrEmpty(filename)) {
                                            GoodsApplication.instance.deleteFile(filename);
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while reading marks the migration as failed, which
                            // later skips the drops and keeps the old tables.
                            DatabaseModule.this.migrationFailed = true;
                            GoodsApplication.instance.initialized = true;
                        } finally {
                            if (qrCodeCursor != null) {
                                goodsCursor.close();
                            }
                            if (goodsCategoryCursor != null) {
                                goodsCategoryCursor.close();
                            }
                            if (qrCodeCursor != null) {
                                qrCodeCursor.close();
                            }
                            // Closes the raw connection whether the reading succeeded or not.
                            database.close();
                        }
                    }
                    // Runs in every outcome of the reading, with an empty list when tables were
                    // missing or reading failed before any row; subscribe() starts it without
                    // waiting.
                    tables.settingsRepository.updateFavorites(fileNames).subscribe();

                    // テーブルが欠けている、または失敗したときはテーブルを削除しない
                    if (tablesMissing || migrationFailed) {
                        // Both names here refer to the module fields, set by the missing-table
                        // branch or the catch above, not to the local flag of the loop.
                        return;
                    }

                    /* 旧テーブルを削除する */
                    helper.execSQL("DROP TABLE IF EXISTS AppInformation");
                    // IF EXISTS turns each drop into a no-op when the table is absent, so the
                    // sequence also runs on a partial schema.
                    helper.execSQL("DROP TABLE IF EXISTS Goods");
                    helper.execSQL("DROP TABLE IF EXISTS GoodsCategory");
                    helper.execSQL("DROP TABLE IF EXISTS GoodsSalesDate");
                    helper.execSQL("DROP TABLE IF EXISTS GoodsSalesVenue");
                    helper.execSQL("DROP TABLE IF EXISTS ConcertStage");
                    helper.execSQL("DROP TABLE IF EXISTS GoodsImage");
                    helper.execSQL("DROP TABLE IF EXISTS Information");
                    helper.execSQL("DROP TABLE IF EXISTS QRCodeGoods");
                    helper.execSQL("DROP TABLE IF EXISTS QRCode");
                    helper.execSQL("DROP TABLE IF EXISTS Dictionary");
                    // User is not dropped; only the row chosen by LIMIT 1 without ordering has its
                    // check-in state cleared.
                    helper.execSQL("UPDATE User SET isCheckIn = 0, checkInSalesVenueId = NULL, checkInSaleScheduleId = NULL WHERE (userId = (SELECT userId FROM User LIMIT 1))");
                    helper.execSQL("DROP TABLE IF EXISTS CreditCard");

                } catch (Exception e) {
                    // Any failure in the step, including getting the component, ends here; the
                    // step then returns normally and the migration continues.
                    GoodsApplication.instance.initialized = true;
                }
            }
        });

        // SchemaDiffMigration needs the generated schema hash, so construction stops here if the
        // hash is absent.
        if (OrmaDatabase.SCHEMA_HASH == null) {
            throw new IllegalStateException("You must set OrmaDatabase.SCHEMA_HASH to schemaHashForSchemaDiffMigration.");
        }
        // Targets version 5 with the step array above and shares the trace listener with the
        // schema-diff migration.
        final ManualStepMigration manualMigration = new ManualStepMigration(context, 5, migrationStepArray, mode);
        final SchemaDiffMigration schemaDiffMigration = new SchemaDiffMigration(context, OrmaDatabase.SCHEMA_HASH, mode);
        // Wraps both migrations in one engine, which is then assigned to the builder directly.
        final CombinedMigration migration = new CombinedMigration(manualMigration, schemaDiffMigration, mode);

        final DatabaseBuilder builder = OrmaDatabase.builder(context);
        // The engine is set directly here, so a builder that already holds a migration builder is
        // rejected.
        if (builder.migrationBuilder != null) {
            throw new IllegalArgumentException("migrationEngine is already installed via fields like migrationStep()");
        }
        builder.migrationEngine = migration;

        // migrationEngine が未設定の場合は既定のマイグレーションを使用する
        final MigrationEngine migrationEngine = builder.migrationEngine;
        if (migrationEngine == null) {
            if (migrationEngine != null) {
                throw new IllegalArgumentException("migrationEngine is already set");
            }
            if (builder.migrationBuilder == null) {
                builder.migrationBuilder = new CombinedMigration.Builder(builder.context);
            }
            final CombinedMigration.Builder migrationBuilder = builder.migrationBuilder;
            migrationBuilder.trace = TraceListener.EMPTY;
            migrationBuilder.schemaHash = OrmaDatabase.SCHEMA_HASH;
            builder.migrationEngine = migrationBuilder.build();
        }

        /**
         * Ormaのインスタンスを生成する。
         */
        final List schemas = OrmaDatabase.SCHEMAS;
        // The connection is built from the configured builder and the generated schemas; the
        // result is the single instance that provideOrmaDatabase returns.
        this.database = new OrmaDatabase(new Connection(builder, schemas));
    }

    /**
     * With Singleton scope the component builds the client and the API once and reuses them.
     */
    @Singleton
    @Provides
    public ApiInterface provideApiInterface() {

        final ApiInterface api;

        // Read and connect timeouts are 30 seconds each, and every request passes through the
        // ActionSetBase interceptor, which receives this module.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ActionSetBase(this))
                .build();

        // Uses the base URL from ApiConfig; the scalars converter handles plain string and
        // primitive bodies.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(okHttpClient)
                .build();

        api = retrofit.create(ApiInterface.class);

        return api;
    }

    /**
     * Returns the instance built in the constructor; no new database is made per call.
     */
    @Singleton
    @Provides
    public OrmaDatabase provideOrmaDatabase() {

        return this.database;
    }
}
