package app.database;

/**
 * Column "linkUrl" on InformationEntity, read from linkUrl.
 */
public final class LinkUrlColumn extends z1.b_2<InformationEntity, String> {
    public LinkUrlColumn(z1.g_2<InformationEntity> table) {
        super(table, "linkUrl");
    }

    @Override
    public String c(InformationEntity entity) {
        return entity.linkUrl;
    }
}
