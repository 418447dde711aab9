/*
 * Abstract binding base for a detail layout. It holds a title, an icon and four text views handed
 * in by a subclass, plus a RecordItem for setItem implementations to bind. The 1 passed to the
 * superclass is its count of observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.RecordItem;

public abstract class DetailBinding extends ViewDataBinding {

    public final TextView fourthText;

    public final ImageView iconImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView titleText;

    public RecordItem viewModel;

    public DetailBinding(Object bindingComponent, View view, TextView title, ImageView icon, TextView first, TextView second, TextView third, TextView fourth) {
        super(bindingComponent, view, 1);
        this.titleText = title;
        this.iconImage = icon;
        this.firstText = first;
        this.secondText = second;
        this.thirdText = third;
        this.fourthText = fourth;
    }

    public abstract void setItem(RecordItem item);
}
