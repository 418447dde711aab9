package app.handler;

import app.base.BaseViewModel;
import app.data2.ThemeColors;

/**
 * The tour's colours for the layouts of a screen, read from the palette that the tour data set
 * (base, primary, header and general colours of the colour settings).
 */
public final class ActivityEventHandler extends BaseViewModel {

    /**
     * Background of the screen's content (base background colour).
     */
    public int getBackgroundColor() {
        return ThemeColors.Holder.INSTANCE.primary.value;
    }

    /**
     * Text on that background (base main colour).
     */
    public int getTextColor() {
        return ThemeColors.Holder.INSTANCE.onPrimary.value;
    }

    /**
     * Accent text on that background (base caution colour).
     */
    public int getAccentColor() {
        return ThemeColors.Holder.INSTANCE.secondary.value;
    }

    /**
     * Background of buttons (primary background colour).
     */
    public int getButtonColor() {
        return ThemeColors.Holder.INSTANCE.onSecondary.value;
    }

    /**
     * Text of buttons (primary main colour).
     */
    public int getButtonTextColor() {
        return ThemeColors.Holder.INSTANCE.background.value;
    }

    /**
     * Background of whole pages (general background colour).
     */
    public int getPageBackgroundColor() {
        return ThemeColors.Holder.INSTANCE.onError.value;
    }

    /**
     * The tour's main colour, as in the header (header background colour).
     */
    public int getThemeColor() {
        return ThemeColors.Holder.INSTANCE.surface.value;
    }
}
