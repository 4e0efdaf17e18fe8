package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/** Held by the ad parcels: an object header with no fields read from it. */
@AdsInternal
public final class AdMetadata extends AbstractParcelable {
    public static final Parcelable.Creator<AdMetadata> CREATOR = new Parcelable.Creator<AdMetadata>() {
        @Override
        public AdMetadata createFromParcel(Parcel in) {
            in.setDataPosition(zzb.b(in));
            return new AdMetadata();
        }

        @Override
        public AdMetadata[] newArray(int size) {
            return new AdMetadata[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishObjectHeader(dest, ParcelWriter.beginObjectHeader(dest));
    }
}
