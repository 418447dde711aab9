package app.database;

/**
 * Column after_image_update_date_before is read from SerializedEvent.timestamp; other objects fail
 * the cast.
 */
public final class AfterImageUpdateDateBeforeColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((SerializedEvent) obj).timestamp;
    }

    public AfterImageUpdateDateBeforeColumn(z1.g_2 family) {
        super(family, "after_image_update_date_before");
    }
}
