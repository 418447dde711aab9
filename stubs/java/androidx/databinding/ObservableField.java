// Stand-in for androidx.databinding.ObservableField of the data-binding runtime (not served here).
package androidx.databinding;

/**
 * A single observable value: setting a different value notifies the callbacks.
 *
 * @param <T> the type of the value
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    /**
     * Creates a field holding null.
     */
    public ObservableField() {
    }

    /**
     * Returns the current value.
     */
    public T get() {
        return mValue;
    }

    /**
     * Stores the value and notifies the callbacks if it is not the one already held.
     */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
