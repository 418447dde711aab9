package app.database;

public final class EntityIdProperty extends z1.b_2 {
    public EntityIdProperty(z1.g_2 table) {
        super(table, "id");
    }

    @Override
    public final Object c(Object obj) {
        return ((NamedItem) obj).id;
    }
}
