package app.database;

/**
 * Column "group_id"; GoodsItem.groupId is an Integer and may be null.
 */
public final class GroupIdColumn extends z1.b_2<GoodsItem, Integer> {
    public GroupIdColumn(z1.g_2<GoodsItem> table) {
        super(table, "group_id");
    }

    @Override
    public Integer c(GoodsItem entity) {
        return entity.groupId;
    }
}
