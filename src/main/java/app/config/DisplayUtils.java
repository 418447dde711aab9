package app.config;

import android.content.res.Resources;
import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small helpers for texts, colours and sizes shown on screen.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * @param text a text, may be null
     * @return whether the text is null or has no characters
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * @param text a text, may be null
     * @return whether the text is null or holds only white space
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Parses a colour written as RRGGBB or AARRGGBB, with or without a leading '#'.
     *
     * @param hex the colour text
     * @return the colour as an ARGB int
     */
    public static int parseColor(String hex) {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }

    /**
     * The colour of {@code hex} (see {@link #parseColor(String)}) with its alpha replaced.
     *
     * @param hex   the colour text
     * @param alpha opacity from 0.0 (transparent) to 1.0 (opaque)
     * @return the colour as an ARGB int
     */
    public static int colorWithAlpha(String hex, double alpha) {
        int rgb = parseColor(hex) & 0x00FFFFFF;
        return ((int) Math.round(alpha * 255.0d) << 24) | rgb;
    }

    /**
     * @param dp a length in density-independent pixels
     * @return the length in pixels of this device's screen
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * @return the current time in Japan, as "yyyy-MM-dd HH:mm:ss", for the usage logs
     */
    public static String getTokyoTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return format.format(new Date());
    }
}
