// Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served here).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids and root tags to the binding classes of a module.
 */
public abstract class DataBinderMapper {

    /**
     * Creates the binding for a layout inflated with one root view, or null if the layout is not
     * one of this mapper's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * Creates the binding for a merge layout inflated with several root views.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /**
     * Returns the layout id for a root tag such as {@code layout/activity_faq_0}, or 0.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Returns the mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
