/*
 * Wraps a Provider so that the first get() runs the delegate once under a lock, and each later
 * call returns the cached object. The class also serves as a dagger Lazy. wrapProvider avoids
 * wrapping a provider twice. checkCycle rejects a recursive get() that produced a different value.
 */
package app.di;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Obtains the instance from the delegate once, using double-checked locking, and returns that
 * same instance afterwards.
 */
public final class LazyScopedProvider<T> implements Provider<T>, Lazy<T> {
    /**
     * Sentinel meaning no value is cached yet. It is compared by identity, so no real instance can
     * equal it.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public LazyScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> wrapProvider(P delegate) {
        // A provider that is already wrapped is returned as is, so scoping is not layered and the
        // delegate still runs once.
        if (delegate instanceof LazyScopedProvider) {
            return delegate;
        }
        return new LazyScopedProvider<>(delegate);
    }

    public static Object checkCycle(Object expected, Object actual) {
        // Both UNINITIALIZED and dagger's MemoizedSentinel count as empty, so only a real earlier
        // value can conflict with actual. When there is no conflict, actual is returned unchanged.
        boolean isInitialized = (expected != UNINITIALIZED && !(expected instanceof dagger.internal.MemoizedSentinel));
        if (isInitialized && expected != actual) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + expected
                            + " & "
                            + actual
                            + ". This is likely due to a circular dependency.");
        }
        return actual;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // First read is done without the lock, so once instance holds a value, callers skip
        // synchronization. instance is volatile, so this read sees a fully published value.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have finished initialization
                // between the first check and taking the lock.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // The lock is reentrant, so if the delegate called get() recursively on this
                    // thread, instance may already hold a value here. checkCycle throws when that
                    // value differs from result. If the delegate throws, instance stays
                    // UNINITIALIZED and the next call tries again.
                    checkCycle(instance, result);
                    instance = result;

                    // The delegate is no longer needed once the instance is cached.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
