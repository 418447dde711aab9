package app.database;

public final class SmartArFlagProperty extends z1.b_2 {
    public SmartArFlagProperty(z1.g_2 table) {
        super(table, "smart_ar_flag");
    }

    /**
     * Returns isHidden; casting means a non-ConcertRecord argument throws ClassCastException.
     */
    @Override
    public final Object c(Object obj) {
        return ((ConcertRecord) obj).isHidden;
    }
}
