/*
 * Supplies the service action, the interface descriptor and the binder wrapper that the
 * BaseGmsClient base class needs to reach a remote ad request service. getService hands back the
 * base's remote service typed as AdRequestService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

@AdsInternal
public class AdRequestClient extends BaseGmsClient {
    /**
     * Stored from the constructor and not read by any code in this class.
     */
    final int mode;
    public AdRequestClient(Context context, Looper looper, BaseGmsClient.ConnectionCallbacks callbacks, BaseGmsClient.ConnectionFailedListener connectionFailedListener, int mode) {
        super(context, looper, 8, callbacks, connectionFailedListener, null);
        this.mode = mode;
    }
    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return asAdRequestService(binder);
    }

    protected AdRequestService asAdRequestService(IBinder binder) {
        return AdRequestService.Stub.asInterface(binder);
    }

    @Override
    protected String getServiceAction() {
        return "com.google.android.gms.ads.service.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }

    public AdRequestService getService() {
        // The cast holds because createServiceInterface always wraps the binder through
        // AdRequestService.Stub.asInterface, which returns an AdRequestService.
        return (AdRequestService) super.getRemoteService();
    }
}
