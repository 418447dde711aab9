/*
 * Writes wakeUpFlag under FIRST_WAKE_UP_KEY in the passport preferences and emits an empty
 * RefreshResult. Any exception goes to onError unless the subscriber has already disposed.
 */
package app.tasks;

import android.content.SharedPreferences;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.GoodsApplication;

import app.data.RefreshResult;

/**
 * Stores the first wake-up flag in the preferences.
 */
public final class FirstWakeUpTask implements SingleOnSubscribe {

    public final boolean wakeUpFlag;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        boolean firstWakeUp = wakeUpFlag;
        try {
            SharedPreferences preferences = GoodsApplication.instance.getPassportPreferences();
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so success is emitted before the value is persisted.
            preferences.edit().putBoolean("FIRST_WAKE_UP_KEY", firstWakeUp).apply();
            emitter.onSuccess(new RefreshResult());
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    /**
     * The only constructor fixes the flag to false, so every subscription stores false.
     */
    public FirstWakeUpTask() {
        wakeUpFlag = false;
    }
}
