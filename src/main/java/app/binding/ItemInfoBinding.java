/*
 * Abstract data-binding base for an item info row that stores an icon and name, description and
 * price texts, and reserves one observable slot for an ActivityEventHandler model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;

public abstract class ItemInfoBinding extends ViewDataBinding
{
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView descText;
    public final TextView priceText;

    public ActivityEventHandler stateModel;

    public ItemInfoBinding(final Object dataBindingComponent, final View root, final ImageView iconImage, final TextView nameText, final TextView descText, final TextView priceText)
    {
        super(dataBindingComponent, root, 1);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.descText = descText;
        this.priceText = priceText;
    }

    /**
     * Takes the same type as stateModel, though this class never assigns that field; an
     * implementation decides what it sets.
     */
    public abstract void setGoodsItem(final ActivityEventHandler stateModel);
}
