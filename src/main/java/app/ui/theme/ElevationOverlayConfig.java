/*
 * Reads the theme's elevation-overlay settings and the screen density once from a Context and
 * keeps them in final fields.
 */
package app.ui.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import jp.pritedor.tour.kinkikids.R;

import ui.theme.ThemeColors;

public final class ElevationOverlayConfig {
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        TypedValue trackedElevation = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // True only when the attribute resolves to a boolean value with nonzero data; an
        // unresolved or non-boolean attribute leaves the overlay off.
        this.overlayEnabled = trackedElevation != null
                && trackedElevation.type == TypedValue.TYPE_INT_BOOLEAN
                && trackedElevation.data != 0;
        this.overlayColor = ThemeColors.resolveAttrData(context, R.attr.elevationOverlayColor);
        this.surfaceColor = ThemeColors.resolveAttrData(context, R.attr.colorSurface);
        this.density = context.getResources().getDisplayMetrics().density;
    }

}
