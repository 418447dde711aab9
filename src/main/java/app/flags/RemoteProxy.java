package app.flags;

/**
 * Client side of a binder interface. Every request parcel starts with this descriptor's token.
 */
public class RemoteProxy implements android.os.IInterface {
    public final String descriptor;
    public final android.os.IBinder binder;

    public RemoteProxy(android.os.IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final android.os.IBinder asBinder() {
        return this.binder;
    }

    /**
     * Returns a Parcel with the correct interface token.
     */
    public final android.os.Parcel obtainRequestParcel() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The stub side checks this token with enforceInterface, and a mismatch throws
        // SecurityException there.
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Invokes transact on the remote binder with the given data. The data parcel and the
     * reply parcel are both recycled afterwards.
     */
    public final void transact(int method, android.os.Parcel data) throws android.os.RemoteException {
        // Both parcels are recycled even on failure, so callers must not touch data after this
        // call.
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            this.binder.transact(method, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Invokes transact and returns the reply Parcel. The data parcel is recycled; the reply
     * is recycled only if a runtime exception occurs.
     */
    public final android.os.Parcel transactForResult(int method, android.os.Parcel data) throws android.os.RemoteException {
        // On success the caller owns the returned reply and must recycle it.
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            this.binder.transact(method, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
