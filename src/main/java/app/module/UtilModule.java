/*
 * Supplies an unscoped PreferenceStore, so each injection gets a new DefaultPreferenceStore.
 */
package app.module;

import app.prefs.DefaultPreferenceStore;
import app.prefs.PreferenceStore;

import dagger.Module;
import dagger.Provides;

/**
 * PreferenceStore の instance を渡す目的の Module
 */
@Module
public final class UtilModule {

    @Provides
    public PreferenceStore provideImageLoader() {

        return new DefaultPreferenceStore();
    }
}
