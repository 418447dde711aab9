/*
 * Declares a binder interface type whose nested stub registers itself under a fixed interface
 * descriptor string.
 */
package app.dynamic;

import android.os.IInterface;

import app.flags.RemoteStub;

public interface ObjectWrapper extends IInterface {
    public static class ObjectWrapperStub extends RemoteStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
