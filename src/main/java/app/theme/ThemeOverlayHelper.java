package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import jp.pritedor.tour.kinkikids.R;

/**
 * Themeを上書きする
 */
public final class ThemeOverlayHelper {

    // Theme
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    // MaterialTheme
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    private ThemeOverlayHelper() {
    }

    /**
     * Returns a ContextThemeWrapper carrying the materialThemeOverlay found in the attributes or
     * default style, or the given context unchanged when none is set.
     */
    public static Context wrapWithOverlay(Context context, AttributeSet inputAttributes, int defaultStyleAttr, int defaultStyleRes) {
        TypedArray typedArray;
        // Obtain the style overlay
        typedArray = context.obtainStyledAttributes(inputAttributes, overlayAttrs, defaultStyleAttr, defaultStyleRes);

        int overlayResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // An existing ContextThemeWrapper with the same overlay is not wrapped again, so nested
        // calls do not stack the overlay.
        final boolean isOverlaid = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;

        if (overlayResId != 0 && !isOverlaid) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayResId);

            // Read through the caller's context without a default style.
            typedArray = context.obtainStyledAttributes(inputAttributes, themeAttrs);
            int androidThemeId = typedArray.getResourceId(0, 0);
            int appThemeId = typedArray.getResourceId(1, 0);
            typedArray.recycle();
            // Prefer the android:theme attribute if present
            int theme = androidThemeId != 0 ? androidThemeId : appThemeId;

            // If we have an app or platform theme, apply it...
            if (theme != 0) {
                // With force set to true, the view's own theme overrides values from the overlay.
                themedContext.getTheme().applyStyle(theme, true);
            }
            return themedContext;
        }
        return context;
    }
}
