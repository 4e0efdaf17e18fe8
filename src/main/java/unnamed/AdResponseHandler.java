package unnamed;

@AdsInternal
public final class AdResponseHandler {
    private AdResponseHandler() {
    }

    /** Receives the ad response that an AdResponseCallback was handed. */
    public interface AdResponseListener {
        void handleAdResponse(AdResponseParcel response);
    }
}
