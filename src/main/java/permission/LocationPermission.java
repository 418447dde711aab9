package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Reads which location permission the app holds.
 */
public final class LocationPermission {

    /** The one instance. */
    public static final LocationPermission INSTANCE = new LocationPermission();

    private LocationPermission() {
    }

    /**
     * Returns the location permission state: 0 when no location permission is granted, 1 when
     * precise location is granted also in the background, 2 when precise location is granted
     * while the app is in use, and 3 when only approximate location is granted.
     *
     * @param context any context of the app
     * @return the state code, 0 to 3
     */
    public int getPermissionState(Context context) {
        if (isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Before Android 10 a granted location permission also covers the background.
            boolean background = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    || isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            return background ? 1 : 2;
        }
        return isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) ? 3 : 0;
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
