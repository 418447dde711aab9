/*
 * A minimal publisher contract that hands a Reactive Streams Subscriber to the source. Because the
 * parameter is Subscriber<? super T>, a subscriber typed to any supertype of T is accepted.
 */
package app.rx;

import org.reactivestreams.Subscriber;

public interface EventSource<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
