package app.flags;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Stand-in for Play services location's internal GmsClient subclass (not public in
 * play-services-location 17.0.0): binds the location manager service and hands it out through
 * {@link #client}.
 */
public class BaseServiceClient extends GmsClient<LocationManagerService> {

    /** The connected service, as ListenerRegistry reaches it. */
    public final ServiceClient client = new ServiceClient() {
        @Override
        public void checkConnected() {
            BaseServiceClient.this.checkConnected();
        }

        @Override
        public IInterface getService() throws DeadObjectException {
            return BaseServiceClient.this.getService();
        }
    };

    /** Creates a client for the given looper, callbacks and settings. */
    public BaseServiceClient(Context context, Looper looper,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener,
            ClientSettings clientSettings) {
        // 23 is the location API's service id.
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    /** Same-process binders give the service itself; any other binder is wrapped in a proxy. */
    @Override
    protected LocationManagerService createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface(getServiceDescriptor());
        return iface instanceof LocationManagerService
                ? (LocationManagerService) iface : new LocationManagerServiceProxy(binder);
    }
}
