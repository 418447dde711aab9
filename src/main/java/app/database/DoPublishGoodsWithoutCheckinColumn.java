package app.database;

/**
 * Column do_publish_goods_without_checkin is read from SerializedEvent.isEnabled; other objects
 * fail the cast.
 */
public final class DoPublishGoodsWithoutCheckinColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((SerializedEvent) obj).isEnabled;
    }

    public DoPublishGoodsWithoutCheckinColumn(z1.g_2 family) {
        super(family, "do_publish_goods_without_checkin");
    }
}
