/*
 * Maps column chromaKey: getValue casts its argument to Movie and returns its chromaKey field.
 */
package app.database;

public final class ChromaKeyProperty extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((Movie) obj).chromaKey;
    }

    public ChromaKeyProperty(orm.Table table) {
        super(table, "chromaKey");
    }
}
