package app.util;

/**
 * Helpers for enum values kept as ints (an event's type, a marker's kind...): value n stands for
 * the constant of ordinal n - 1, and 0 for none.
 */
public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    /**
     * @param value an enum value kept as an int (1 for the first constant)
     * @return its ordinal: 0 for the first constant
     */
    public static int ordinal(int value) {
        return value - 1;
    }

    /**
     * @param count the number of constants of the enum
     * @return its values in order: 1 to count
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
