/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId of the old firebase-iid library, whose
 * getToken() is not in firebase-messaging 22 (the version served here) and whose Google backend
 * cannot be reached from this project's machines. It keeps one instance ID token per install: a
 * random id created on first use and stored in the app's preferences. Creating it reports a token
 * refresh to the app's FirebaseInstanceIdService, as the original did after registering.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install's instance ID token, kept in the running application's preferences.
 */
public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid.stand_in";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /**
     * Returns the instance for the running application (a new one when the application changed).
     */
    public static synchronized FirebaseInstanceId getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseInstanceId(application);
        }
        return instance;
    }

    /**
     * Deletes the install's id and its token, as the original did; the next {@link #getToken()}
     * creates a new one and reports the refresh.
     */
    public void deleteInstanceId() {
        if (this.context != null) {
            this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(KEY_TOKEN).commit();
        }
    }

    /**
     * Returns the token, creating it on first use; a new token is reported to the app's
     * FirebaseInstanceIdService. Null only when there is no running application.
     */
    public String getToken() {
        if (this.context == null) {
            return null;
        }
        SharedPreferences preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token;
        synchronized (FirebaseInstanceId.class) {
            token = preferences.getString(KEY_TOKEN, null);
            if (token != null) {
                return token;
            }
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        try {
            this.context.startService(new Intent(FirebaseInstanceIdService.ACTION_INSTANCE_ID_EVENT).setPackage(this.context.getPackageName()));
        } catch (RuntimeException e) {
            // A process in the background may not start services; the token is kept either way.
            e.printStackTrace();
        }
        return token;
    }

    /** The running Application (the original took it from FirebaseApp). */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
