package app.database;

public final class SoundProperty extends z1.b_2 {
    public SoundProperty(z1.g_2 table) {
        super(table, "sound");
    }

    @Override
    public final Object c(Object obj) {
        return ((Movie) obj).sound;
    }
}
