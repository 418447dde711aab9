package app.database;

public final class UseBackgroundColorProperty extends z1.b_2 {
    public UseBackgroundColorProperty(z1.g_2 table) {
        super(table, "use_background_color");
    }

    /**
     * Returns isArchived; casting means a non-GoodsItem argument throws ClassCastException.
     */
    @Override
    public final Object c(Object obj) {
        return ((GoodsItem) obj).isArchived;
    }
}
