/*
 * Server-side binder stub that unmarshals incoming flag-provider calls and forwards them to the
 * abstract FlagProvider methods. asInterface returns the in-process object when the binder is
 * local and otherwise wraps the binder in FlagProviderProxy. onTransact first lets
 * handleFrameworkTransact check the interface token or route framework codes. It then reads the
 * arguments in the order the caller wrote them and writes a no-exception marker before each
 * result.
 */
package app.flags;

import app.dynamic.ObjectWrapper;
import app.dynamic.ObjectWrapperProxy;

/**
 * Stub for IFlagProvider
 */
public abstract class FlagProviderStub extends RemoteStub implements FlagProvider {

  public FlagProviderStub() {
    // This descriptor is the token that handleFrameworkTransact enforces on codes up to 0xFFFFFF,
    // and the key that asInterface uses to find the local object.
    attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
  }

  public static FlagProvider asInterface(android.os.IBinder binder) {
    if (binder == null) {
      return null;
    }
    android.os.IInterface iface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
    if (iface instanceof FlagProvider) {
      return (FlagProvider) iface;
    }
    return new FlagProviderProxy(binder);
  }

  @Override
  public boolean onTransact(int method, android.os.Parcel data, android.os.Parcel result, int flags) throws android.os.RemoteException {
    if (handleFrameworkTransact(method, data, result, flags)) {
      return true;
    }
    switch (method) {
      case 1:
        // A null binder yields a null wrapper; a local ObjectWrapper is used as is, and any other
        // binder gets an ObjectWrapperProxy.
        android.os.IBinder binder = data.readStrongBinder();
        ObjectWrapper wrapper;
        if (binder == null) {
          wrapper = null;
        } else {
          android.os.IInterface localWrapper = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
          wrapper = localWrapper instanceof ObjectWrapper ? (ObjectWrapper) localWrapper : new ObjectWrapperProxy(binder);
        }
        init(wrapper);
        result.writeNoException();
        return true;
      case 2:
        String name = data.readString();
        // Java evaluates arguments left to right, so the name is read first, then the default (any
        // nonzero int means true), then the source int.
        boolean booleanResult = getBooleanFlagValue(name, data.readInt() != 0, data.readInt());
        result.writeNoException();
        result.writeInt(booleanResult ? 1 : 0);
        return true;
      case 3:
        int intResult = getIntFlagValue(data.readString(), data.readInt(), data.readInt());
        result.writeNoException();
        result.writeInt(intResult);
        return true;
      case 4:
        long longResult = getLongFlagValue(data.readString(), data.readLong(), data.readInt());
        result.writeNoException();
        result.writeLong(longResult);
        return true;
      case 5:
        String stringResult = getStringFlagValue(data.readString(), data.readString(), data.readInt());
        result.writeNoException();
        result.writeString(stringResult);
        return true;
      // Returning false tells Binder the code was not handled.
      default:
        return false;
    }
  }
}
