/*
 * Process-wide theme palette of named colors, each stored as a hex string plus a parsed ARGB int.
 * The single instance is created lazily through Holder. applyColors fills twenty-one colors from a
 * settings snapshot and six fixed ones, once; later calls do nothing. Snapshot values are supplied
 * without a leading '#': most are RRGGBB-style hex that gets '#' prepended, and one is RRGGBBAA
 * that is reordered to put alpha first.
 */
package app.data2;

import android.graphics.Color;

import app.config.DisplayUtils;
import app.database.SettingsSnapshot;

import java.util.Objects;

public final class ThemeColors extends DisposableHolder {
    /**
     * Every color starts as opaque black until applyColors runs.
     */
    public ColorValue background = new ColorValue();
    public ColorValue black = new ColorValue();
    public ColorValue border = new ColorValue();
    public ColorValue disabled = new ColorValue();
    public ColorValue divider = new ColorValue();
    public ColorValue error = new ColorValue();
    public ColorValue grey = new ColorValue();
    public ColorValue highlight = new ColorValue();
    public ColorValue hint = new ColorValue();
    public ColorValue lightGrey = new ColorValue();
    public ColorValue onBackground = new ColorValue();
    public ColorValue onError = new ColorValue();
    public ColorValue onPrimary = new ColorValue();
    public ColorValue onSecondary = new ColorValue();
    public ColorValue onSurface = new ColorValue();
    public ColorValue overlay = new ColorValue();
    public ColorValue primary = new ColorValue();
    public ColorValue ripple = new ColorValue();
    public ColorValue secondary = new ColorValue();
    public ColorValue selected = new ColorValue();
    public ColorValue shadow = new ColorValue();
    public ColorValue surface = new ColorValue();
    public ColorValue tint = new ColorValue();
    public ColorValue translucentDark = new ColorValue();
    public ColorValue transparent = new ColorValue();
    public ColorValue unselected = new ColorValue();
    /**
     * Set only after every color has parsed, so a call that throws part way leaves this false and
     * a later call reapplies all colors.
     */
    public boolean upd = false;
    public ColorValue white = new ColorValue();

    // Holds the single shared instance
    public static final class Holder {
        /**
         * Created on first access to Holder; JVM class initialization makes that happen once even
         * across threads.
         */
        public static final ThemeColors INSTANCE = new ThemeColors();

        private Holder() {
        }
    }

    public static final class ColorValue {
        /**
         * The default int comes from DisplayUtils.colorWithAlpha with full alpha, matching the
         * default hex.
         */
        public int value = DisplayUtils.colorWithAlpha("#000000", 1.0d);
        public String hex = "#000000";

        /**
         * With prependHash, "1A2B3C" becomes "#1A2B3C" before parsing. Color.parseColor throws
         * IllegalArgumentException for strings it cannot parse, and a null hex makes the
         * StringBuilder constructor throw NullPointerException; either leaves the value unchanged.
         */
        public static void setColor(ColorValue colorValue, String hex, boolean prependHash) {
            Objects.requireNonNull(colorValue);
            StringBuilder sb = new StringBuilder(hex);
            if (prependHash) {
                sb.insert(0, "#");
            }
            colorValue.hex = sb.toString();
            colorValue.value = Color.parseColor(colorValue.hex);
        }

        // Turns "RRGGBBAA" into "#AARRGGBB"
        public static void setColorAlphaFirst(ColorValue colorValue, String hex) {
            Objects.requireNonNull(colorValue);
            // Trace for "11223344": substring(6) is "44", deleting 6 to 8 leaves "112233",
            // inserting gives "44112233", and the '#' gives "#44112233". Input shorter than six
            // characters makes substring throw.
            StringBuilder sb = new StringBuilder(hex);
            String substring = sb.substring(6);
            sb.delete(6, 8);
            sb.insert(0, substring);
            sb.insert(0, "#");
            colorValue.hex = sb.toString();
            colorValue.value = Color.parseColor(colorValue.hex);
        }
    }

    /**
     * Private so Holder is the only way to get an instance.
     */
    private ThemeColors() {
    }

    public final void applyColors(SettingsSnapshot settingsSnapshot) {
        if (this.upd) {
            return;
        }
        // Each snapshot value is written to hex and then passed through setColor, which rebuilds
        // hex with the '#' added and parses it.
        ColorValue colorValue = this.surface;
        colorValue.hex = settingsSnapshot.title;
        ColorValue.setColor(colorValue, colorValue.hex, true);
        ColorValue colorValue2 = this.onSurface;
        colorValue2.hex = settingsSnapshot.subtitle;
        ColorValue.setColor(colorValue2, colorValue2.hex, true);
        ColorValue colorValue3 = this.primary;
        colorValue3.hex = settingsSnapshot.code;
        ColorValue.setColor(colorValue3, colorValue3.hex, true);
        ColorValue colorValue4 = this.onPrimary;
        colorValue4.hex = settingsSnapshot.label;
        ColorValue.setColor(colorValue4, colorValue4.hex, true);
        ColorValue colorValue5 = this.secondary;
        colorValue5.hex = settingsSnapshot.caption;
        ColorValue.setColor(colorValue5, colorValue5.hex, true);
        ColorValue colorValue6 = this.onSecondary;
        colorValue6.hex = settingsSnapshot.version;
        ColorValue.setColor(colorValue6, colorValue6.hex, true);
        ColorValue colorValue7 = this.background;
        colorValue7.hex = settingsSnapshot.iconName;
        ColorValue.setColor(colorValue7, colorValue7.hex, true);
        ColorValue colorValue8 = this.onBackground;
        colorValue8.hex = settingsSnapshot.colorCode;
        ColorValue.setColor(colorValue8, colorValue8.hex, true);
        ColorValue colorValue9 = this.error;
        colorValue9.hex = settingsSnapshot.secondaryMain;
        ColorValue.setColor(colorValue9, colorValue9.hex, true);
        ColorValue colorValue10 = this.onError;
        colorValue10.hex = settingsSnapshot.generalBg;
        ColorValue.setColor(colorValue10, colorValue10.hex, true);
        ColorValue colorValue11 = this.divider;
        colorValue11.hex = settingsSnapshot.generalMain;
        ColorValue.setColor(colorValue11, colorValue11.hex, true);
        ColorValue colorValue12 = this.hint;
        colorValue12.hex = settingsSnapshot.generalSub;
        ColorValue.setColor(colorValue12, colorValue12.hex, true);
        ColorValue colorValue13 = this.disabled;
        colorValue13.hex = settingsSnapshot.startTime;
        ColorValue.setColor(colorValue13, colorValue13.hex, true);
        ColorValue colorValue14 = this.shadow;
        colorValue14.hex = settingsSnapshot.endTime;
        ColorValue.setColor(colorValue14, colorValue14.hex, true);
        ColorValue colorValue15 = this.border;
        colorValue15.hex = settingsSnapshot.bannerName;
        ColorValue.setColor(colorValue15, colorValue15.hex, true);
        ColorValue colorValue16 = this.highlight;
        colorValue16.hex = settingsSnapshot.bannerUrl;
        ColorValue.setColor(colorValue16, colorValue16.hex, true);
        ColorValue colorValue17 = this.selected;
        colorValue17.hex = settingsSnapshot.footerText;
        ColorValue.setColor(colorValue17, colorValue17.hex, true);
        ColorValue colorValue18 = this.unselected;
        colorValue18.hex = settingsSnapshot.headerText;
        // Only this color reads its snapshot value in RRGGBBAA form and uses the alpha-first
        // conversion.
        ColorValue.setColorAlphaFirst(colorValue18, colorValue18.hex);
        ColorValue colorValue19 = this.ripple;
        colorValue19.hex = settingsSnapshot.menuName;
        ColorValue.setColor(colorValue19, colorValue19.hex, true);
        ColorValue colorValue20 = this.overlay;
        colorValue20.hex = settingsSnapshot.menuUrl;
        ColorValue.setColor(colorValue20, colorValue20.hex, true);
        ColorValue colorValue21 = this.tint;
        colorValue21.hex = settingsSnapshot.noteText;
        ColorValue.setColor(colorValue21, colorValue21.hex, true);
        // fixed colors
        this.transparent.hex = "#00000000";
        // Fixed values already start with '#', so prependHash is false; "#00000000" has alpha 00,
        // making it fully transparent.
        ColorValue.setColor(this.transparent, "#00000000", false);
        this.black.hex = "#000000";
        ColorValue.setColor(this.black, "#000000", false);
        this.white.hex = "#FFFFFF";
        ColorValue.setColor(this.white, "#FFFFFF", false);
        this.grey.hex = "#9F9D9A";
        ColorValue.setColor(this.grey, "#9F9D9A", false);
        this.translucentDark.hex = "#4D202020";
        ColorValue.setColor(this.translucentDark, "#4D202020", false);
        this.lightGrey.hex = "#DCDCDC";
        ColorValue.setColor(this.lightGrey, "#DCDCDC", false);
        // Marks the palette as applied; nothing resets it, so later snapshots are ignored for the
        // life of the process.
        this.upd = true;
        ThemeColors.class.toString();
    }
}
