/*
 * Abstract Glide AppGlideModule that also implements ModuleRegistrar. Its registerComponents is
 * final and empty, so subclasses cannot add registry components through it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

public abstract class ContextModuleBase extends AppGlideModule implements ModuleRegistrar {
    @Override
    public final void registerComponents(Context context, Registry registry) {
    }
}
