/*
 * Sets itself up in onCreate: it stores the static instance, builds the AppComponent from its
 * three modules, takes the ResourceLoader from that component into a disposable container, and
 * creates the fused location client. It also listens to its own activity lifecycle. Each
 * VersionCheckActivity is handed the shared message bus and kept in a list whose last entry is
 * reported as the current activity. inBackground becomes true on a UI-hidden trim and is cleared
 * again on the next resume. Location updates are started and stopped through the client created at
 * startup.
 */
package jp.pritedor.tour;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.data2.ResourceLoader;

import app.config.StoragePaths;
import app.module.AppComponent;
import app.module.DatabaseModule;
import app.module.RepositoryModule;
import app.module.UtilModule;

import app.activity.handlers.VersionCheckActivity;

import event.AppMessage;
import event.MessageBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;


public class GoodsApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate, so it reads null until the application object has been created.
     */
    public static @Singleton
    GoodsApplication instance;
    private @Singleton
    AppComponent component;
    /**
     * Set to false in onCreate; nothing in this class ever sets it to true.
     */
    public boolean initialized;

    @Inject
    public ResourceLoader injectedRoot;

    public FusedLocationProviderClient apiClient;

    public CompositeDisposable disposables = new CompositeDisposable();

    public final MessageBus messageBus = new MessageBus();
    public boolean inBackground = false;
    /**
     * Incremented for every created activity of any type; nothing in this class decrements it.
     */
    public int activityCount = 0;
    /**
     * Raw list used as a stack of live VersionCheckActivity instances in creation order; other
     * activity types are never added.
     */
    public ArrayList messageActivities = new ArrayList();

    @Override
    public final void onCreate() {
        super.onCreate();
        StoragePaths.init(this);

        instance = (GoodsApplication) this;
        initialized = false;

        var builder = new AppComponent.Builder();
        builder.utilModule = new UtilModule();
        builder.repositoryModule = new RepositoryModule();
        builder.databaseModule = new DatabaseModule(this);
        if (builder.repositoryModule == null) {
            builder.repositoryModule = new RepositoryModule();
        }
        if (builder.utilModule == null) {
            builder.utilModule = new UtilModule();
        }
        DatabaseModule databaseModule = builder.databaseModule;
        if (databaseModule == null) {
            throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
        }

        component = new AppComponent(builder.repositoryModule, builder.utilModule, databaseModule);
        registerActivityLifecycleCallbacks(this);

        var value = ((AppComponent) component).resourceLoaderProvider;
        // The loader is taken from the component's provider, so injectedRoot is only set after the
        // component exists; the add call below requires it to be a Disposable.
        injectedRoot = value.get();

        disposables.add(injectedRoot);

        // Created last. Both location methods dereference apiClient, so calling them before
        // onCreate finishes throws NullPointerException.
        this.apiClient = LocationServices.getFusedLocationProviderClient(this);
    }

    public final AppComponent getComponent() {
        return component;
    }

    public final Activity getCurrentActivity() {
        // Returns the newest tracked activity still alive. After creating A then B and destroying
        // B, A is returned; with none tracked, null.
        return messageActivities.size() == 0 ? null : (Activity) messageActivities.get(messageActivities.size() - 1);
    }

    public final SharedPreferences getPassportPreferences() {
        return getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
    }

    public final void postMessage(AppMessage message) {
        this.messageBus.post(message);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activityCount++;
        if (activity instanceof VersionCheckActivity) {
            ((VersionCheckActivity) activity).registerApplicationMessage(this.messageBus);
            messageActivities.add(activity);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (this.inBackground) {
            this.inBackground = false;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity instanceof VersionCheckActivity) {
            messageActivities.remove(activity);
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Only the UI-hidden level sets the flag; other levels leave it as is, and
        // onActivityResumed clears it.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            this.inBackground = true;
        }

        super.onTrimMemory(level);
    }

    /**
     * Stops the updates registered for the listener by requestLocationUpdates.
     */
    public final void removeLocationListener(LocationCallback listener) {
        // A null listener throws NullPointerException with this message. requestLocationUpdates
        // calls this first, so it throws the same way.
        Objects.requireNonNull(listener, "Listener must not be null");
        // Returns before unregistration has happened.
        this.apiClient.removeLocationUpdates(listener);
    }

    /**
     * Without either permission it returns silently: nothing is registered, and any earlier
     * registration of the listener stays in place.
     */
    public final void requestLocationUpdates(LocationCallback listener) {
        // Only proceeds when at least one location permission is granted
        if (!(ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0)) {
            // Drops any earlier registration of this same callback before adding it again.
            this.removeLocationListener(listener);
            // Every 1000 ms (fastest one sixth of that), high accuracy.
            LocationRequest request = LocationRequest.create().setInterval(1000L).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Must run on a thread that has a Looper, since the callback is delivered on this
            // thread's Looper.
            if (Looper.myLooper() == null) {
                throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
            }
            this.apiClient.requestLocationUpdates(request, listener, Looper.myLooper());
        }
    }
}
