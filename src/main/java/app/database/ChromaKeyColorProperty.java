/*
 * Maps column chromaKeyColor: getValue casts the object to Movie and returns its chromaKeyColor
 * field.
 */
package app.database;

public final class ChromaKeyColorProperty extends orm.Column {
    public ChromaKeyColorProperty(orm.Table table) {
        super(table, "chromaKeyColor");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((Movie) obj).chromaKeyColor;
    }
}
