/*
 * A provider that chooses one DatabaseModule binding by a fixed index and throws instead of
 * returning null.
 */
package app.module;

import java.util.Objects;

import javax.inject.Provider;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

public final class ModuleProvider implements Provider {
    public final int index;
    public final DatabaseModule module;

    @Override
    public final Object get() {
        // Index 0 yields the API interface; any other value, negatives included, yields the
        // database.
        switch (this.index) {
            case 0: {
                ApiInterface apiInterface = this.module.provideApiInterface();
                Objects.requireNonNull(apiInterface, "Cannot return null from a non-@Nullable @Provides method");
                return apiInterface;
            }
            default: {
                OrmaDatabase database = this.module.provideOrmaDatabase();
                Objects.requireNonNull(database, "Cannot return null from a non-@Nullable @Provides method");
                return database;
            }
        }
    }

    /**
     * The index is fixed at construction, so one instance always serves the same binding.
     */
    public ModuleProvider(DatabaseModule module, int index) {
        
        this.index = index;
        this.module = module;
    }
}
