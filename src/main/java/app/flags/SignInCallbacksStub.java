/*
 * Receiving side of SignInCallbacks. Once handleFrameworkTransact has had first claim, it
 * recognises transaction codes 3, 4, 6, 7 and 8, reads their typed arguments from the request
 * parcel, and writes a no-exception reply. Only code 8 reaches onResultReceived, and any other
 * code returns false.
 */
package app.flags;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends RemoteStub
    implements SignInCallbacks {
  public SignInCallbacksStub() {
    attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  public final boolean onTransact(int paramInt1, Parcel paramParcel1,
      Parcel paramParcel2, int paramInt2) throws RemoteException {
    if (handleFrameworkTransact(paramInt1, paramParcel1, paramParcel2,
        paramInt2)) {
      return true;
    }
    switch (paramInt1) {
    case 3:
      paramParcel1.readTypedObject(ConnectionResult.CREATOR);
      paramParcel1.readTypedObject(SignInResult.CREATOR);
      break;
    case 4:
      paramParcel1.readTypedObject(Status.CREATOR);
      break;
    case 6:
      paramParcel1.readTypedObject(Status.CREATOR);
      break;
    case 7:
      paramParcel1.readTypedObject(Status.CREATOR);
      paramParcel1.readTypedObject(GoogleSignInAccount.CREATOR);
      break;
    case 8:
      // A ConfigResponse sent with the absent marker is passed on as null.
      onResultReceived(((ConfigResponse) paramParcel1.readTypedObject(ConfigResponse.CREATOR)));
      break;
    default:
      return false;
    }
    paramParcel2.writeNoException();
    return true;
  }
}
