/*
 * Column goodsPanelMain reads SettingsSnapshot.footerText; objects of any other type fail the
 * cast.
 */
package app.database;

public final class GoodsPanelMainColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((SettingsSnapshot) obj).footerText;
    }

    public GoodsPanelMainColumn(orm.Table family) {
        super(family, "goodsPanelMain");
    }
}
