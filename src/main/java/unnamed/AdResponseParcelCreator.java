package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

/**
 * Reads and writes AdResponseParcel as numbered fields inside one object header, one id a field in
 * the order of the full constructor. The ids in the writer and the cases in the reader match one
 * for one.
 */
public class AdResponseParcelCreator implements Parcelable.Creator<AdResponseParcel> {

    static void writeAdResponseToParcel(AdResponseParcel adResponseParcel, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, adResponseParcel.errorCode);
        ParcelWriter.writeString(parcel, 2, adResponseParcel.adUnitId, false);
        ParcelWriter.writeString(parcel, 3, adResponseParcel.html, false);
        ParcelWriter.writeStringList(parcel, 4, adResponseParcel.impressionUrls, false);
        ParcelWriter.writeInt(parcel, 5, adResponseParcel.responseCode);
        ParcelWriter.writeStringList(parcel, 6, adResponseParcel.clickUrls, false);
        ParcelWriter.writeLong(parcel, 7, adResponseParcel.refreshInterval);
        ParcelWriter.writeBoolean(parcel, 8, adResponseParcel.isMraid);
        ParcelWriter.writeLong(parcel, 9, adResponseParcel.expiry);
        ParcelWriter.writeStringList(parcel, 10, adResponseParcel.trackingUrls, false);
        ParcelWriter.writeLong(parcel, 11, adResponseParcel.loadTime);
        ParcelWriter.writeInt(parcel, 12, adResponseParcel.width);
        ParcelWriter.writeString(parcel, 13, adResponseParcel.mediaType, false);
        ParcelWriter.writeLong(parcel, 14, adResponseParcel.delay);
        ParcelWriter.writeString(parcel, 15, adResponseParcel.template, false);
        ParcelWriter.writeBoolean(parcel, 16, adResponseParcel.isInterstitial);
        ParcelWriter.writeString(parcel, 17, adResponseParcel.ctaUrl, false);
        ParcelWriter.writeString(parcel, 18, adResponseParcel.ctaText, false);
        ParcelWriter.writeBoolean(parcel, 19, adResponseParcel.shouldFetch);
        ParcelWriter.writeBoolean(parcel, 20, adResponseParcel.isRewarded);
        ParcelWriter.writeBoolean(parcel, 21, adResponseParcel.isClosable);
        ParcelWriter.writeBoolean(parcel, 22, adResponseParcel.isFullscreen);
        ParcelWriter.writeBoolean(parcel, 23, adResponseParcel.isVisible);
        ParcelWriter.writeParcelable(parcel, 24, adResponseParcel.contentHolder, flags, false);
        ParcelWriter.writeString(parcel, 25, adResponseParcel.requestId, false);
        ParcelWriter.writeString(parcel, 26, adResponseParcel.slotId, false);
        ParcelWriter.writeBoolean(parcel, 27, adResponseParcel.isPreload);
        ParcelWriter.writeBoolean(parcel, 28, adResponseParcel.isFlagged);
        ParcelWriter.writeParcelable(parcel, 29, adResponseParcel.videoInfo, flags, false);
        ParcelWriter.writeStringList(parcel, 30, adResponseParcel.allowedHosts, false);
        ParcelWriter.writeStringList(parcel, 31, adResponseParcel.blockedHosts, false);
        ParcelWriter.writeBoolean(parcel, 32, adResponseParcel.isNative);
        ParcelWriter.writeParcelable(parcel, 33, adResponseParcel.nativeAd, flags, false);
        ParcelWriter.writeBoolean(parcel, 34, adResponseParcel.isOffline);
        ParcelWriter.writeString(parcel, 35, adResponseParcel.mediationName, false);
        ParcelWriter.writeStringList(parcel, 36, adResponseParcel.experimentIds, false);
        ParcelWriter.writeBoolean(parcel, 37, adResponseParcel.isEnabled);
        ParcelWriter.writeString(parcel, 38, adResponseParcel.landingUrl, false);
        ParcelWriter.writeParcelable(parcel, 39, adResponseParcel.metadata, flags, false);
        ParcelWriter.writeString(parcel, 40, adResponseParcel.signature, false);
        ParcelWriter.writeBoolean(parcel, 41, adResponseParcel.isHidden);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public AdResponseParcel readAdResponseFromParcel(Parcel parcel) {
        int end = zzb.b(parcel);
        int errorCode = 0;
        String adUnitId = null;
        String html = null;
        ArrayList<String> impressionUrls = null;
        int responseCode = 0;
        ArrayList<String> clickUrls = null;
        long refreshInterval = 0;
        boolean isMraid = false;
        long expiry = 0;
        ArrayList<String> trackingUrls = null;
        long loadTime = 0;
        int width = 0;
        String mediaType = null;
        long delay = 0;
        String template = null;
        boolean isInterstitial = false;
        String ctaUrl = null;
        String ctaText = null;
        boolean shouldFetch = false;
        boolean isRewarded = false;
        boolean isClosable = false;
        boolean isFullscreen = false;
        boolean isVisible = false;
        ContentHolder contentHolder = null;
        String requestId = null;
        String slotId = null;
        boolean isPreload = false;
        boolean isFlagged = false;
        VideoInfo videoInfo = null;
        ArrayList<String> allowedHosts = null;
        ArrayList<String> blockedHosts = null;
        boolean isNative = false;
        NativeAd nativeAd = null;
        boolean isOffline = false;
        String mediationName = null;
        ArrayList<String> experimentIds = null;
        boolean isEnabled = false;
        String landingUrl = null;
        AdMetadata metadata = null;
        String signature = null;
        boolean isHidden = false;
        while (parcel.dataPosition() < end) {
            int header = zzb.a(parcel);
            switch (zzb.a(header)) {
                case 1:
                    errorCode = zzb.d(parcel, header);
                    break;
                case 2:
                    adUnitId = zzb.h(parcel, header);
                    break;
                case 3:
                    html = zzb.h(parcel, header);
                    break;
                case 4:
                    impressionUrls = zzb.o(parcel, header);
                    break;
                case 5:
                    responseCode = zzb.d(parcel, header);
                    break;
                case 6:
                    clickUrls = zzb.o(parcel, header);
                    break;
                case 7:
                    refreshInterval = zzb.f(parcel, header);
                    break;
                case 8:
                    isMraid = zzb.c(parcel, header);
                    break;
                case 9:
                    expiry = zzb.f(parcel, header);
                    break;
                case 10:
                    trackingUrls = zzb.o(parcel, header);
                    break;
                case 11:
                    loadTime = zzb.f(parcel, header);
                    break;
                case 12:
                    width = zzb.d(parcel, header);
                    break;
                case 13:
                    mediaType = zzb.h(parcel, header);
                    break;
                case 14:
                    delay = zzb.f(parcel, header);
                    break;
                case 15:
                    template = zzb.h(parcel, header);
                    break;
                case 16:
                    isInterstitial = zzb.c(parcel, header);
                    break;
                case 17:
                    ctaUrl = zzb.h(parcel, header);
                    break;
                case 18:
                    ctaText = zzb.h(parcel, header);
                    break;
                case 19:
                    shouldFetch = zzb.c(parcel, header);
                    break;
                case 20:
                    isRewarded = zzb.c(parcel, header);
                    break;
                case 21:
                    isClosable = zzb.c(parcel, header);
                    break;
                case 22:
                    isFullscreen = zzb.c(parcel, header);
                    break;
                case 23:
                    isVisible = zzb.c(parcel, header);
                    break;
                case 24:
                    contentHolder = zzb.a(parcel, header, ContentHolder.CREATOR);
                    break;
                case 25:
                    requestId = zzb.h(parcel, header);
                    break;
                case 26:
                    slotId = zzb.h(parcel, header);
                    break;
                case 27:
                    isPreload = zzb.c(parcel, header);
                    break;
                case 28:
                    isFlagged = zzb.c(parcel, header);
                    break;
                case 29:
                    videoInfo = zzb.a(parcel, header, VideoInfo.CREATOR);
                    break;
                case 30:
                    allowedHosts = zzb.o(parcel, header);
                    break;
                case 31:
                    blockedHosts = zzb.o(parcel, header);
                    break;
                case 32:
                    isNative = zzb.c(parcel, header);
                    break;
                case 33:
                    nativeAd = zzb.a(parcel, header, NativeAd.CREATOR);
                    break;
                case 34:
                    isOffline = zzb.c(parcel, header);
                    break;
                case 35:
                    mediationName = zzb.h(parcel, header);
                    break;
                case 36:
                    experimentIds = zzb.o(parcel, header);
                    break;
                case 37:
                    isEnabled = zzb.c(parcel, header);
                    break;
                case 38:
                    landingUrl = zzb.h(parcel, header);
                    break;
                case 39:
                    metadata = zzb.a(parcel, header, AdMetadata.CREATOR);
                    break;
                case 40:
                    signature = zzb.h(parcel, header);
                    break;
                case 41:
                    isHidden = zzb.c(parcel, header);
                    break;
                default:
                    zzb.b(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            return new AdResponseParcel(errorCode, adUnitId, html, impressionUrls, responseCode, clickUrls, refreshInterval, isMraid, expiry, trackingUrls, loadTime, width, mediaType, delay, template, isInterstitial, ctaUrl, ctaText, shouldFetch, isRewarded, isClosable, isFullscreen, isVisible, contentHolder, requestId, slotId, isPreload, isFlagged, videoInfo, allowedHosts, blockedHosts, isNative, nativeAd, isOffline, mediationName, experimentIds, isEnabled, landingUrl, metadata, signature, isHidden);
        }
        throw new zzb.zza("Overread allowed size end=" + end, parcel);
    }

    @Override
    public AdResponseParcel createFromParcel(Parcel parcel) {
        return readAdResponseFromParcel(parcel);
    }

    @Override
    public AdResponseParcel[] newArray(int size) {
        return new AdResponseParcel[size];
    }
}
