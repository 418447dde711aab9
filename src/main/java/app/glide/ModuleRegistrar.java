/*
 * Callback contract for registering components into a Glide Registry given a Context;
 * ContextModuleBase implements it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface ModuleRegistrar {
    void registerComponents(Context context, Registry registry);
}
