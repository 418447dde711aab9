package app.database;

/**
 * Column goodsPanelEdge is read from SettingsSnapshot.bannerUrl; other objects fail the cast.
 */
public final class GoodsPanelEdgeColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((SettingsSnapshot) obj).bannerUrl;
    }

    public GoodsPanelEdgeColumn(z1.g_2 family) {
        super(family, "goodsPanelEdge");
    }
}
