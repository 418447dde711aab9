package jp.pritedor.tour;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import stubserver.TourServer;

/**
 * The stand-in server, started once for the test JVM, with the app pointed at it; and waiting for
 * the app's background work to land on the main looper.
 */
public final class TestServer {
    private static TourServer server;

    private TestServer() {
    }

    /**
     * @return the running server; the first call starts it on the ports that the build reserved
     *     and named to the app ("tour.server.port", "tour.card.port")
     */
    public static synchronized TourServer get() {
        if (server == null) {
            try {
                server = TourServer.start(Integer.getInteger("tour.server.port"), Integer.getInteger("tour.card.port"),
                        System.getProperty("tour.server.data", "stubs/server/data/tour.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, letting Rx work on other threads finish.
     *
     * @param condition what to wait for
     * @param millis how long at the most
     */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
