/*
 * Reads and writes an empty safe-parcel object: writeToParcel opens a header and closes it at
 * once, and createFromParcel validates the header and jumps to its end, ignoring any fields
 * inside.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Held by the ad parcels: an object header with no fields read from it. */
@AdsInternal
public final class AdConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdConfig> CREATOR = new Parcelable.Creator<AdConfig>() {
        @Override
        public AdConfig createFromParcel(Parcel in) {
            // validateObjectHeader returns the object's end offset, so moving the position there
            // discards whatever fields a writer put inside.
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new AdConfig();
        }

        @Override
        public AdConfig[] newArray(int size) {
            return new AdConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
