/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService of the old firebase-iid library
 * (removed from firebase-iid 19 and absent from firebase-messaging 22, the version served here).
 * Like the original it is a Service that receives the "com.google.firebase.INSTANCE_ID_EVENT"
 * intent and calls onTokenRefresh(); here FirebaseInstanceId sends that intent when it creates a
 * new token.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's token listener: override {@link #onTokenRefresh()}.
 */
public class FirebaseInstanceIdService extends Service {

    /** Action of the intent that reports a new token. */
    public static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    /**
     * Called when a new instance ID token was created; read it with
     * {@code FirebaseInstanceId.getInstance().getToken()}.
     */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
