package app.database;

public final class BackgroundColorProperty extends z1.b_2 {
    public BackgroundColorProperty(z1.g_2 table) {
        super(table, "background_color");
    }

    @Override
    public final Object c(Object obj) {
        return ((GoodsItem) obj).sortKey;
    }
}
