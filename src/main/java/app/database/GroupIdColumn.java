/*
 * Maps GoodsItem's Integer groupId to the group_id column; a null groupId is returned as null.
 */
package app.database;

public final class GroupIdColumn extends orm.Column<GoodsItem, Integer> {
    public GroupIdColumn(orm.Table<GoodsItem> table) {
        super(table, "group_id");
    }

    @Override
    public Integer getValue(GoodsItem entity) {
        return entity.groupId;
    }
}
