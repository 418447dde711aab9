package app.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.NotificationItem;

/**
 * Base binding of item_notice_list: one notification setting with its switch. The item is held in
 * observable slot 0.
 */
public abstract class NoticeItemBinding extends ViewDataBinding {

    /** Turns the notification on and off. */
    public final SwitchCompat noticeSwitch;

    /** The bound setting. */
    public NotificationItem viewModel;

    /**
     * Takes the views the subclass mapped.
     */
    public NoticeItemBinding(Object bindingComponent, View root, SwitchCompat noticeSwitch) {
        super(bindingComponent, root, 1);
        this.noticeSwitch = noticeSwitch;
    }

    /**
     * Sets the bound setting.
     */
    public abstract void setItem(NotificationItem item);
}
