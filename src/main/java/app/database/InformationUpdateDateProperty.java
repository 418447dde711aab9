package app.database;

public final class InformationUpdateDateProperty extends z1.b_2 {
    public InformationUpdateDateProperty(z1.g_2 table) {
        super(table, "informationUpdateDate");
    }

    /**
     * Casts to ConcertEntity; any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object obj) {
        return ((ConcertEntity) obj).informationUpdateDate;
    }
}
