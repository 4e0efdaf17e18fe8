package unnamed;

import android.os.Parcelable;

/** Base of the ad parcels: none of them carries file descriptors. */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
