package app.database;

/**
 * Column do_publish_goods_without_checkin is read from
 * SerializedEvent.doPublishGoodsWithoutCheckin; other objects
 * fail the cast.
 */
public final class DoPublishGoodsWithoutCheckinColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((SerializedEvent) obj).doPublishGoodsWithoutCheckin;
    }

    public DoPublishGoodsWithoutCheckinColumn(orm.Table family) {
        super(family, "do_publish_goods_without_checkin");
    }
}
