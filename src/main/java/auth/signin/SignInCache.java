/*
 * Keeps one process-wide cache over a shared preferences file and reads the stored default Google
 * sign-in account from it. getInstance creates the single instance under a static lock from the
 * application context. getDefaultSignInAccount reads the default key, builds the account entry key
 * from it and parses that entry, with every read going through readPref under the instance's own
 * lock. A missing or empty default key, an absent entry or a JSON error each give null.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInCache {

    public static SignInCache instance;

    public static final ReentrantLock instanceLock = new ReentrantLock();

    // Shared preferences that hold the stored Google sign-in accounts and the key of the default one.
    public final SharedPreferences prefs;

    /**
     * Taken around each preference read in readPref; it is separate from instanceLock, which only
     * guards creation of the instance.
     */
    public final ReentrantLock prefsLock;

    public SignInCache(Context context) {
        prefsLock = new ReentrantLock();
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new SignInCache(context.getApplicationContext());
            }

            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public final GoogleSignInAccount getDefaultSignInAccount() {
        var defaultKey = readPref("defaultGoogleSignInAccount");
        // Null or empty default keys skip straight to the null return. The builder below is sized
        // as the key length plus 20, which is the length of the prefix "googleSignInAccount:".
        if (!TextUtils.isEmpty(defaultKey)) {
            // The account itself is stored under "googleSignInAccount:<default key>".
            var accountKey = readPref(new StringBuilder(String.valueOf(defaultKey).length() + 20)
                    .append("googleSignInAccount").append(":").append(defaultKey).toString());
            if (accountKey != null) {
                try {
                    // zaa(String) is the served library's own public JSON reader for a stored account.
                    return GoogleSignInAccount.zaa(accountKey);
                } catch (JSONException ignored) {
                }
            }
        }
        return null;
    }

    public final String readPref(String key) {
        prefsLock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            prefsLock.unlock();
        }
    }
}
