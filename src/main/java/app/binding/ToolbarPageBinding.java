/*
 * Base for a page that holds a toolbar. It stores a SettingsPresenter in item, leaves setItem and
 * clearItem to subclasses, and reserves two observed slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tour.presenter.SettingsPresenter;

public abstract class ToolbarPageBinding extends ViewDataBinding {

    public SettingsPresenter item;

    public ToolbarPageBinding(Object obj, View root) {
        super(obj, root, 2);
    }

    public abstract void setItem(SettingsPresenter item);

    public abstract void clearItem();
}
