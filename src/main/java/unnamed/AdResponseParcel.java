/*
 * Carries an ad server's response as a safe-parcelable object. The two request-taking constructors
 * put 18 into errorCode and -2 into responseCode, then remember the request. The int constructors
 * build a bare response from a response code, optionally with a load time, using -1 for the
 * numeric fields, true for isFullscreen and isHidden, and null or false elsewhere. The html may
 * arrive directly or inside a ContentHolder: the constructor unwraps it, and writeToParcel wraps
 * it again for requests of version 9 or higher. For that reason html and contentHolder are
 * mutable, and writing changes the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Collections;
import java.util.List;

@AdsInternal
public final class AdResponseParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseParcelCreator();

    public final int errorCode;

    public final String adUnitId;

    /**
     * Non-final because the constructor may fill it from contentHolder, and writeToParcel sets it
     * to null after wrapping it.
     */
    public String html;

    public final List<String> impressionUrls;

    /**
     * Holds -2 when a response is built from a request, and the caller's code when one of the int
     * constructors is used.
     */
    public final int responseCode;

    public final List<String> clickUrls;

    public final long refreshInterval;

    public final boolean isMraid;

    public final long expiry;

    public final List<String> trackingUrls;

    public final long loadTime;

    public final int width;

    public final String mediaType;

    public final long delay;

    public final String template;

    public final boolean isInterstitial;

    public final String ctaUrl;

    public final String ctaText;

    public final boolean shouldFetch;

    public final boolean isRewarded;

    public final boolean isClosable;

    public final boolean isFullscreen;

    public final boolean isVisible;

    public final boolean isHidden;

    @Nullable
    public final VideoInfo videoInfo;

    @Nullable
    public final List<String> allowedHosts;

    @Nullable
    public final List<String> blockedHosts;
    public final boolean isNative;

    @Nullable
    public final NativeAd nativeAd;
    public final boolean isOffline;

    public String requestId;

    /**
     * Set only by the two request-taking constructors, after delegation. It is read only in
     * writeToParcel, to decide whether to wrap the html, and it stays null for responses built any
     * other way.
     */
    private AdRequestParcel adRequest;

    /**
     * Replaced in writeToParcel whenever the html gets wrapped, which is why it is not final.
     */
    public ContentHolder contentHolder;
    @Nullable
    public String mediationName;
    public final List<String> experimentIds;

    public final String slotId;
    public final boolean isEnabled;

    public final boolean isPreload;
    @Nullable
    public final String landingUrl;

    public final boolean isFlagged;

    @Nullable
    public final AdMetadata metadata;

    @Nullable
    public final String signature;

    public AdResponseParcel(AdRequestParcel request, String adUnitId, String html, List<String> impressionUrls, List<String> clickUrls, long refreshInterval, boolean isMraid, long expiry, List<String> trackingUrls, long loadTime, int width, String mediaType, long delay, String template, String ctaText, boolean shouldFetch, boolean isRewarded, boolean isClosable, boolean isFullscreen, boolean isVisible, String slotId, boolean isPreload, boolean isFlagged, VideoInfo videoInfo, List<String> allowedHosts, List<String> blockedHosts, boolean isNative, NativeAd nativeAd, boolean isOffline, String mediationName, List<String> experimentIds, boolean isEnabled, String landingUrl, AdMetadata metadata, String signature, boolean isHidden) {
        // This variant fixes isInterstitial to false and ctaUrl to null. Both variants pass null
        // for contentHolder and requestId, so html must be given directly here.
        this(18, adUnitId, html, impressionUrls, -2, clickUrls, refreshInterval, isMraid, expiry, trackingUrls, loadTime, width, mediaType, delay, template, false, null, ctaText, shouldFetch, isRewarded, isClosable, isFullscreen, isVisible, null, null, slotId, isPreload, isFlagged, videoInfo, allowedHosts, blockedHosts, isNative, nativeAd, isOffline, mediationName, experimentIds, isEnabled, landingUrl, metadata, signature, isHidden);
        // Assigned after delegation because this(...) must come first, so adRequest is still null
        // while the html unwrapping in the delegated constructor runs.
        this.adRequest = request;
    }

    public AdResponseParcel(AdRequestParcel request, String adUnitId, String content, List<String> impressionUrls, List<String> clickUrls, long refreshInterval, boolean isMraid, long expiry, List<String> trackingUrls, long loadTime, int width, String mediaType, long delay, String template, boolean isInterstitial, String ctaUrl, String ctaText, boolean shouldFetch, boolean isRewarded, boolean isClosable, boolean isFullscreen, boolean isVisible, String slotId, boolean isPreload, boolean isFlagged, VideoInfo videoInfo, List<String> allowedHosts, List<String> blockedHosts, boolean isNative, NativeAd nativeAd, boolean isOffline, String mediationName, List<String> experimentIds, boolean isEnabled, String landingUrl, AdMetadata metadata, String signature, boolean isHidden) {
        this(18, adUnitId, content, impressionUrls, -2, clickUrls, refreshInterval, isMraid, expiry, trackingUrls, loadTime, width, mediaType, delay, template, isInterstitial, ctaUrl, ctaText, shouldFetch, isRewarded, isClosable, isFullscreen, isVisible, null, null, slotId, isPreload, isFlagged, videoInfo, allowedHosts, blockedHosts, isNative, nativeAd, isOffline, mediationName, experimentIds, isEnabled, landingUrl, metadata, signature, isHidden);
        this.adRequest = request;
    }

    public AdResponseParcel(int responseCode) {
        // isFullscreen and isHidden are the only flags set to true here. All lists stay null,
        // since the null check only wraps lists that are present.
        this(18, null, null, null, responseCode, null, -1L, false, -1L, null, -1L, -1, null, -1L, null, false, null, null, false, false, false, true, false, null, null, null, false, false, null, null, null, false, null, false, null, null, false, null, null, null, true);
    }

    public AdResponseParcel(int responseCode, long loadTime) {
        this(18, null, null, null, responseCode, null, -1L, false, -1L, null, loadTime, -1, null, -1L, null, false, null, null, false, false, false, true, false, null, null, null, false, false, null, null, null, false, null, false, null, null, false, null, null, null, true);
    }

    AdResponseParcel(int errorCode, String adUnitId, String html, List<String> impressionUrls, int responseCode, List<String> clickUrls, long refreshInterval, boolean isMraid, long expiry, List<String> trackingUrls, long loadTime, int width, String mediaType, long delay, String template, boolean isInterstitial, String ctaUrl, String ctaText, boolean shouldFetch, boolean isRewarded, boolean isClosable, boolean isFullscreen, boolean isVisible, @Nullable ContentHolder contentHolder, @Nullable String requestId, String slotId, boolean isPreload, boolean isFlagged, @Nullable VideoInfo videoInfo, @Nullable List<String> allowedHosts, @Nullable List<String> blockedHosts, boolean isNative, @Nullable NativeAd nativeAd, boolean isOffline, @Nullable String mediationName, List<String> experimentIds, boolean isEnabled, String landingUrl, @Nullable AdMetadata metadata, @Nullable String signature, boolean isHidden) {
        this.errorCode = errorCode;
        this.adUnitId = adUnitId;
        this.html = html;
        // Unlike the request parcel, a null list stays null here. Lists that are present become
        // read-only views of the caller's lists. allowedHosts, blockedHosts and experimentIds are
        // stored as given, without wrapping.
        this.impressionUrls = impressionUrls != null ? Collections.unmodifiableList(impressionUrls) : null;
        this.responseCode = responseCode;
        this.clickUrls = clickUrls != null ? Collections.unmodifiableList(clickUrls) : null;
        this.refreshInterval = refreshInterval;
        this.isMraid = isMraid;
        this.expiry = expiry;
        this.trackingUrls = trackingUrls != null ? Collections.unmodifiableList(trackingUrls) : null;
        this.loadTime = loadTime;
        this.width = width;
        this.mediaType = mediaType;
        this.delay = delay;
        this.template = template;
        this.isInterstitial = isInterstitial;
        this.ctaUrl = ctaUrl;
        this.ctaText = ctaText;
        this.shouldFetch = shouldFetch;
        this.isRewarded = isRewarded;
        this.isClosable = isClosable;
        this.isFullscreen = isFullscreen;
        this.isHidden = isHidden;
        this.isVisible = isVisible;
        this.contentHolder = contentHolder;
        this.requestId = requestId;
        this.slotId = slotId;
        // Recover the html from the wrapped content when it was not passed directly.
        if (this.html == null && this.contentHolder != null) {
            // If the holder yields no ContentData, or its content is empty, html stays null.
            ContentData contentData = this.contentHolder.getParcelable(ContentData.CREATOR);
            if (!(contentData == null || TextUtils.isEmpty(contentData.getContent()))) {
                this.html = contentData.getContent();
            }
        }
        this.isPreload = isPreload;
        this.isFlagged = isFlagged;
        this.videoInfo = videoInfo;
        this.allowedHosts = allowedHosts;
        this.blockedHosts = blockedHosts;
        this.isNative = isNative;
        this.nativeAd = nativeAd;
        this.isOffline = isOffline;
        this.mediationName = mediationName;
        this.experimentIds = experimentIds;
        this.isEnabled = isEnabled;
        this.landingUrl = landingUrl;
        this.metadata = metadata;
        this.signature = signature;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Requests of version 9 and newer receive the html wrapped in a content holder.
        if (this.adRequest != null && this.adRequest.versionCode >= 9 && !TextUtils.isEmpty(this.html)) {
            // Worked case: a response built from a version-19 request with html "<div>" leaves
            // this method with html null and contentHolder wrapping "<div>". A second write skips
            // this step because html is now empty. Responses without a request, or with a request
            // below version 9, are written with html unchanged.
            this.contentHolder = new ContentHolder(new ContentData(this.html));
            this.html = null;
        }
        AdResponseParcelCreator.writeAdResponseToParcel(this, dest, flags);
    }
}
