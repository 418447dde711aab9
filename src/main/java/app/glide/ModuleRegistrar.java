package app.glide;

import android.content.Context;

@Deprecated
public interface ModuleRegistrar {
    /**
     * Implementations receive the context and the registry. ContextModuleBase leaves this empty.
     */
    void registerComponents(Context context, com.bumptech.glide.c_2 registry);
}
