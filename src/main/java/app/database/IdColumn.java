package app.database;

/**
 * 获取id
 */
public final class IdColumn extends z1.b_2<InformationEntity, String> {

    /**
     * Column "id" on InformationEntity, holding a String rather than a number.
     */
    public IdColumn(z1.g_2<InformationEntity> table) {
        super(table, "id");
    }

    @Override
    public String c(InformationEntity entity) {
        return entity.id;
    }

}
