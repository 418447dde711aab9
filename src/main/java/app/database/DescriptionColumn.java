/*
 * Maps the description column to ConcertRecord entities; getValue returns the record's address
 * field.
 */
package app.database;

public final class DescriptionColumn extends orm.Column {
    public DescriptionColumn(orm.Table table) {
        super(table, "description");
    }

    @Override
    public final Object getValue(Object entity) {
        ConcertRecord concertInfo = (ConcertRecord) entity;
        return concertInfo.address;
    }
}
