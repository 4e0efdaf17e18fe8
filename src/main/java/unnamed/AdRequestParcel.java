/*
 * Carries one ad request's values as an immutable safe-parcelable object. Callers usually fill a
 * Builder and pass it, with a client id and a request time, to the public Builder constructor.
 * That constructor forwards to the all-values constructor, which stamps version code 19, and that
 * in turn calls the package-private constructor. AdRequestParcelCreator also uses the
 * package-private constructor when reading a parcel back, and writeToParcel uses the creator for
 * writing, so both directions share one field layout. The trackingUrls and excludedHosts lists are
 * replaced by an empty list when null, so neither is ever null after construction.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Collections;
import java.util.List;

@AdsInternal
public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * Android rebuilds instances from a Parcel through this field, and the creator in turn calls
     * the package-private constructor.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();

    /**
     * Holds 19 for parcels built through the public constructors. For a parcel read back it holds
     * whatever field 1 carried, or 0 if field 1 was absent. AdResponseParcel wraps its html only
     * when this value is at least 9.
     */
    public final int versionCode;

    @Nullable
    public final Bundle extras;

    public final AdSizeParcel adSize;

    public final AdConfig adConfig;

    public final String packageName;
    public final ApplicationInfo applicationInfo;
    @Nullable
    public final PackageInfo packageInfo;
    public final String userAgent;
    public final String debugInfo;
    public final String contentUrl;

    public final DeviceInfo deviceInfo;

    public final Bundle targetingBundle;

    /**
     * On the Builder path this value is not chosen by the caller. It is 3 when keywords is
     * non-empty and 0 otherwise. A parcel read back keeps whatever field 13 carried.
     */
    public final int sessionCount;

    /**
     * Stored as passed, without being wrapped, so it can be null. The Builder sets it to null
     * whenever the keyword list is empty.
     */
    public final List<String> keywords;

    public final Bundle clientExtras;

    public final boolean isTestMode;

    public final Messenger messenger;

    public final int screenWidth;

    public final int screenHeight;

    public final float density;

    public final String mediationId;

    public final long timestamp;

    public final String appVersion;

    /**
     * Never null once construction finishes, because a null argument becomes
     * Collections.emptyList().
     */
    @Nullable
    public final List<String> excludedHosts;

    /**
     * On the Builder path this comes from the constructor argument, not from the builder's
     * clientIdBuilder.
     */
    public final String clientId;

    public final LocationInfo locationInfo;

    /**
     * Never null once constructed. It is empty whenever the Builder saw no keywords, even if
     * tracking URLs were supplied.
     */
    public final List<String> trackingUrls;

    /**
     * On the Builder path this is supplied as a constructor argument alongside clientId and is not
     * read from the builder.
     */
    public final long requestTime;
    public final CookieInfo cookieInfo;
    public final String pageUrl;

    public final float scale;

    public final int rotation;
    public final int orientation;

    public final boolean isDebug;

    public final boolean isLoggedIn;

    public final boolean isInterstitial;

    public final String entryPoint;

    public final String language;

    public final boolean isWebViewEnabled;

    public final int maxAdCount;

    public final Bundle extras2;

    public final String bundleId;

    /**
     * Stores each argument as given, except for the two list fields. Its parameter order differs
     * from the public constructor: here trackingUrls follows locationInfo, while there it follows
     * keywords. Any caller that passes arguments by position must follow this order exactly, or
     * values of the same type will silently swap.
     */
    AdRequestParcel(int versionCode, @Nullable Bundle extras, AdSizeParcel adSize, AdConfig adConfig, String packageName, ApplicationInfo applicationInfo, @Nullable PackageInfo firstPartyPackageInfo, String userAgent, String debugInfo, String contentUrl, DeviceInfo deviceInfo, Bundle targetingBundle, int sessionCount, List<String> keywords, Bundle clientExtras, boolean isTestMode, Messenger messenger, int screenWidth, int screenHeight, float density, String mediationId, long timestamp, String appVersion, List<String> excludedHosts, String clientId, LocationInfo locationInfo, List<String> trackingUrls, long requestTime, CookieInfo cookieInfo, String pageUrl, float scale, boolean isDebug, int orientation, int rotation, boolean isLoggedIn, boolean isInterstitial, String entryPoint, String language, boolean isWebViewEnabled, int maxAdCount, Bundle extras2, String bundleId) {
        this.versionCode = versionCode;
        this.extras = extras;
        this.adSize = adSize;
        this.adConfig = adConfig;
        this.packageName = packageName;
        this.applicationInfo = applicationInfo;
        this.packageInfo = firstPartyPackageInfo;
        this.userAgent = userAgent;
        this.debugInfo = debugInfo;
        this.contentUrl = contentUrl;
        this.deviceInfo = deviceInfo;
        this.targetingBundle = targetingBundle;
        this.sessionCount = sessionCount;
        this.keywords = keywords;
        // A null list becomes an empty immutable list. Any other list becomes a read-only view, so
        // this object cannot change it, but later changes the caller makes to its own list still
        // show through.
        this.trackingUrls = trackingUrls == null ? Collections.emptyList() : Collections.unmodifiableList(trackingUrls);
        this.clientExtras = clientExtras;
        this.isTestMode = isTestMode;
        this.messenger = messenger;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.density = density;
        this.mediationId = mediationId;
        this.timestamp = timestamp;
        this.appVersion = appVersion;
        // Uses the same null-to-empty rule as trackingUrls above.
        this.excludedHosts = excludedHosts == null ? Collections.emptyList() : Collections.unmodifiableList(excludedHosts);
        this.clientId = clientId;
        this.locationInfo = locationInfo;
        this.requestTime = requestTime;
        this.cookieInfo = cookieInfo;
        this.pageUrl = pageUrl;
        this.scale = scale;
        this.isDebug = isDebug;
        this.orientation = orientation;
        this.rotation = rotation;
        this.isLoggedIn = isLoggedIn;
        this.isInterstitial = isInterstitial;
        this.entryPoint = entryPoint;
        this.language = language;
        this.isWebViewEnabled = isWebViewEnabled;
        this.maxAdCount = maxAdCount;
        this.extras2 = extras2;
        this.bundleId = bundleId;
    }

    /** Creates a parcel with version code 19. */
    public AdRequestParcel(@Nullable Bundle extras, AdSizeParcel adSize, AdConfig adConfig, String packageName, ApplicationInfo applicationInfo, @Nullable PackageInfo firstPartyPackageInfo, String userAgent, String debugInfo, String contentUrl, DeviceInfo deviceInfo, Bundle targetingBundle, int sessionCount, List<String> keywords, List<String> trackingUrls, Bundle clientExtras, boolean isTestMode, Messenger messenger, int screenWidth, int screenHeight, float density, String mediationId, long timestamp, String appVersion, @Nullable List<String> excludedHosts, String clientId, LocationInfo locationInfo, long requestTime, CookieInfo cookieInfo, String pageUrl, float scale, boolean isDebug, int orientation, int rotation, boolean isLoggedIn, boolean isInterstitial, String entryPoint, String language, boolean isWebViewEnabled, int maxAdCount, Bundle extras2, String bundleId) {
        // Moves trackingUrls from just after keywords to just after locationInfo, the slot the
        // package-private constructor expects.
        this(19, extras, adSize, adConfig, packageName, applicationInfo, firstPartyPackageInfo, userAgent, debugInfo, contentUrl, deviceInfo, targetingBundle, sessionCount, keywords, clientExtras, isTestMode, messenger, screenWidth, screenHeight, density, mediationId, timestamp, appVersion, excludedHosts, clientId, locationInfo, trackingUrls, requestTime, cookieInfo, pageUrl, scale, isDebug, orientation, rotation, isLoggedIn, isInterstitial, entryPoint, language, isWebViewEnabled, maxAdCount, extras2, bundleId);
    }

    /**
     * On this path contentUrl is always null. The keywords, tracking URLs and session count come
     * from the Builder after its own keyword check has run.
     */
    public AdRequestParcel(Builder builder, String clientId, long requestTime) {
        this(builder.adRequestExtras, builder.adSizeBuilder, builder.adConfigBuilder, builder.packageNameBuilder, builder.applicationInfoBuilder, builder.packageInfoBuilder, builder.userAgentBuilder, builder.debugInfoBuilder, null, builder.deviceInfoBuilder, builder.targetingBuilder, builder.sessionCountBuilder, builder.keywordsBuilder, builder.trackingUrlsBuilder, builder.clientExtrasBuilder, builder.isTestModeBuilder, builder.messengerBuilder, builder.screenWidthBuilder, builder.screenHeightBuilder, builder.densityBuilder, builder.mediationIdBuilder, builder.timestampBuilder, builder.appVersionBuilder, builder.excludedHostsBuilder, clientId, builder.locationBuilder, requestTime, builder.cookieBuilder, builder.pageUrlBuilder, builder.scaleBuilder, builder.isDebugBuilder, builder.orientationBuilder, builder.rotationBuilder, builder.isLoggedInBuilder, builder.isInterstitialBuilder, builder.entryPointBuilder, builder.languageBuilder, builder.isWebViewEnabledBuilder, builder.maxAdCountBuilder, builder.extras2Builder, builder.bundleIdBuilder);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Delegates to the creator so that the field numbers used for writing sit beside the ones
        // used for reading.
        AdRequestParcelCreator.writeAdRequestToParcel(this, out, flags);
    }

    /**
     * An immutable bag of request values that the AdRequestParcel(Builder, String, long)
     * constructor reads once. It has no setters, so every value must be given to its constructor.
     * Its constructor derives sessionCountBuilder from the keyword list instead of taking it as an
     * argument.
     */
    @AdsInternal
    public static final class Builder {
        @Nullable
        public final Bundle adRequestExtras;

        public final AdSizeParcel adSizeBuilder;
        public final AdConfig adConfigBuilder;
        public final String packageNameBuilder;
        public final ApplicationInfo applicationInfoBuilder;
        @Nullable
        public final PackageInfo packageInfoBuilder;
        public final String userAgentBuilder;
        public final String debugInfoBuilder;

        public final DeviceInfo deviceInfoBuilder;

        public final Bundle targetingBuilder;
        public final int sessionCountBuilder;

        public final List<String> keywordsBuilder;

        public final List<String> trackingUrlsBuilder;

        public final Bundle clientExtrasBuilder;

        public final boolean isTestModeBuilder;

        public final Messenger messengerBuilder;

        public final int screenWidthBuilder;

        public final int screenHeightBuilder;
        public final float densityBuilder;

        public final String mediationIdBuilder;

        public final long timestampBuilder;

        public final String appVersionBuilder;

        @Nullable
        public final List<String> excludedHostsBuilder;

        public final String clientIdBuilder;

        public final LocationInfo locationBuilder;

        public final CookieInfo cookieBuilder;

        public final String pageUrlBuilder;
        public final float scaleBuilder;
        public final boolean isDebugBuilder;
        public final int orientationBuilder;
        public final int rotationBuilder;
        public final boolean isLoggedInBuilder;
        public final boolean isInterstitialBuilder;
        public final String entryPointBuilder;
        public final String languageBuilder;
        public final boolean isWebViewEnabledBuilder;
        public final int maxAdCountBuilder;
        public final Bundle extras2Builder;
        public final String bundleIdBuilder;

        public Builder(@Nullable Bundle adRequestExtras, AdSizeParcel adSize, AdConfig adConfig, String packageName, ApplicationInfo applicationInfo, @Nullable PackageInfo packageInfo, String userAgent, String debugInfo, DeviceInfo deviceInfo, Bundle targetingBuilder, List<String> keywordsBuilder, List<String> trackingUrlsBuilder, Bundle clientExtrasBuilder, boolean isTestModeBuilder, Messenger messengerBuilder, int screenWidthBuilder, int screenHeightBuilder, float densityBuilder, String mediationIdBuilder, long timestampBuilder, String appVersionBuilder, @Nullable List<String> excludedHostsBuilder, String clientIdBuilder, LocationInfo locationBuilder, CookieInfo cookieBuilder, String pageUrlBuilder, float scaleBuilder, boolean isDebugBuilder, int orientationBuilder, int rotationBuilder, boolean isLoggedInBuilder, boolean isInterstitialBuilder, String entryPointBuilder, String languageBuilder, boolean isWebViewEnabledBuilder, int maxAdCountBuilder, Bundle extras2Builder, String bundleIdBuilder) {
            this.adRequestExtras = adRequestExtras;
            this.adSizeBuilder = adSize;
            this.adConfigBuilder = adConfig;
            this.packageNameBuilder = packageName;
            this.applicationInfoBuilder = applicationInfo;
            this.packageInfoBuilder = packageInfo;
            this.userAgentBuilder = userAgent;
            this.debugInfoBuilder = debugInfo;
            this.deviceInfoBuilder = deviceInfo;
            this.targetingBuilder = targetingBuilder;
            // Keywords and tracking URLs are only kept when keywords are present.
            if (keywordsBuilder != null && keywordsBuilder.size() > 0) {
                // Worked case: keywords ["a"] give a session count of 3 and keep both the keywords
                // and the tracking URLs. Null or empty keywords give 0 and drop any tracking URLs
                // that were passed. AdRequestParcel later turns that null trackingUrls into an
                // empty list.
                this.sessionCountBuilder = 3;
                this.keywordsBuilder = keywordsBuilder;
                this.trackingUrlsBuilder = trackingUrlsBuilder;
            } else {
                this.sessionCountBuilder = 0;
                this.keywordsBuilder = null;
                this.trackingUrlsBuilder = null;
            }
            this.clientExtrasBuilder = clientExtrasBuilder;
            this.isTestModeBuilder = isTestModeBuilder;
            this.messengerBuilder = messengerBuilder;
            this.screenWidthBuilder = screenWidthBuilder;
            this.screenHeightBuilder = screenHeightBuilder;
            this.densityBuilder = densityBuilder;
            this.mediationIdBuilder = mediationIdBuilder;
            this.timestampBuilder = timestampBuilder;
            this.appVersionBuilder = appVersionBuilder;
            // Kept as given, possibly null. AdRequestParcel's constructor applies the
            // null-to-empty rule to it.
            this.excludedHostsBuilder = excludedHostsBuilder;
            this.clientIdBuilder = clientIdBuilder;
            this.locationBuilder = locationBuilder;
            this.cookieBuilder = cookieBuilder;
            this.pageUrlBuilder = pageUrlBuilder;
            this.scaleBuilder = scaleBuilder;
            this.isDebugBuilder = isDebugBuilder;
            this.orientationBuilder = orientationBuilder;
            this.rotationBuilder = rotationBuilder;
            this.isLoggedInBuilder = isLoggedInBuilder;
            this.isInterstitialBuilder = isInterstitialBuilder;
            this.entryPointBuilder = entryPointBuilder;
            this.languageBuilder = languageBuilder;
            this.isWebViewEnabledBuilder = isWebViewEnabledBuilder;
            this.maxAdCountBuilder = maxAdCountBuilder;
            this.extras2Builder = extras2Builder;
            this.bundleIdBuilder = bundleIdBuilder;
        }
    }
}
