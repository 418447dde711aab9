package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_splash. The layout has no variables, so there are no observable slots.
 */
public abstract class SplashBinding extends ViewDataBinding {

    /**
     * Takes the root the subclass mapped.
     */
    public SplashBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
