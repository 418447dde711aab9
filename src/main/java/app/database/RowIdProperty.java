/*
 * Maps SQLite's implicit _rowid_ column: getValue throws orm.NoValueException for every object.
 */
package app.database;

public final class RowIdProperty extends orm.Column {
    public RowIdProperty(orm.Table table) {
        super(table, "_rowid_");
    }

    @Override
    public final Object getValue(Object obj) {
        throw new orm.NoValueException("Missing @PrimaryKey definition");
    }
}
