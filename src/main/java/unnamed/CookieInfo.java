package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/** Held by the ad parcels: an object header with no fields read from it. */
@AdsInternal
public final class CookieInfo extends AbstractParcelable {
    public static final Parcelable.Creator<CookieInfo> CREATOR = new Parcelable.Creator<CookieInfo>() {
        @Override
        public CookieInfo createFromParcel(Parcel in) {
            in.setDataPosition(zzb.b(in));
            return new CookieInfo();
        }

        @Override
        public CookieInfo[] newArray(int size) {
            return new CookieInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishObjectHeader(dest, ParcelWriter.beginObjectHeader(dest));
    }
}
