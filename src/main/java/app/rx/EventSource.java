package app.rx;

public interface EventSource<T> {
    /**
     * Accepts subscribers of T or of any supertype of T.
     */
    void subscribe(EventSubscriber<? super T> subscriber);
}
