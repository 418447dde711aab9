package app.database;

public final class NewGoodsFlagProperty extends z1.b_2 {
    public NewGoodsFlagProperty(z1.g_2 table) {
        super(table, "new_goods_flag");
    }

    @Override
    public final Object c(Object obj) {
        return ((ConcertRecord) obj).isPublished;
    }
}
