/*
 * Serializes AdResponseParcel in the Play services safe-parcel format. writeAdResponseToParcel
 * writes each of the 41 fields under its own id between the opening and closing of one object
 * header; readAdResponseFromParcel walks the field headers up to the object's end, routes each id
 * to a local, then passes all the locals to the AdResponseParcel constructor. Because every field
 * is tagged, the reader accepts fields in any order and skips ids it has no case for; a field
 * absent from the parcel keeps its default of 0, false or null. createFromParcel just delegates to
 * the reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Reads and writes AdResponseParcel as numbered fields inside one object header, one id a field in
 * the order of the full constructor. The ids in the writer and the cases in the reader match one
 * for one.
 */
public class AdResponseParcelCreator implements Parcelable.Creator<AdResponseParcel> {

    /**
     * The false passed to the string, list and parcelable writers means a null value writes
     * nothing at all for that id, so the reader leaves its local at null.
     */
    static void writeAdResponseToParcel(AdResponseParcel adResponseParcel, Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its offset, which finishObjectHeader
        // needs to fill in the object's total size after the last field; without that size the
        // reader cannot find the object's end.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Each write puts a header with the field id and payload size ahead of the value, for
        // example id 1 with a 4-byte int for errorCode.
        SafeParcelWriter.writeInt(parcel, 1, adResponseParcel.errorCode);
        SafeParcelWriter.writeString(parcel, 2, adResponseParcel.adUnitId, false);
        SafeParcelWriter.writeString(parcel, 3, adResponseParcel.html, false);
        SafeParcelWriter.writeStringList(parcel, 4, adResponseParcel.impressionUrls, false);
        SafeParcelWriter.writeInt(parcel, 5, adResponseParcel.responseCode);
        SafeParcelWriter.writeStringList(parcel, 6, adResponseParcel.clickUrls, false);
        // Longs take an 8-byte payload; booleans are stored as an int, so readBoolean on the other
        // side checks for a 4-byte payload.
        SafeParcelWriter.writeLong(parcel, 7, adResponseParcel.refreshInterval);
        SafeParcelWriter.writeBoolean(parcel, 8, adResponseParcel.isMraid);
        SafeParcelWriter.writeLong(parcel, 9, adResponseParcel.expiry);
        SafeParcelWriter.writeStringList(parcel, 10, adResponseParcel.trackingUrls, false);
        SafeParcelWriter.writeLong(parcel, 11, adResponseParcel.loadTime);
        SafeParcelWriter.writeInt(parcel, 12, adResponseParcel.width);
        SafeParcelWriter.writeString(parcel, 13, adResponseParcel.mediaType, false);
        SafeParcelWriter.writeLong(parcel, 14, adResponseParcel.delay);
        SafeParcelWriter.writeString(parcel, 15, adResponseParcel.template, false);
        SafeParcelWriter.writeBoolean(parcel, 16, adResponseParcel.isInterstitial);
        SafeParcelWriter.writeString(parcel, 17, adResponseParcel.ctaUrl, false);
        SafeParcelWriter.writeString(parcel, 18, adResponseParcel.ctaText, false);
        SafeParcelWriter.writeBoolean(parcel, 19, adResponseParcel.shouldFetch);
        SafeParcelWriter.writeBoolean(parcel, 20, adResponseParcel.isRewarded);
        SafeParcelWriter.writeBoolean(parcel, 21, adResponseParcel.isClosable);
        SafeParcelWriter.writeBoolean(parcel, 22, adResponseParcel.isFullscreen);
        SafeParcelWriter.writeBoolean(parcel, 23, adResponseParcel.isVisible);
        // A nested parcelable is written with its own object header inside this field, and flags
        // are passed on to its writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 24, adResponseParcel.contentHolder, flags, false);
        SafeParcelWriter.writeString(parcel, 25, adResponseParcel.requestId, false);
        SafeParcelWriter.writeString(parcel, 26, adResponseParcel.slotId, false);
        SafeParcelWriter.writeBoolean(parcel, 27, adResponseParcel.isPreload);
        SafeParcelWriter.writeBoolean(parcel, 28, adResponseParcel.isFlagged);
        SafeParcelWriter.writeParcelable(parcel, 29, adResponseParcel.videoInfo, flags, false);
        SafeParcelWriter.writeStringList(parcel, 30, adResponseParcel.allowedHosts, false);
        SafeParcelWriter.writeStringList(parcel, 31, adResponseParcel.blockedHosts, false);
        SafeParcelWriter.writeBoolean(parcel, 32, adResponseParcel.isNative);
        SafeParcelWriter.writeParcelable(parcel, 33, adResponseParcel.nativeAd, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 34, adResponseParcel.isOffline);
        SafeParcelWriter.writeString(parcel, 35, adResponseParcel.mediationName, false);
        SafeParcelWriter.writeStringList(parcel, 36, adResponseParcel.experimentIds, false);
        SafeParcelWriter.writeBoolean(parcel, 37, adResponseParcel.isEnabled);
        SafeParcelWriter.writeString(parcel, 38, adResponseParcel.landingUrl, false);
        SafeParcelWriter.writeParcelable(parcel, 39, adResponseParcel.metadata, flags, false);
        SafeParcelWriter.writeString(parcel, 40, adResponseParcel.signature, false);
        SafeParcelWriter.writeBoolean(parcel, 41, adResponseParcel.isHidden);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Expects the parcel positioned at this object's header; returns a new AdResponseParcel or
     * throws SafeParcelReader.ParseException.
     */
    public AdResponseParcel readAdResponseFromParcel(Parcel parcel) {
        // end is the absolute position just past this object's data, taken from the size recorded
        // in its header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every local starts at its default, 0, false or null, and keeps it when its id never
        // appears in the parcel.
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
        // Each pass consumes one field header and its payload, so the position moves forward until
        // it reaches end; a repeated id simply overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The id picks the case, while the whole header goes to the read call so it can check
            // the payload size; for example, a header with id 12 sends its int to width.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    adUnitId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    html = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    impressionUrls = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 5:
                    responseCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    clickUrls = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    refreshInterval = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    isMraid = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    expiry = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    trackingUrls = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 11:
                    loadTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    mediaType = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    delay = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    template = SafeParcelReader.createString(parcel, header);
                    break;
                case 16:
                    isInterstitial = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 17:
                    ctaUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    ctaText = SafeParcelReader.createString(parcel, header);
                    break;
                case 19:
                    shouldFetch = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 20:
                    isRewarded = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 21:
                    isClosable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 22:
                    isFullscreen = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 23:
                    isVisible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 24:
                    // Nested objects are rebuilt by their own class's CREATOR from this field's
                    // bytes, which carry their own object header.
                    contentHolder = SafeParcelReader.createParcelable(parcel, header, ContentHolder.CREATOR);
                    break;
                case 25:
                    requestId = SafeParcelReader.createString(parcel, header);
                    break;
                case 26:
                    slotId = SafeParcelReader.createString(parcel, header);
                    break;
                case 27:
                    isPreload = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 28:
                    isFlagged = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 29:
                    videoInfo = SafeParcelReader.createParcelable(parcel, header, VideoInfo.CREATOR);
                    break;
                case 30:
                    allowedHosts = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 31:
                    blockedHosts = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 32:
                    isNative = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 33:
                    nativeAd = SafeParcelReader.createParcelable(parcel, header, NativeAd.CREATOR);
                    break;
                case 34:
                    isOffline = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    mediationName = SafeParcelReader.createString(parcel, header);
                    break;
                case 36:
                    experimentIds = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 37:
                    isEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 38:
                    landingUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 39:
                    // AdMetadata.CREATOR skips to the end of its own header, so metadata is a new
                    // empty instance whenever field 39 is present.
                    metadata = SafeParcelReader.createParcelable(parcel, header, AdMetadata.CREATOR);
                    break;
                case 40:
                    signature = SafeParcelReader.createString(parcel, header);
                    break;
                case 41:
                    isHidden = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids without a case, such as those from a writer with more fields, are
                    // skipped by their recorded size so the fields after them still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Landing exactly on end means the fields filled the object; going past it means some
        // payload overran the size in the header, which is reported as a ParseException instead of
        // returning partial data.
        if (parcel.dataPosition() == end) {
            return new AdResponseParcel(errorCode, adUnitId, html, impressionUrls, responseCode, clickUrls, refreshInterval, isMraid, expiry, trackingUrls, loadTime, width, mediaType, delay, template, isInterstitial, ctaUrl, ctaText, shouldFetch, isRewarded, isClosable, isFullscreen, isVisible, contentHolder, requestId, slotId, isPreload, isFlagged, videoInfo, allowedHosts, blockedHosts, isNative, nativeAd, isOffline, mediationName, experimentIds, isEnabled, landingUrl, metadata, signature, isHidden);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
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
