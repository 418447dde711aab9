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

import com.google.android.gms.location.LocationRequest;

import app.data2.ResourceLoader;

import app.module.AppComponent;
import module.ComponentRoot;
import app.module.DatabaseModule;
import app.module.RepositoryModule;
import app.module.UtilModule;

import app.activity.handlers.VersionCheckActivity;

import message.BusMessage;
import message.MessageBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import k2.j_2;

import l2.c_2;

import m2.d0_2;
import m2.f0_2;
import m2.f_2;
import m2.p_2;
import m2.r_2;
import m2.t_2;
import m2.u_2;
import m2.v_2;
import m2.z_2;

import app.flags.g0_2;

import u2.b_2;
import u2.i_2;
import u2.x_2;

/**
 * Application that registers itself for its own activity lifecycle callbacks, so it can follow
 * activity creation, destruction and resumption alongside process-wide state.
 */
public class GoodsApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned at the start of onCreate; reading it before Application.onCreate has run gives
     * null.
     */
    public static @Singleton
    GoodsApplication instance;
    private @Singleton
    ComponentRoot component;
    public boolean initialized;

    @Inject
    public ResourceLoader injectedRoot;

    public u2.a_2 apiClient;

    public CompositeDisposable disposables = new CompositeDisposable();

    public final MessageBus messageBus = new MessageBus();
    /**
     * Set only by onTrimMemory at TRIM_MEMORY_UI_HIDDEN and cleared by the next onActivityResumed.
     */
    public boolean inBackground = false;
    /**
     * Incremented on every activity creation and never decremented, so it counts creations, not
     * live activities.
     */
    public int activityCount = 0;
    /**
     * Holds only VersionCheckActivity instances in creation order; the last element is what
     * getCurrentActivity returns.
     */
    public ArrayList messageActivities = new ArrayList();

    @Override
    public final void onCreate() {
        super.onCreate();

        // The static instance is published before the component is built.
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

        // AppComponent needs all three modules; a missing DatabaseModule throws
        // IllegalStateException just above.
        component = new AppComponent(builder.repositoryModule, builder.utilModule, databaseModule);
        // Registered after the component exists, so no lifecycle callback can see a null
        // component.
        registerActivityLifecycleCallbacks(this);

        var value = ((AppComponent) component).resourceLoaderProvider;
        injectedRoot = value.get();

        // Tying the loader to the composite means disposing disposables also disposes it.
        disposables.add(injectedRoot);

        x_2 locationApi = u2.c_2.a;
        this.apiClient = new u2.a_2(this);
    }

    public final ComponentRoot getComponent() {
        return component;
    }

    /**
     * Null when no VersionCheckActivity is alive; activities of other types are never returned.
     */
    public final Activity getCurrentActivity() {
        return messageActivities.size() == 0 ? null : (Activity) messageActivities.get(messageActivities.size() - 1);
    }

    public final SharedPreferences getPassportPreferences() {
        return getSharedPreferences("devil_passport", Context.MODE_PRIVATE);
    }

    public final void postMessage(BusMessage message) {
        this.messageBus.post(message);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activityCount++;
        // Only VersionCheckActivity gets the message bus and is tracked; other activities only
        // bump activityCount.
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
            // Mirrors the add in onActivityCreated so destroyed activities do not stay in the
            // list.
            messageActivities.remove(activity);
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN means every UI of the app is hidden; it serves as the background
        // signal.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            this.inBackground = true;
        }

        super.onTrimMemory(level);
    }

    /**
     * Builds its key from the listener plus b_2's simple class name, the same pair
     * requestLocationUpdates uses.
     */
    public final void removeLocationListener(b_2 listener) {
        c_2 client = this.apiClient;
        String simpleName = b_2.class.getSimpleName();

        j_2.b(listener, "Listener must not be null");
        if (TextUtils.isEmpty(simpleName)) {
            throw new IllegalArgumentException("Listener type must not be empty");
        } else {
            var listenerKey = new r_2<>(listener, simpleName);
            var manager = client.g;
            Objects.requireNonNull(manager);
            v2.f_2 taskSource = new v2.f_2<>();
            var unregistration = new f0_2(listenerKey, taskSource);

            var handler = manager.j;
            // Only queued on the manager's handler; this method returns before unregistration has
            // happened.
            handler.sendMessage(handler.obtainMessage(13, new t_2(unregistration, manager.f.get(), client)));
            var task = taskSource.a;
            task.g(new m2.b0_2());
        }
    }

    public final void requestLocationUpdates(b_2 listener) {
        // Only proceeds when at least one location permission is granted
        if (!(w.a_2.a(this, "android.permission.ACCESS_FINE_LOCATION") != 0 && w.a_2.a(this, "android.permission.ACCESS_COARSE_LOCATION") != 0)) {
            // Any earlier registration of this listener is dropped first; both requests go to the
            // same handler, so the removal is queued ahead of the new registration.
            this.removeLocationListener(listener);
            LocationRequest request = new LocationRequest();
            request.c = 1000L;
            if (!request.e) {
                // Gets one sixth of c unless e is set: 1000 / 6.0 = 166.67, truncated to 166.
                request.d = (long) (1000L / 6.0D);
            }

            request.b = 100;
            u2.a_2 client = this.apiClient;
            String listenerType = b_2.class.getSimpleName();
            g0_2 requestInfo = new g0_2(request, g0_2.i, null, false, false, false, null);
            // Must run on a thread that has a Looper, since the listener holder is bound to this
            // thread's Looper.
            j_2.i(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
            Looper looper = Looper.myLooper();
            j_2.b(looper, "Looper must not be null");
            p_2 holder = new p_2<>(looper, listener, listenerType);
            i_2 registerCall = new i_2(holder, requestInfo, holder);

            r_2 listenerKey = holder.c;
            u2.j_2 unregisterCall = new u2.j_2(client, listenerKey);
            j_2.b(listenerKey, "Listener has already been released.");

            if (holder.c.equals(listenerKey)) {
                f_2 manager = client.g;
                Objects.requireNonNull(manager);
                v2.f_2<Void> taskSource = new v2.f_2<>();
                z_2 registration = new z_2(new v_2((u_2) registerCall, (d0_2) unregisterCall), taskSource);

                Handler handler = manager.j;
                // Queued after the removal message sent above, on the same handler.
                handler.sendMessage(handler.obtainMessage(8, new t_2(registration, manager.f.get(), client)));
            } else {
                throw new IllegalArgumentException("Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
            }
        }
    }
}
