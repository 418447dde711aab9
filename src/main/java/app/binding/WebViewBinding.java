/*
 * Abstract binding that holds a page's WebView and the settings presenter a subclass stores
 * through setItem; refreshWeb is left for subclasses to define.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.tour.presenter.SettingsPresenter;

public abstract class WebViewBinding extends ViewDataBinding {
    /**
     * Stays null until setItem stores a presenter.
     */
    public SettingsPresenter item;
    public final WebView webView;

    public WebViewBinding(Object obj, View view, WebView webView) {
        // The 2 is the local field count; WebPageBinding.onFieldChange handles ids 0 and 1.
        super(obj, view, 2);
        this.webView = webView;
    }

    public abstract void setItem(SettingsPresenter item);

    public abstract void refreshWeb();
}
