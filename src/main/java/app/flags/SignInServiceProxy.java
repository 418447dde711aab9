/*
 * Client-side proxy for SignInService that sends the request and the callbacks binder as
 * transaction 12.
 */
package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends RemoteProxy
    implements SignInService {
  public SignInServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }

  @Override
  public final void signIn(ServiceRequest request, SignInCallbacks callbacks)
      throws RemoteException {
    Parcel obtainAndWriteInterfaceToken =
        obtainRequestParcel();
    // Writes the present-object marker before the request, so request must not be null.
    obtainAndWriteInterfaceToken.writeInt(1);
    request.writeToParcel(obtainAndWriteInterfaceToken, 0);
    // Non-null callbacks must be a RemoteStub, such as a SignInCallbacksStub subclass, or the cast
    // throws ClassCastException; null callbacks send a null binder.
    obtainAndWriteInterfaceToken.writeStrongBinder(callbacks == null ? null : ((RemoteStub) callbacks)
        .asBinder());
    transact(12, obtainAndWriteInterfaceToken);
  }
}
