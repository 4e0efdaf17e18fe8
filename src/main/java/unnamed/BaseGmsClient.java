package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client of a Google Play services service: connect() binds to getServiceAction() in the Google
 * Play services package and keeps the service as createServiceInterface makes it.
 */
@AdsInternal
public abstract class BaseGmsClient {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final ConnectionFailedListener connectionFailedListener;
    private IInterface service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = createServiceInterface(binder);
            callbacks.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /** The looper, service id and client name are those of the caller; the binding needs none of them. */
    protected BaseGmsClient(Context context, Looper looper, int serviceId, ConnectionCallbacks callbacks, ConnectionFailedListener connectionFailedListener, String realClientName) {
        this.context = context;
        this.callbacks = callbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    protected abstract String getServiceAction();

    protected abstract String getServiceDescriptor();

    /** Starts the binding; the failed listener hears when the service cannot be bound. */
    public void connect() {
        Intent intent = new Intent(getServiceAction()).setPackage(GMS_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connectionFailedListener.onConnectionFailed();
        }
    }

    /** The connected service, or null before the connection. */
    protected IInterface getRemoteService() {
        return service;
    }

    public interface ConnectionCallbacks {
        void onConnected();
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed();
    }
}
