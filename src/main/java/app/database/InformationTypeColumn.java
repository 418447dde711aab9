package app.database;

/**
 * Column "informationType" on InformationEntity, held as a String.
 */
public final class InformationTypeColumn extends z1.b_2<InformationEntity, String> {
    public InformationTypeColumn(z1.g_2<InformationEntity> table) {
        super(table, "informationType");
    }

    @Override
    public String c(InformationEntity entity) {
        return entity.informationType;
    }
}
