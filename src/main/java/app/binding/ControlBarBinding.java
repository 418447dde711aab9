/*
 * Abstract data-binding base for a control bar. The constructor stores the bar's buttons and label
 * in public final fields, and a concrete subclass provides setItemModel to attach a
 * SettingsPresenter. MainDrawerBinding casts its included toolbar to this type and pushes its own
 * item model into it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tour.presenter.SettingsPresenter;

public abstract class ControlBarBinding extends ViewDataBinding
{
    public final ImageButton backButton;
    public final Button mapButton;
    public final ImageButton nextButton;
    public final ImageButton shareButton;
    public final Button cancelButton;
    public final ImageButton favoriteButton;
    public final Button reserveButton;
    public final ImageButton prevButton;
    public final Button ticketButton;
    public final TextView labelText;

    /**
     * Not assigned anywhere in this class, so it stays null until an implementation of
     * setItemModel or another caller sets it.
     */
    public SettingsPresenter itemModel;

    /**
     * Parameter order differs from field order: back, favorite, ticket, share, cancel, reserve,
     * next, prev, map, label. Positional callers must follow this list.
     */
    public ControlBarBinding(final Object dataBindingComponent, final View root, final ImageButton backButton, final ImageButton favoriteButton, final Button ticketButton, final ImageButton shareButton, final Button cancelButton, final Button reserveButton, final ImageButton nextButton, final ImageButton prevButton, final Button mapButton, final TextView labelText)
    {
        // Reserves one local observable slot in ViewDataBinding, where a subclass can register its
        // model.
        super(dataBindingComponent, root, 1);
        this.backButton = backButton;
        this.favoriteButton = favoriteButton;
        this.ticketButton = ticketButton;
        this.shareButton = shareButton;
        this.cancelButton = cancelButton;
        this.reserveButton = reserveButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.mapButton = mapButton;
        this.labelText = labelText;
    }

    public abstract void setItemModel(final SettingsPresenter itemModel);
}
