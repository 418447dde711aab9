/*
 * Updater bound to one GoodsImageTableInfo, which getTable reports to the base class; the copy
 * constructor and clone both carry that same table into the copy.
 */
package app.database;

/**
 * 数据库查询的构建类
 */
public final class EntityQuery extends query.Updater<PurchaseRecord, EntityQuery> {
    public final GoodsImageTableInfo table;

    public EntityQuery(query.Connection rawQuery, GoodsImageTableInfo table) {
        super(rawQuery);
        this.table = table;
    }

    public EntityQuery(EntityQuery query) {
        super(query);
        this.table = query.table;
    }

    @Override
    public orm.Table<PurchaseRecord> getTable() {
        return table;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new EntityQuery(this);
    }

}
