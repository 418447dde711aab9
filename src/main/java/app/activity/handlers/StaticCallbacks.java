/*
 * Provides stateless callbacks for Rx and OkHttp as shared instances that differ only in caseId.
 * accept() logs or ignores a Throwable for ids 4 and 5 and drops the value for every other id.
 * test() checks for a dictionary file name for id 2 and otherwise for a successful download
 * status. apply() strips the dictionary extension whatever the id. The OkHttp hooks pass straight
 * to the library defaults.
 */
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

public final class StaticCallbacks implements Consumer, Predicate, Function, Authenticator, Dns {

    /**
     * Sixteen instances with ids 0 to 15. The instance passed in decides which branch of accept()
     * or test() runs. The named ones are the result and error consumers whose values are dropped
     * (ids 0, 1, 3 and 6 to 11).
     */
    public static final StaticCallbacks  // @formatter:off
            handler0  = new StaticCallbacks(0),
            LOCATION_LOG_CONSUMER = new StaticCallbacks(1),
            handler2  = new StaticCallbacks(2),
            consentEventHandler = new StaticCallbacks(3),
            handler4  = new StaticCallbacks(4),
            handler5  = new StaticCallbacks(5),
            goodsLogSuccess = new StaticCallbacks(6),
            qrLogResultHandler = new StaticCallbacks(7),
            topPageSuccess = new StaticCallbacks(8),
            topPageError = new StaticCallbacks(9),
            saveSerialSuccess = new StaticCallbacks(10),
            saveSerialError = new StaticCallbacks(11),
            handler12 = new StaticCallbacks(12),
            handler13 = new StaticCallbacks(13),
            handler14 = new StaticCallbacks(14),
            handler15 = new StaticCallbacks(15); // @formatter:on

    /**
     * Read by accept() and test(); apply(), authenticate() and lookup() ignore it.
     */
    public final int caseId;

    @Override
    public final void accept(Object o) throws Exception {
        switch (caseId) {
            case 4:
                // Ids 4 and 5 expect a Throwable, so they fit only as error consumers; any other
                // value type throws ClassCastException here.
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
    public final boolean test(Object o) throws Exception {
        // Every id but 2 takes the default branch, so an instance used as a filter must receive a
        // StatusMessage unless its id is 2.
        switch (caseId) {
            case 2:
                return ReadARActivity.isDicFile((String) o);
            default:
                return ReadARActivity.isDownloadSuccess((StatusMessage) o);
        }
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return ReadARActivity.stripDicExtension((String) o);
    }

    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        // Authenticator.NONE returns null, so OkHttp gives up on an auth challenge instead of
        // retrying the request.
        return Authenticator.NONE.authenticate(route, response);
    }

    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        // Dns.SYSTEM resolves through InetAddress.getAllByName; an unresolvable host throws
        // UnknownHostException.
        return Dns.SYSTEM.lookup(hostname);
    }

    public StaticCallbacks(int id) {
        super();
        caseId = id;
    }

}
