package app.database;

/**
 * 数据库查询的构建类
 */
public final class EntityQuery extends h2.f_2<PurchaseRecord, EntityQuery> {
    public final GoodsImageTableInfo table;

    public EntityQuery(h2.d_2 rawQuery, GoodsImageTableInfo table) {
        super(rawQuery);
        this.table = table;
    }

    public EntityQuery(EntityQuery query) {
        super(query);
        this.table = query.table;
    }

    @Override
    public z1.g_2<PurchaseRecord> c() {
        return table;
    }

    /**
     * Copies through the copy constructor, so the table reference is shared and
     * CloneNotSupportedException never arises.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new EntityQuery(this);
    }

}
