package app.flags;

import android.os.IInterface;

/**
 * Stand-in for Play services location's internal device-orientation listener binder interface
 * (not public in play-services-location 17.0.0). Nothing here calls its methods, so it declares
 * none.
 */
public interface HandlerBase extends IInterface {
}
