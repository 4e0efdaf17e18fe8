package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Held by the ad parcels: an object header with no fields read from it. */
@AdsInternal
public final class AdSize2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSize2> CREATOR = new Parcelable.Creator<AdSize2>() {
        @Override
        public AdSize2 createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new AdSize2();
        }

        @Override
        public AdSize2[] newArray(int size) {
            return new AdSize2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
