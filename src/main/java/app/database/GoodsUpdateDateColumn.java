package app.database;

/**
 * Column "goodsUpdateDate" on ConcertEntity, held as a String.
 */
public final class GoodsUpdateDateColumn extends z1.b_2<ConcertEntity, String> {
    public GoodsUpdateDateColumn(z1.g_2<ConcertEntity> table) {
        super(table, "goodsUpdateDate");
    }

    @Override
    public String c(ConcertEntity entity) {
        return entity.goodsUpdateDate;
    }
}
