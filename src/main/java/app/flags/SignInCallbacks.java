/*
 * Binder interface whose one call delivers a ConfigResponse to a sign-in client.
 */
package app.flags;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
  public void onResultReceived(
      ConfigResponse paramResolveAccountResponse)
          throws RemoteException;
}
