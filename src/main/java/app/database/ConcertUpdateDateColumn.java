/*
 * Supplies the ORM with the Long value of a ConcertEntity's concertUpdateDate field, under the
 * column name passed to the superclass.
 */
package app.database;

/**
 * Column "concertUpdateDate" on ConcertEntity.
 */
public final class ConcertUpdateDateColumn extends orm.Column<ConcertEntity, Long> {
    public ConcertUpdateDateColumn(orm.Table<ConcertEntity> table) {
        super(table, "concertUpdateDate");
    }

    @Override
    public Long getValue(ConcertEntity entity) {
        return entity.concertUpdateDate;
    }
}
