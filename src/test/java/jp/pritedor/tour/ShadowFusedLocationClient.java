package jp.pritedor.tour;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for Play services' fused location provider, which Robolectric has no service for: the
 * device is where {@link #setLocation} puts it, and the client reports that place as the last
 * location and to each registered callback, as the service would.
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationClient {
    private static Location location;
    private static final Map<LocationCallback, Handler> callbacks = new HashMap<>();

    /**
     * Puts the device at the given place and reports it to the registered callbacks; until then no
     * place is known.
     */
    public static void setLocation(double latitude, double longitude) {
        Location place = new Location("fused");
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setAccuracy(10);
        location = place;
        for (Map.Entry<LocationCallback, Handler> entry : new HashMap<>(callbacks).entrySet()) {
            deliver(entry.getKey(), entry.getValue());
        }
    }

    /** Forgets the place and the callbacks after each test (Robolectric calls it). */
    @Resetter
    public static void reset() {
        location = null;
        callbacks.clear();
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        return allowed() ? Tasks.forResult(location) : Tasks.forException(new SecurityException("no location permission"));
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!allowed()) {
            return Tasks.forException(new SecurityException("no location permission"));
        }
        Handler handler = new Handler(looper);
        callbacks.put(callback, handler);
        if (location != null) {
            deliver(callback, handler);
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }

    /** The service answers only apps holding a location permission. */
    private static boolean allowed() {
        Context app = RuntimeEnvironment.getApplication();
        return app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || app.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private static void deliver(LocationCallback callback, Handler handler) {
        Location place = location;
        handler.post(() -> {
            if (callbacks.get(callback) == handler) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(place)));
            }
        });
    }
}
