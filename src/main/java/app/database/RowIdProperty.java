package app.database;

public final class RowIdProperty extends z1.b_2 {
    public RowIdProperty(z1.g_2 table) {
        super(table, "_rowid_");
    }

    @Override
    public final Object c(Object obj) {
        throw new c2.a_2("Missing @PrimaryKey definition");
    }
}
