/*
 * Stands in for a safe-parcelable object: it writes an empty object header and, when read, skips
 * whatever object it is given.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Held by the ad parcels: an object header with no fields read from it. */
@AdsInternal
public final class AdSizeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new Parcelable.Creator<AdSizeParcel>() {
        @Override
        public AdSizeParcel createFromParcel(Parcel in) {
            // validateObjectHeader returns the object's end position, so jumping there passes over
            // any fields the sender packed inside and leaves the parcel just after this object.
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new AdSizeParcel();
        }

        @Override
        public AdSizeParcel[] newArray(int size) {
            return new AdSizeParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Begins and at once finishes a header, giving a zero-length object that the creator above
        // reads back.
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
