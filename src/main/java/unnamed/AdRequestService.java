package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The ads service of Google Play services, as AdRequestClient gets it. */
@AdsInternal
public interface AdRequestService extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.request.IAdRequestService";

    abstract class Stub extends Binder implements AdRequestService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local service when the binder is in this process, else a proxy for the remote one. */
        public static AdRequestService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AdRequestService) {
                return (AdRequestService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements AdRequestService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
