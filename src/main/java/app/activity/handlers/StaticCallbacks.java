package app.activity.handlers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import jp.pritedor.tour.presentation.view.activity.ReadARActivity;

import app.data.StatusMessage;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Shared instances that implement several RxJava and OkHttp interfaces. caseId matters only in
 * accept() and test(); apply(), authenticate() and lookup() behave the same for every instance.
 */
public final class StaticCallbacks implements Consumer, Predicate, Function, Authenticator, Dns {

    /**
     * Sixteen instances with ids 0 to 15. The instance passed in decides which branch of accept()
     * or test() runs.
     */
    public static final StaticCallbacks  // @formatter:off
            handler0  = new StaticCallbacks(0),
            handler1  = new StaticCallbacks(1),
            handler2  = new StaticCallbacks(2),
            handler3  = new StaticCallbacks(3),
            handler4  = new StaticCallbacks(4),
            handler5  = new StaticCallbacks(5),
            handler6  = new StaticCallbacks(6),
            handler7  = new StaticCallbacks(7),
            handler8  = new StaticCallbacks(8),
            handler9  = new StaticCallbacks(9),
            handler10 = new StaticCallbacks(10),
            handler11 = new StaticCallbacks(11),
            handler12 = new StaticCallbacks(12),
            handler13 = new StaticCallbacks(13),
            handler14 = new StaticCallbacks(14),
            handler15 = new StaticCallbacks(15); // @formatter:on

    public final int caseId;

    @Override
    public final void accept(Object o) {
        switch (caseId) {
            case 4:
                final Throwable throwable4 = (Throwable) o;
                ReadARActivity.logError(throwable4);
                break;
            case 5:
                final Throwable throwable5 = (Throwable) o;
                ReadARActivity.ignoreError(throwable5);
                break;
            default:
                // the other handlers ignore the emitted value
                break;
        }
    }

    @Override
    public final boolean test(Object o) {
        // Id 2 tests a String as a marker code. Every other id casts the value to StatusMessage,
        // so passing a String to those instances throws ClassCastException.
        switch (caseId) {
            case 2:
                return ReadARActivity.isMarkerCode((String) o);
            default:
                return ReadARActivity.isSuccess((StatusMessage) o);
        }
    }

    @Override
    public final Object apply(Object o) {
        return ReadARActivity.toMarkerCode((String) o);
    }

    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        return okhttp3.a_2.a(route, response);
    }

    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        return okhttp3.b_2.a(hostname);
    }

    public StaticCallbacks(int id) {
        super();
        caseId = id;
    }

}
