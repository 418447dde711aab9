package app.di;

/**
 * Marks a scoped value that is not stored yet, like {@link LazyScopedProvider#UNINITIALIZED}; a
 * cached value of this type is never compared with a new one.
 */
public final class ReentrantSentinel {

    /**
     * Creates a sentinel.
     */
    public ReentrantSentinel() {
    }
}
