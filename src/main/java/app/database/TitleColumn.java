package app.database;

/**
 * Column "title" on InformationEntity, read straight from the title field.
 */
public final class TitleColumn extends z1.b_2<InformationEntity, String> {
    public TitleColumn(z1.g_2<InformationEntity> table) {
        super(table, "title");
    }

    @Override
    public String c(InformationEntity entity) {
        return entity.title;
    }
}
