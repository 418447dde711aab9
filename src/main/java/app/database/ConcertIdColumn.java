package app.database;

/**
 * Column "id" on ConcertEntity, holding a String identifier.
 */
public final class ConcertIdColumn extends z1.b_2<ConcertEntity, String> {
    public ConcertIdColumn(z1.g_2<ConcertEntity> table) {
        super(table, "id");
    }

    @Override
    public String c(ConcertEntity entity) {
        return entity.id;
    }
}
