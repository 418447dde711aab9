package app.module;

import app.preference.PreferenceStore;
import app.preference.impl.DefaultPreferenceStore;

import dagger.Module;
import dagger.Provides;

/**
 * PreferenceStore の instance を渡す目的の Module
 */
@Module
public final class UtilModule {

    /**
     * Unscoped, so each injection gets a new DefaultPreferenceStore.
     */
    @Provides
    public PreferenceStore provideImageLoader() {

        return new DefaultPreferenceStore();
    }
}
