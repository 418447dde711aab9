/*
 * Toolbar that takes the theme's toolbar style and always measures with zero bottom padding.
 */
package jp.pritedor.tour.presentation.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import jp.pritedor.tour.kinkikids.R;

public class CustomToolbar extends androidx.appcompat.widget.Toolbar {
    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.toolbarStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resetting the padding before every measure discards any bottom padding from XML, the
        // style or earlier code; left, top and right are kept.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
