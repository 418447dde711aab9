/*
 * Binder interface with one call that starts sign-in with a request and callbacks.
 */
package app.flags;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInService extends IInterface {
  public void signIn(ServiceRequest request, SignInCallbacks callbacks) throws RemoteException;
}
