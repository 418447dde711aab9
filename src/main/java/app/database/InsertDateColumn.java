package app.database;

/**
 * Column "insertDate" on InformationEntity, kept as a String.
 */
public final class InsertDateColumn extends z1.b_2<InformationEntity, String> {
    public InsertDateColumn(z1.g_2<InformationEntity> table) {
        super(table, "insertDate");
    }

    @Override
    public String c(InformationEntity entity) {
        return entity.insertDate;
    }
}
