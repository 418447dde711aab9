/*
 * A View subclass with only a one-argument constructor; it adds no behavior.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class PlaceholderView extends View {

    public PlaceholderView(Context context) {
        super(context);
    }

}
