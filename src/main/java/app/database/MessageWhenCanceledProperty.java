package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `message_when_canceled`. getValue returns GoodsItem.remark and accepts only GoodsItem
 * objects.
 */
public final class MessageWhenCanceledProperty extends Column {
    public MessageWhenCanceledProperty(Table schema) {
        super(schema, "message_when_canceled");
    }

    @Override
    public final Object getValue(Object obj) {
        GoodsItem goodsItem = (GoodsItem) obj;
        return goodsItem.remark;
    }
}
