package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

/**
 * Reads and writes AdRequestParcel as numbered fields inside one object header. The ids in the
 * writer and the cases in the reader must match one for one. A new field needs a fresh id, because
 * the reader maps data to fields by id alone.
 */
public class AdRequestParcelCreator implements Parcelable.Creator {

    static void writeAdRequestToParcel(AdRequestParcel adRequestParcel, Parcel parcel, int flags) {
        // Every field write must sit between this call and finishObjectHeader, which takes the
        // position returned here.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, adRequestParcel.versionCode);
        ParcelWriter.writeBundle(parcel, 2, adRequestParcel.extras, false);
        ParcelWriter.writeParcelable(parcel, 3, adRequestParcel.adSize, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, adRequestParcel.adConfig, flags, false);
        ParcelWriter.writeString(parcel, 5, adRequestParcel.packageName, false);
        ParcelWriter.writeParcelable(parcel, 6, adRequestParcel.applicationInfo, flags, false);
        ParcelWriter.writeParcelable(parcel, 7, adRequestParcel.packageInfo, flags, false);
        ParcelWriter.writeString(parcel, 8, adRequestParcel.userAgent, false);
        ParcelWriter.writeString(parcel, 9, adRequestParcel.debugInfo, false);
        ParcelWriter.writeString(parcel, 10, adRequestParcel.contentUrl, false);
        ParcelWriter.writeParcelable(parcel, 11, adRequestParcel.deviceInfo, flags, false);
        ParcelWriter.writeBundle(parcel, 12, adRequestParcel.targetingBundle, false);
        ParcelWriter.writeInt(parcel, 13, adRequestParcel.sessionCount);
        ParcelWriter.writeStringList(parcel, 14, adRequestParcel.keywords, false);
        ParcelWriter.writeBundle(parcel, 15, adRequestParcel.clientExtras, false);
        ParcelWriter.writeBoolean(parcel, 16, adRequestParcel.isTestMode);
        ParcelWriter.writeParcelable(parcel, 17, adRequestParcel.messenger, flags, false);
        ParcelWriter.writeInt(parcel, 18, adRequestParcel.screenWidth);
        ParcelWriter.writeInt(parcel, 19, adRequestParcel.screenHeight);
        ParcelWriter.writeFloat(parcel, 20, adRequestParcel.density);
        ParcelWriter.writeString(parcel, 21, adRequestParcel.mediationId, false);
        // Ids 22 to 24 are not written, and the reader has no case for them either.
        ParcelWriter.writeLong(parcel, 25, adRequestParcel.timestamp);
        ParcelWriter.writeString(parcel, 26, adRequestParcel.appVersion, false);
        ParcelWriter.writeStringList(parcel, 27, adRequestParcel.excludedHosts, false);
        ParcelWriter.writeString(parcel, 28, adRequestParcel.clientId, false);
        ParcelWriter.writeParcelable(parcel, 29, adRequestParcel.locationInfo, flags, false);
        ParcelWriter.writeStringList(parcel, 30, adRequestParcel.trackingUrls, false);
        ParcelWriter.writeLong(parcel, 31, adRequestParcel.requestTime);
        ParcelWriter.writeParcelable(parcel, 32, adRequestParcel.cookieInfo, flags, false);
        ParcelWriter.writeString(parcel, 33, adRequestParcel.pageUrl, false);
        ParcelWriter.writeFloat(parcel, 34, adRequestParcel.scale);
        ParcelWriter.writeInt(parcel, 35, adRequestParcel.orientation);
        ParcelWriter.writeInt(parcel, 36, adRequestParcel.rotation);
        ParcelWriter.writeBoolean(parcel, 37, adRequestParcel.isLoggedIn);
        ParcelWriter.writeBoolean(parcel, 38, adRequestParcel.isInterstitial);
        ParcelWriter.writeString(parcel, 39, adRequestParcel.entryPoint, false);
        // isDebug uses id 40 even though the field is declared before orientation. The ids decide
        // where a field goes, not the order of declaration.
        ParcelWriter.writeBoolean(parcel, 40, adRequestParcel.isDebug);
        ParcelWriter.writeString(parcel, 41, adRequestParcel.language, false);
        ParcelWriter.writeBoolean(parcel, 42, adRequestParcel.isWebViewEnabled);
        ParcelWriter.writeInt(parcel, 43, adRequestParcel.maxAdCount);
        ParcelWriter.writeBundle(parcel, 44, adRequestParcel.extras2, false);
        ParcelWriter.writeString(parcel, 45, adRequestParcel.bundleId, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public AdRequestParcel readAdRequestFromParcel(Parcel parcel) {
        // The loop below reads fields until the parcel position reaches end.
        int end = zzb.b(parcel);
        // These defaults are what the object gets for any field missing from the parcel: 0, 0.0f,
        // false or null. Example: data with no id 45 gives bundleId null, and data with no id 1
        // gives versionCode 0.
        int versionCode = 0;
        long timestamp = 0;
        long requestTime = 0;
        Bundle extras = null;
        AdSize2 adSize = null;
        AdConfig adConfig = null;
        String packageName = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String userAgent = null;
        String debugInfo = null;
        String contentUrl = null;
        DeviceInfo deviceInfo = null;
        Bundle targetingBundle = null;
        int sessionCount = 0;
        ArrayList<String> keywords = null;
        Bundle clientExtras = null;
        boolean isTestMode = false;
        Messenger messenger = null;
        int screenWidth = 0;
        int screenHeight = 0;
        float density = 0.0f;
        String mediationId = null;
        String appVersion = null;
        ArrayList<String> excludedHosts = null;
        String clientId = null;
        LocationInfo locationInfo = null;
        ArrayList<String> trackingUrls = null;
        CookieInfo cookieInfo = null;
        String pageUrl = null;
        float scale = 0.0f;
        boolean isLoggedIn = false;
        int orientation = 0;
        int rotation = 0;
        boolean isInterstitial = false;
        boolean isDebug = false;
        String entryPoint = null;
        boolean isWebViewEnabled = false;
        String language = null;
        int maxAdCount = 0;
        Bundle extras2 = null;
        String bundleId = null;
        while (parcel.dataPosition() < end) {
            int header = zzb.a(parcel);
            // Dispatch on the field id in the header. Each case must read the same type its id was
            // written with.
            switch (zzb.a(header)) {
                case 1:
                    versionCode = zzb.d(parcel, header);
                    break;
                case 2:
                    extras = zzb.j(parcel, header);
                    break;
                case 3:
                    adSize = zzb.a(parcel, header, AdSize2.CREATOR);
                    break;
                case 4:
                    adConfig = zzb.a(parcel, header, AdConfig.CREATOR);
                    break;
                case 5:
                    packageName = zzb.h(parcel, header);
                    break;
                case 6:
                    applicationInfo = zzb.a(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfo = zzb.a(parcel, header, PackageInfo.CREATOR);
                    break;
                case 8:
                    userAgent = zzb.h(parcel, header);
                    break;
                case 9:
                    debugInfo = zzb.h(parcel, header);
                    break;
                case 10:
                    contentUrl = zzb.h(parcel, header);
                    break;
                case 11:
                    deviceInfo = zzb.a(parcel, header, DeviceInfo.CREATOR);
                    break;
                case 12:
                    targetingBundle = zzb.j(parcel, header);
                    break;
                case 13:
                    sessionCount = zzb.d(parcel, header);
                    break;
                case 14:
                    keywords = zzb.o(parcel, header);
                    break;
                case 15:
                    clientExtras = zzb.j(parcel, header);
                    break;
                case 16:
                    isTestMode = zzb.c(parcel, header);
                    break;
                case 17:
                    messenger = zzb.a(parcel, header, Messenger.CREATOR);
                    break;
                case 18:
                    screenWidth = zzb.d(parcel, header);
                    break;
                case 19:
                    screenHeight = zzb.d(parcel, header);
                    break;
                case 20:
                    density = zzb.g(parcel, header);
                    break;
                case 21:
                    mediationId = zzb.h(parcel, header);
                    break;
                case 25:
                    timestamp = zzb.f(parcel, header);
                    break;
                case 26:
                    appVersion = zzb.h(parcel, header);
                    break;
                case 27:
                    excludedHosts = zzb.o(parcel, header);
                    break;
                case 28:
                    clientId = zzb.h(parcel, header);
                    break;
                case 29:
                    locationInfo = zzb.a(parcel, header, LocationInfo.CREATOR);
                    break;
                case 30:
                    trackingUrls = zzb.o(parcel, header);
                    break;
                case 31:
                    requestTime = zzb.f(parcel, header);
                    break;
                case 32:
                    cookieInfo = zzb.a(parcel, header, CookieInfo.CREATOR);
                    break;
                case 33:
                    pageUrl = zzb.h(parcel, header);
                    break;
                case 34:
                    scale = zzb.g(parcel, header);
                    break;
                case 35:
                    orientation = zzb.d(parcel, header);
                    break;
                case 36:
                    rotation = zzb.d(parcel, header);
                    break;
                case 37:
                    isLoggedIn = zzb.c(parcel, header);
                    break;
                case 38:
                    isInterstitial = zzb.c(parcel, header);
                    break;
                case 39:
                    entryPoint = zzb.h(parcel, header);
                    break;
                case 40:
                    isDebug = zzb.c(parcel, header);
                    break;
                case 41:
                    language = zzb.h(parcel, header);
                    break;
                case 42:
                    isWebViewEnabled = zzb.c(parcel, header);
                    break;
                case 43:
                    maxAdCount = zzb.d(parcel, header);
                    break;
                case 44:
                    extras2 = zzb.j(parcel, header);
                    break;
                case 45:
                    bundleId = zzb.h(parcel, header);
                    break;
                default:
                    zzb.b(parcel, header);
                    break;
            }
        }
        // The loop only stops once the position is at or past end, so any mismatch here means the
        // read went past end.
        if (parcel.dataPosition() == end) {
            // trackingUrls and excludedHosts may be null here; the constructor turns them into
            // empty lists.
            return new AdRequestParcel(versionCode, extras, adSize, adConfig, packageName, applicationInfo, packageInfo, userAgent, debugInfo, contentUrl, deviceInfo, targetingBundle, sessionCount, keywords, clientExtras, isTestMode, messenger, screenWidth, screenHeight, density, mediationId, timestamp, appVersion, excludedHosts, clientId, locationInfo, trackingUrls, requestTime, cookieInfo, pageUrl, scale, isDebug, orientation, rotation, isLoggedIn, isInterstitial, entryPoint, language, isWebViewEnabled, maxAdCount, extras2, bundleId);
        }
        // 37 is only the StringBuilder's initial capacity, so a longer message still fits.
        throw new zzb.zza(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
    }

    public AdRequestParcel[] createArray(int i) {
        return new AdRequestParcel[i];
    }

    /**
     * The creator is declared raw, so these return Object and Object[]. The typed methods above do
     * the work.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readAdRequestFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }
}
