package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `message_when_canceled`. c() returns GoodsItem.remark and accepts only GoodsItem objects.
 */
public final class MessageWhenCanceledProperty extends b_2 {
    public MessageWhenCanceledProperty(g_2 schema) {
        super(schema, "message_when_canceled");
    }

    @Override
    public final Object c(Object obj) {
        GoodsItem goodsItem = (GoodsItem) obj;
        return goodsItem.remark;
    }
}
