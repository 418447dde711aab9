package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_qr_code_modal_dialog: either a full-screen image with a close button,
 * or a message panel with a close label. The layout has no variables.
 */
public abstract class QrCodeModalBinding extends ViewDataBinding {

    /** The whole dialog area. */
    public final FrameLayout background;

    /** Holds the image and its close button. */
    public final RelativeLayout imageContainer;

    /** The image. */
    public final ImageView image;

    /** Second view for the image, used in place of image when the fragment asks for it. */
    public final ImageView altImage;

    /** Closes the image. */
    public final ImageView imageCloseButton;

    /** Holds the message panel. */
    public final LinearLayout textContainer;

    /** The message's panel. */
    public final LinearLayout messagePanel;

    /** The message. */
    public final TextView messageText;

    /** Closes the message. */
    public final FrameLayout closeButton;

    /** The close button's label. */
    public final TextView closeLabel;

    /**
     * Takes the views the subclass mapped.
     */
    public QrCodeModalBinding(Object bindingComponent, View root, FrameLayout background, RelativeLayout imageContainer,
            ImageView image, ImageView altImage, ImageView imageCloseButton, LinearLayout textContainer,
            LinearLayout messagePanel, TextView messageText, FrameLayout closeButton, TextView closeLabel) {
        super(bindingComponent, root, 0);
        this.background = background;
        this.imageContainer = imageContainer;
        this.image = image;
        this.altImage = altImage;
        this.imageCloseButton = imageCloseButton;
        this.textContainer = textContainer;
        this.messagePanel = messagePanel;
        this.messageText = messageText;
        this.closeButton = closeButton;
        this.closeLabel = closeLabel;
    }
}
