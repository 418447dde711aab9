/*
 * Wraps a remote binder for callers by passing it and the same descriptor string to the base
 * proxy.
 */
package app.dynamic;

import android.os.IBinder;

import app.flags.RemoteProxy;

public final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
