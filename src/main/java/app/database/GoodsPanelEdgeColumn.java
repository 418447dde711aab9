/*
 * Column goodsPanelEdge reads SettingsSnapshot.bannerUrl; objects of any other type fail the cast.
 */
package app.database;

public final class GoodsPanelEdgeColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((SettingsSnapshot) obj).bannerUrl;
    }

    public GoodsPanelEdgeColumn(orm.Table family) {
        super(family, "goodsPanelEdge");
    }
}
