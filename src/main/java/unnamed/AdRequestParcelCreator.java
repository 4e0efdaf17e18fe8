/*
 * Converts AdRequestParcel to and from the safe-parcel wire form, in which each value is a
 * numbered field inside one size-prefixed object header. The writer emits fields 1 to 21 and 25 to
 * 45 in a fixed order. The reader accepts fields in any order, skips numbers it does not know, and
 * starts every value at a default, so a missing field still yields an object. The two methods must
 * give each value the same number. A number changed on only one side sends that value into another
 * variable of the same type, or leaves it at its default.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator type, so its interface methods return Object and delegate
 * to the typed helpers.
 */
public class AdRequestParcelCreator implements Parcelable.Creator {

    /**
     * Static and package-visible so that AdRequestParcel.writeToParcel can call it directly. The
     * flags argument is passed on to every nested parcelable. The final false argument on the
     * object, string, list and bundle writes tells the library to write nothing for a null value.
     * The reader then finds no such field and keeps its null default.
     */
    static void writeAdRequestToParcel(AdRequestParcel adRequestParcel, Parcel parcel, int flags) {
        // beginObjectHeader reserves space for the header and returns its position.
        // finishObjectHeader at the end fills in the total length, and validateObjectHeader later
        // turns that length into the read loop's end offset. Every field write must fall between
        // these two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, adRequestParcel.versionCode);
        SafeParcelWriter.writeBundle(parcel, 2, adRequestParcel.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 3, adRequestParcel.adSize, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 4, adRequestParcel.adConfig, flags, false);
        SafeParcelWriter.writeString(parcel, 5, adRequestParcel.packageName, false);
        SafeParcelWriter.writeParcelable(parcel, 6, adRequestParcel.applicationInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, adRequestParcel.packageInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 8, adRequestParcel.userAgent, false);
        SafeParcelWriter.writeString(parcel, 9, adRequestParcel.debugInfo, false);
        SafeParcelWriter.writeString(parcel, 10, adRequestParcel.contentUrl, false);
        SafeParcelWriter.writeParcelable(parcel, 11, adRequestParcel.deviceInfo, flags, false);
        SafeParcelWriter.writeBundle(parcel, 12, adRequestParcel.targetingBundle, false);
        SafeParcelWriter.writeInt(parcel, 13, adRequestParcel.sessionCount);
        SafeParcelWriter.writeStringList(parcel, 14, adRequestParcel.keywords, false);
        SafeParcelWriter.writeBundle(parcel, 15, adRequestParcel.clientExtras, false);
        SafeParcelWriter.writeBoolean(parcel, 16, adRequestParcel.isTestMode);
        SafeParcelWriter.writeParcelable(parcel, 17, adRequestParcel.messenger, flags, false);
        SafeParcelWriter.writeInt(parcel, 18, adRequestParcel.screenWidth);
        SafeParcelWriter.writeInt(parcel, 19, adRequestParcel.screenHeight);
        SafeParcelWriter.writeFloat(parcel, 20, adRequestParcel.density);
        SafeParcelWriter.writeString(parcel, 21, adRequestParcel.mediationId, false);
        // Numbers 22 to 24 are unused on both sides. If a parcel holds them, the reader's default
        // branch skips them.
        SafeParcelWriter.writeLong(parcel, 25, adRequestParcel.timestamp);
        SafeParcelWriter.writeString(parcel, 26, adRequestParcel.appVersion, false);
        SafeParcelWriter.writeStringList(parcel, 27, adRequestParcel.excludedHosts, false);
        SafeParcelWriter.writeString(parcel, 28, adRequestParcel.clientId, false);
        SafeParcelWriter.writeParcelable(parcel, 29, adRequestParcel.locationInfo, flags, false);
        SafeParcelWriter.writeStringList(parcel, 30, adRequestParcel.trackingUrls, false);
        SafeParcelWriter.writeLong(parcel, 31, adRequestParcel.requestTime);
        SafeParcelWriter.writeParcelable(parcel, 32, adRequestParcel.cookieInfo, flags, false);
        SafeParcelWriter.writeString(parcel, 33, adRequestParcel.pageUrl, false);
        SafeParcelWriter.writeFloat(parcel, 34, adRequestParcel.scale);
        SafeParcelWriter.writeInt(parcel, 35, adRequestParcel.orientation);
        SafeParcelWriter.writeInt(parcel, 36, adRequestParcel.rotation);
        SafeParcelWriter.writeBoolean(parcel, 37, adRequestParcel.isLoggedIn);
        SafeParcelWriter.writeBoolean(parcel, 38, adRequestParcel.isInterstitial);
        SafeParcelWriter.writeString(parcel, 39, adRequestParcel.entryPoint, false);
        // isDebug goes in field 40 and not beside the other flags. The reader matches by number,
        // so writing order does not matter, but the number must stay 40 on both sides.
        SafeParcelWriter.writeBoolean(parcel, 40, adRequestParcel.isDebug);
        SafeParcelWriter.writeString(parcel, 41, adRequestParcel.language, false);
        SafeParcelWriter.writeBoolean(parcel, 42, adRequestParcel.isWebViewEnabled);
        SafeParcelWriter.writeInt(parcel, 43, adRequestParcel.maxAdCount);
        SafeParcelWriter.writeBundle(parcel, 44, adRequestParcel.extras2, false);
        SafeParcelWriter.writeString(parcel, 45, adRequestParcel.bundleId, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Each pass reads one field header, which holds the field number and its size, and then reads
     * or skips exactly that field. If a number appears twice, the later value overwrites the
     * earlier one.
     */
    public AdRequestParcel readAdRequestFromParcel(Parcel parcel) {
        // Checks the object header and returns the offset at which this object's data ends. The
        // loop below must stop exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Values stay at these defaults when their field is absent: 0, false, 0.0f or null. A
        // missing version code gives 0, so AdResponseParcel treats such a request as below version
        // 9 and does not wrap its html.
        int versionCode = 0;
        long timestamp = 0;
        long requestTime = 0;
        Bundle extras = null;
        AdSizeParcel adSize = null;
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
        // Passed to the constructor unwrapped, so a missing field 14 leaves keywords null, while a
        // missing trackingUrls or excludedHosts becomes an empty list there.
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
        // Stops as soon as the position reaches or passes end, so a field whose declared size runs
        // beyond the object is caught by the check after the loop.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    adSize = SafeParcelReader.createParcelable(parcel, header, AdSizeParcel.CREATOR);
                    break;
                case 4:
                    adConfig = SafeParcelReader.createParcelable(parcel, header, AdConfig.CREATOR);
                    break;
                case 5:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    applicationInfo = SafeParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfo = SafeParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 8:
                    userAgent = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    debugInfo = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    contentUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    deviceInfo = SafeParcelReader.createParcelable(parcel, header, DeviceInfo.CREATOR);
                    break;
                case 12:
                    targetingBundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 13:
                    sessionCount = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    keywords = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 15:
                    clientExtras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 16:
                    isTestMode = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 17:
                    messenger = SafeParcelReader.createParcelable(parcel, header, Messenger.CREATOR);
                    break;
                case 18:
                    screenWidth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    screenHeight = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    density = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 21:
                    mediationId = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 26:
                    appVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 27:
                    excludedHosts = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 28:
                    clientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 29:
                    locationInfo = SafeParcelReader.createParcelable(parcel, header, LocationInfo.CREATOR);
                    break;
                case 30:
                    trackingUrls = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 31:
                    requestTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 32:
                    cookieInfo = SafeParcelReader.createParcelable(parcel, header, CookieInfo.CREATOR);
                    break;
                case 33:
                    pageUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 34:
                    scale = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 35:
                    orientation = SafeParcelReader.readInt(parcel, header);
                    break;
                case 36:
                    rotation = SafeParcelReader.readInt(parcel, header);
                    break;
                case 37:
                    isLoggedIn = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 38:
                    isInterstitial = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 39:
                    entryPoint = SafeParcelReader.createString(parcel, header);
                    break;
                case 40:
                    isDebug = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 41:
                    language = SafeParcelReader.createString(parcel, header);
                    break;
                case 42:
                    isWebViewEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 43:
                    maxAdCount = SafeParcelReader.readInt(parcel, header);
                    break;
                case 44:
                    extras2 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 45:
                    bundleId = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown numbers, such as 22 to 24 or anything above 45, are stepped over by
                    // their declared size, so the fields after them still line up.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Only an exact stop at end is accepted. For example, with end at 400, a last field that
        // leaves the position at 408 fails here instead of returning an object built from bytes
        // that belong to the next value.
        if (parcel.dataPosition() == end) {
            return new AdRequestParcel(versionCode, extras, adSize, adConfig, packageName, applicationInfo, packageInfo, userAgent, debugInfo, contentUrl, deviceInfo, targetingBundle, sessionCount, keywords, clientExtras, isTestMode, messenger, screenWidth, screenHeight, density, mediationId, timestamp, appVersion, excludedHosts, clientId, locationInfo, trackingUrls, requestTime, cookieInfo, pageUrl, scale, isDebug, orientation, rotation, isLoggedIn, isInterstitial, entryPoint, language, isWebViewEnabled, maxAdCount, extras2, bundleId);
        }
        // The message carries the end offset, and the parcel is passed along with it.
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    /**
     * Returns an array of the requested length with every slot null. A negative length throws
     * NegativeArraySizeException.
     */
    public AdRequestParcel[] createArray(int i) {
        return new AdRequestParcel[i];
    }

    /**
     * Satisfies the raw Creator signature by returning the typed result as an Object.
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
