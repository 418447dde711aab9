package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_qr_create_confirm: a panel with a message and two buttons over a
 * translucent background. The layout has no variables.
 */
public abstract class QrCreateConfirmBinding extends ViewDataBinding {

    /** The whole dialog area. */
    public final RelativeLayout background;

    /** Makes the QR code. */
    public final TextView confirmButton;

    /** The panel holding the message and the buttons. */
    public final LinearLayout panel;

    /** Closes the dialog without making the QR code. */
    public final TextView cancelButton;

    /** Line above the buttons. */
    public final View firstDivider;

    /** Line between the buttons. */
    public final View secondDivider;

    /** The question. */
    public final TextView messageText;

    /**
     * Takes the views the subclass mapped.
     */
    public QrCreateConfirmBinding(Object bindingComponent, View root, RelativeLayout background, TextView confirmButton,
            LinearLayout panel, TextView cancelButton, View firstDivider, View secondDivider, TextView messageText) {
        super(bindingComponent, root, 0);
        this.background = background;
        this.confirmButton = confirmButton;
        this.panel = panel;
        this.cancelButton = cancelButton;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.messageText = messageText;
    }
}
