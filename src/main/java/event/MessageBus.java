package event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: every posted object goes to the subscribers of its class. The application holds one
 * for push messages, and each view model holds its own for the events of its screen.
 */
public final class MessageBus {
    /**
     * Serialized, so post may be called from any thread.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    /**
     * Sends the event to the current subscribers. Nothing is kept for later subscribers.
     */
    public void post(Object event) {
        this.subject.onNext(event);
    }

    /**
     * The events posted from now on that are instances of the given class.
     */
    public <T> Observable<T> toObservable(Class<T> eventClass) {
        return this.subject.ofType(eventClass);
    }
}
