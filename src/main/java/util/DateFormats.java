package util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. Times are Unix timestamps in seconds, as the server sends them, and are
 * shown in Japan time.
 */
public final class DateFormats {

    private DateFormats() {
    }

    private static final TimeZone TOKYO = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * @param pattern a SimpleDateFormat pattern
     * @return a new format of the pattern, in Japanese and Japan time
     */
    public static DateFormat getFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.JAPAN);
        format.setTimeZone(TOKYO);
        return format;
    }

    /**
     * @param seconds a timestamp in seconds
     * @return the moment as a Date
     */
    public static Date toDate(long seconds) {
        return new Date(seconds * 1000L);
    }

    /**
     * @return the current time as a timestamp in seconds
     */
    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * @param seconds a timestamp in seconds
     * @return its day in Japan as a number yyyyMMdd, so that later days are larger
     */
    public static long toDayIndex(long seconds) {
        return Long.parseLong(getFormat("yyyyMMdd").format(toDate(seconds)));
    }

    /**
     * @return today in Japan as a number yyyyMMdd (see {@link #toDayIndex(long)})
     */
    public static long today() {
        return toDayIndex(now());
    }

    /**
     * @param seconds a timestamp in seconds
     * @return date and time, e.g. "2024年5月1日 18:30"
     */
    public static String format(Long seconds) {
        return getFormat("yyyy年M月d日 H:mm").format(toDate(seconds));
    }

    /**
     * @param seconds a timestamp in seconds
     * @return the date with its weekday, e.g. "5月1日(水)"
     */
    public static String formatDate(long seconds) {
        return getFormat("M月d日(E)").format(toDate(seconds));
    }

    /**
     * @param seconds a timestamp in seconds
     * @return the time of day, e.g. "18:30"
     */
    public static String formatTime(Long seconds) {
        return getFormat("H:mm").format(toDate(seconds));
    }
}
