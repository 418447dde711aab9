package app.flags;

public class RemoteStub extends android.os.Binder implements android.os.IInterface {
    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    /**
     * Passes codes above 0xFFFFFF to the framework's onTransact. For all other codes it
     * enforces the interface token in {@code data} and returns false so the caller handles them.
     */
    public final boolean handleFrameworkTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        // Codes 1 to 0xFFFFFF are interface methods and need the token check. Higher codes such as
        // ping or dump go to Binder's own handler.
        if (code <= 0xFFFFFF) {
            data.enforceInterface(getInterfaceDescriptor());
            return false;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
