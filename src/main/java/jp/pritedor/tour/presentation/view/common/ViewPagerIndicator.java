/*
 * Draws a horizontal, centered row of radio buttons that act as non-clickable page dots. populate
 * rebuilds one button per page, records the count and selects the first. setCurrentPosition uses
 * that count to reset every dot to the outlined drawable and then gives the chosen one the filled
 * drawable.
 */
package jp.pritedor.tour.presentation.view.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.data2.ThemeColors;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public class ViewPagerIndicator extends RadioGroup {

    public int pageCount;

    private Drawable getNotSelectedDrawable() {
        // Sets a transparent fill and a 2-pixel stroke in the theme's border color on a fresh load
        // of indicator_background.
        GradientDrawable drawable = (GradientDrawable) GoodsApplication.instance.getDrawable(R.drawable.indicator_background);
        if (drawable != null) {
            ThemeColors colors = ThemeColors.Holder.INSTANCE;
            drawable.setColor(colors.transparent.value);
            drawable.setStroke(2, colors.border.value);
        }
        return drawable;
    }

    private Drawable getSelectedDrawable() {
        GradientDrawable drawable = (GradientDrawable) GoodsApplication.instance.getDrawable(R.drawable.indicator_background);
        if (drawable != null) {
            // mutate() gives this instance its own state, so filling it does not recolor other
            // drawables loaded from the same resource.
            drawable = (GradientDrawable) drawable.mutate();
            ThemeColors colors = ThemeColors.Holder.INSTANCE;
            drawable.setColor(colors.border.value);
        }
        return drawable;
    }

    public final void populate(int count, boolean showTitle)
    {
        removeAllViews();

        // Kept so that setCurrentPosition knows how many children to reset.
        pageCount = count;

        for (int index = 0; index < count; ++index) {
            RadioButton newButton = new RadioButton(getContext());
            newButton.setFocusable(false);
            newButton.setClickable(false);
            newButton.setBackground(getNotSelectedDrawable());
            newButton.setButtonDrawable(null);

            DisplayMetrics metrics = GoodsApplication.instance.getResources().getDisplayMetrics();
            // setWidth takes raw pixels, so the width is not scaled by density. The height
            // truncates density before multiplying: at density 2.625, (int) gives 2 and the height
            // is 8*2*2 = 32 px.
            newButton.setWidth(showTitle ? 60 : 40);
            newButton.setHeight(8 * 2 * (int) metrics.density);

            addView(newButton);
        }

        // 初期状態
        if (count > 0) {
            // Guarded because with no children getChildAt(0) returns null and the selection below
            // would fail.
            setCurrentPosition(0);
        }
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // レイアウトの設定
        setOrientation(RadioGroup.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setCurrentPosition(int current) {
        // current must be within 0..pageCount-1, since getChildAt returns null outside that range
        // and the cast button is then used directly.
        for (int index = 0; index < pageCount; ++index) {
            RadioButton button = (RadioButton) getChildAt(index);
            button.setBackground(getNotSelectedDrawable());
            button.setButtonDrawable(null);
        }

        RadioButton button = (RadioButton) getChildAt(current);
        button.setBackground(getSelectedDrawable());
        button.setButtonDrawable(null);
    }
}
