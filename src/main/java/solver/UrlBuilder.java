package solver;

/**
 * Builds paths, URLs and texts from parts.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /**
     * Appends two parts to a builder.
     *
     * @param builder the builder, which may already hold a start
     * @param first   the part appended first
     * @param second  the part appended after it
     * @return the builder's whole text
     */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
