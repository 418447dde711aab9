package app.flags;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Play services location's internal location-update request (not public in
 * play-services-location 17.0.0): an operation (1 adds, 2 removes) with the request and the
 * binders it concerns, written as fields 1 to 6 in constructor order.
 */
public final class ConnectRequest extends AbstractSafeParcelable {

    /** 1 adds the request, 2 removes it (field 1). */
    public final int operation;
    /** The request to add (field 2). */
    public final LocationRequestInternal request;
    /** Binders and intent the operation concerns (fields 3 to 6). */
    public final IBinder locationListener;
    public final PendingIntent pendingIntent;
    public final IBinder locationCallback;
    public final IBinder fusedCallback;

    /** Any argument but the operation may be null, and is then left out of the parcel. */
    public ConnectRequest(int operation, LocationRequestInternal request, IBinder locationListener,
            PendingIntent pendingIntent, IBinder locationCallback, IBinder fusedCallback) {
        this.operation = operation;
        this.request = request;
        this.locationListener = locationListener;
        this.pendingIntent = pendingIntent;
        this.locationCallback = locationCallback;
        this.fusedCallback = fusedCallback;
    }

    /** Removes the callback held by {@code holder}; {@code callback} may be null. */
    public static ConnectRequest forUnregister(ListenerHolder holder,
            FusedLocationCallback callback) {
        return new ConnectRequest(2, null, null, null, holder.asBinder(),
                callback == null ? null : callback.asBinder());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(operation);
        ParcelWriter.writeParcelable(parcel, 2, request, flags);
        ParcelWriter.writeBinder(parcel, 3, locationListener);
        ParcelWriter.writeParcelable(parcel, 4, pendingIntent, flags);
        ParcelWriter.writeBinder(parcel, 5, locationCallback);
        ParcelWriter.writeBinder(parcel, 6, fusedCallback);
        ParcelWriter.endObjectHeader(parcel, position);
    }
}
