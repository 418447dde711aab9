package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

/**
 * Stand-in for the client side of Play services' flag provider binder interface (not in a served
 * library). Writes each call in the order FlagProviderStub reads it.
 */
public final class FlagProviderProxy extends RemoteProxy implements FlagProvider {

    /** Wraps a binder of another process. */
    public FlagProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }

    @Override
    public void init(ObjectWrapper facade) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeStrongBinder(facade == null ? null : facade.asBinder());
        transact(1, data);
    }

    @Override
    public boolean getBooleanFlagValue(String name, boolean defVal, int source)
            throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeString(name);
        data.writeInt(defVal ? 1 : 0);
        data.writeInt(source);
        Parcel reply = transactForResult(2, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public int getIntFlagValue(String name, int defVal, int source) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeString(name);
        data.writeInt(defVal);
        data.writeInt(source);
        Parcel reply = transactForResult(3, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public long getLongFlagValue(String name, long defVal, int source) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeString(name);
        data.writeLong(defVal);
        data.writeInt(source);
        Parcel reply = transactForResult(4, data);
        long result = reply.readLong();
        reply.recycle();
        return result;
    }

    @Override
    public String getStringFlagValue(String name, String defVal, int source)
            throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeString(name);
        data.writeString(defVal);
        data.writeInt(source);
        Parcel reply = transactForResult(5, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }
}
