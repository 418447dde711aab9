package ui.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Theme attribute resolution and color blending helpers.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** Resolves a theme attribute to its integer value (0 if unresolved). */
    public static int resolveAttrData(Context context, int attrResId) {
        TypedValue value = MaterialAttributes.resolve(context, attrResId);
        return value != null ? value.data : 0;
    }

    /** Resolves a theme attribute from a view's own context. */
    public static int resolveViewAttr(View view, int attrResId) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attrResId, view.getClass().getCanonicalName());
    }

    /**
     * Alpha-blends {@code color} over {@code base}, scaling the source alpha by {@code alphaScale}.
     */
    public static int blendColorAlpha(int base, int color, float alphaScale) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, Math.round(alphaScale * Color.alpha(color))), base);
    }
}
