package app.database;

/**
 * 手动更新日期列信息
 */
public final class ManualUpdateDateColumn extends z1.b_2<ConcertEntity, String> {
    /**
     * Binds the "manualUpdateDate" column to ConcertEntity.manualUpdateDate by name.
     */
    public ManualUpdateDateColumn(z1.g_2<ConcertEntity> table) {
        super(table, "manualUpdateDate");
    }

    @Override
    public String c(ConcertEntity entity) {
        return entity.manualUpdateDate;
    }
}
