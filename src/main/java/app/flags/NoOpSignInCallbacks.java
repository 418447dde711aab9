/*
 * Sign-in callback stub that accepts each result and does nothing with it.
 */
package app.flags;

import android.os.RemoteException;

public class NoOpSignInCallbacks extends SignInCallbacksStub {
  @Override
  public void onResultReceived(ConfigResponse config) throws RemoteException {
  }
}
