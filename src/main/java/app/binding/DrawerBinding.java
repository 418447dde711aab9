/*
 * Abstract binding base for a drawer layout with a QR code label and an included toolbar binding.
 * Subclasses implement setters for a settings presenter and a dashboard presenter. The 3 passed to
 * the superclass is its count of observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.tour.presenter.DashboardPresenter;
import app.tour.presenter.SettingsPresenter;

public abstract class DrawerBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    public final TextView qrCodeText;

    public final ControlBarBinding toolbarBinding;

    public DashboardPresenter drawerModel;

    public SettingsPresenter itemModel;

    public DrawerBinding(Object bindingComponent, View view, DrawerLayout drawer, TextView textView, ControlBarBinding toolbar) {
        super(bindingComponent, view, 3);
        this.drawerLayout = drawer;
        this.qrCodeText = textView;
        this.toolbarBinding = toolbar;
    }

    public abstract void setItemModel(SettingsPresenter item);

    public abstract void setDrawerModel(DashboardPresenter drawer);
}
