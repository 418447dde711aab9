/*
 * Declares a disposable checker that emits the permission set and Boolean device or capability
 * states, such as location, Bluetooth, offline mode, push and biometrics, each through a Single.
 */
package app.data3;

import app.data.SyncResult;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public interface PermissionChecker extends Disposable {
    Single<SyncResult> getPermissions();
    Single<Boolean> isLocationAllowed();
    Single<Boolean> isBluetoothOn();
    Single<Boolean> isOfflineMode();
    Single<Boolean> hasPushPermission();
    Single<Boolean> isBiometricAvailable();
}
