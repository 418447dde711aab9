package app.database;

public final class ChromaKeyProperty extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((Movie) obj).chromaKey;
    }

    public ChromaKeyProperty(z1.g_2 table) {
        super(table, "chromaKey");
    }
}
