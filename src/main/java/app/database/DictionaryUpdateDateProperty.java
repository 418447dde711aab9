package app.database;

public final class DictionaryUpdateDateProperty extends z1.b_2 {
    public DictionaryUpdateDateProperty(z1.g_2 table) {
        super(table, "dictionaryUpdateDate");
    }

    @Override
    public final Object c(Object obj) {
        return ((ConcertEntity) obj).dictionaryUpdateDate;
    }
}
