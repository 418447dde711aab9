package app.database;

/**
 * Column "id" on ConcertEntity, the AUTOINCREMENT key.
 */
public final class ConcertIdColumn extends orm.Column<ConcertEntity, Long> {
    public ConcertIdColumn(orm.Table<ConcertEntity> table) {
        super(table, "id");
    }

    @Override
    public Long getValue(ConcertEntity entity) {
        return entity.id;
    }
}
