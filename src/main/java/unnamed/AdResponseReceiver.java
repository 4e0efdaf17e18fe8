/*
 * Defines the Binder contract by which a remote ads service returns one AdResponseParcel to the
 * app. A caller sends TRANSACTION_ON_AD_RESPONSE carrying the descriptor token, a presence flag
 * and the parcel, and AdCallbackStub unpacks that into the subclass's onAdResponse.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder interface through which the ads service hands back an AdResponseParcel. */
@AdsInternal
public interface AdResponseReceiver extends IInterface {
    /**
     * Every caller must write this token first; onTransact checks it before reading anything else.
     */
    String DESCRIPTOR = "com.google.android.gms.ads.internal.request.IAdResponseListener";

    /** Transaction code of onAdResponse. */
    int TRANSACTION_ON_AD_RESPONSE = IBinder.FIRST_CALL_TRANSACTION;

    void onAdResponse(AdResponseParcel response) throws RemoteException;

    /** Local side: reads the AdResponseParcel of a transaction and calls onAdResponse. */
    abstract class AdCallbackStub extends Binder implements AdResponseReceiver {
        public AdCallbackStub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on the same binder
            // returns it directly instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Other codes go to Binder's default handling, which answers the system transactions
            // and returns false for unknown ones.
            if (code != TRANSACTION_ON_AD_RESPONSE) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the data was written under another descriptor, so no
            // payload is read.
            data.enforceInterface(DESCRIPTOR);
            // The sender writes an int flag before the parcel: 0 gives a null response, and any
            // other value means an AdResponseParcel follows.
            AdResponseParcel response = data.readInt() != 0 ? AdResponseParcel.CREATOR.createFromParcel(data) : null;
            onAdResponse(response);
            // Tells the caller reading the reply that the call finished without an exception.
            reply.writeNoException();
            return true;
        }
    }
}
