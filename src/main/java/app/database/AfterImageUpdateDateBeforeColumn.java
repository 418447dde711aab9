package app.database;

/**
 * Column after_image_update_date_before is read from SerializedEvent.afterImageUpdateDateBefore;
 * other objects fail
 * the cast.
 */
public final class AfterImageUpdateDateBeforeColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((SerializedEvent) obj).afterImageUpdateDateBefore;
    }

    public AfterImageUpdateDateBeforeColumn(orm.Table family) {
        super(family, "after_image_update_date_before");
    }
}
