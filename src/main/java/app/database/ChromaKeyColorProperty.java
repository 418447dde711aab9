package app.database;

public final class ChromaKeyColorProperty extends z1.b_2 {
    public ChromaKeyColorProperty(z1.g_2 table) {
        super(table, "chromaKeyColor");
    }

    /**
     * Casts to Movie; any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object obj) {
        return ((Movie) obj).chromaKeyColor;
    }
}
