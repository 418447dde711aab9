package app.glide;

import android.content.Context;

/**
 * Subclasses cannot register components here, because this override is final and empty.
 */
public abstract class ContextModuleBase extends ContextModuleBase2 implements ModuleRegistrar {
    @Override
    public final void registerComponents(Context context, com.bumptech.glide.c_2 registry) {
    }
}
