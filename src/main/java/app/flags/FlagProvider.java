/*
 * Binder interface for reading typed flag values by name. Each getter takes a default and a source
 * argument, and FlagProviderStub maps codes 1 to 5 to init and the four getters in order.
 */
package app.flags;

import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public interface FlagProvider extends android.os.IInterface {
  void init(ObjectWrapper facade) throws RemoteException;
  boolean getBooleanFlagValue(String name, boolean defVal, int source) throws RemoteException;
  int getIntFlagValue(String name, int defVal, int source) throws RemoteException;
  long getLongFlagValue(String name, long defVal, int source) throws RemoteException;
  String getStringFlagValue(String name, String defVal, int source) throws RemoteException;
}
