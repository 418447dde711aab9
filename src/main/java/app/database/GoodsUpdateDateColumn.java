/*
 * Supplies the ORM with the Long value of a ConcertEntity's goodsUpdateDate field under the
 * matching column name.
 */
package app.database;

/**
 * Column "goodsUpdateDate" on ConcertEntity.
 */
public final class GoodsUpdateDateColumn extends orm.Column<ConcertEntity, Long> {
    public GoodsUpdateDateColumn(orm.Table<ConcertEntity> table) {
        super(table, "goodsUpdateDate");
    }

    @Override
    public Long getValue(ConcertEntity entity) {
        return entity.goodsUpdateDate;
    }
}
