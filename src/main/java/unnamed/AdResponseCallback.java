/*
 * Passes ad responses that arrive through the AdResponseReceiver callback stub on to a listener
 * held only weakly. Once the listener has been garbage collected, each response is dropped without
 * any error.
 */
package unnamed;

import java.lang.ref.WeakReference;

@AdsInternal
public final class AdResponseCallback extends AdResponseReceiver.AdCallbackStub {
    // Held weakly so this callback does not keep the listener alive.
    private final WeakReference<AdResponseHandler.AdResponseListener> listenerRef;

    public AdResponseCallback(AdResponseHandler.AdResponseListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onAdResponse(AdResponseParcel response) {
        // The listener is fetched once into a local, so it cannot be cleared between the null
        // check and the call.
        AdResponseHandler.AdResponseListener adResponseListener = this.listenerRef.get();
        if (adResponseListener != null) {
            adResponseListener.handleAdResponse(response);
        }
    }
}
