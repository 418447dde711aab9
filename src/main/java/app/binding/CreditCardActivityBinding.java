package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.tour.presenter.SettingsPresenter;

/**
 * Base binding of activity_credit_card: the card pages' web view under the toolbar, whose model
 * is held in observable slot 0.
 */
public abstract class CreditCardActivityBinding extends ViewDataBinding {

    /** Shows the card registration pages. */
    public final WebView webView;

    /** The toolbar's model. */
    public SettingsPresenter navigationViewModel;

    /**
     * Takes the views the subclass mapped.
     */
    public CreditCardActivityBinding(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, 1);
        this.webView = webView;
    }

    /**
     * Sets the toolbar's model.
     */
    public abstract void setNavigationViewModel(SettingsPresenter navigationViewModel);
}
