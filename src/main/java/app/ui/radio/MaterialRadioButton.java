/*
 * Radio button that can tint its button with colors derived from the theme. The constructor reads
 * an explicit buttonTint and the useMaterialThemeColors flag. On attach, the theme tint is applied
 * only when the flag is set and no tint exists, and setUseMaterialThemeColors switches it later.
 * The tint list is built lazily from three theme colors and cached on the view.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.theme.ThemeOverlayHelper;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

import jp.pritedor.tour.kinkikids.R;

import ui.theme.ThemeColors;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Four state rows covering every combination of the two state ids being present or negated.
     * getMaterialThemeColorsTintList fills its colors array in this row order, and ColorStateList
     * uses the first row that matches.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};

    /**
     * Built on first need and reused by every later call to setUseMaterialThemeColors(true).
     */
    public ColorStateList materialThemeColorsTintList;

    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The context is wrapped with a theme overlay before it reaches the superclass, using the
        // same default attribute and style as the attribute read below.
        super(ThemeOverlayHelper.wrapWithOverlay(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        // getContext() returns the context the superclass kept, so attributes resolve against the
        // wrapped theme rather than the raw argument.
        Context context2 = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An XML buttonTint is applied right away. Once it is set, onAttachedToWindow does not
        // replace it with theme colors.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            ColorStateList tintList = MaterialResources.getColorStateList(context2, attributes, R.styleable.MaterialRadioButton_buttonTint);
            setButtonTintList(tintList);
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray must be recycled after use and not read again.
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied on attach only when the flag is on and no tint exists, so an
        // explicit tint takes precedence.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeColorsTintList == null) {
            int colorControlActivated = ThemeColors.resolveViewAttr(this, R.attr.colorControlActivated);
            int colorOnSurface = ThemeColors.resolveViewAttr(this, R.attr.colorOnSurface);
            int colorSurface = ThemeColors.resolveViewAttr(this, R.attr.colorSurface);
            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];
            // colors[i] pairs with states[i]. Row 0 uses colorControlActivated at fraction 1.0,
            // row 1 uses colorOnSurface at 0.54, and rows 2 and 3 use colorOnSurface at 0.38, each
            // passed to blendColorAlpha with colorSurface.
            colors[0] = ThemeColors.blendColorAlpha(colorSurface, colorControlActivated, 1.0f);
            colors[1] = ThemeColors.blendColorAlpha(colorSurface, colorOnSurface, 0.54f);
            colors[2] = ThemeColors.blendColorAlpha(colorSurface, colorOnSurface, 0.38f);
            colors[3] = ThemeColors.blendColorAlpha(colorSurface, colorOnSurface, 0.38f);
            this.materialThemeColorsTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeColorsTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes the tint entirely, including one that came from XML.
            setButtonTintList((ColorStateList) null);
        }
    }
}
