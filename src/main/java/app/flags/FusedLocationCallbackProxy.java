package app.flags;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends RemoteProxy
    implements FusedLocationCallback {
  public FusedLocationCallbackProxy(IBinder iBinder) {
    // The descriptor must match FusedLocationCallbackStub.
    super(iBinder,
        "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }
}
