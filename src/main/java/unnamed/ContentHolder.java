/*
 * Stores any Parcelable as the raw bytes of a Parcel, so it can be parcelled again as a byte array
 * and rebuilt later with a Creator the reader supplies. The constructor flattens the object once,
 * and each getParcelable call inflates a fresh copy.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Keeps a Parcelable as parcelled bytes; getParcelable reads it back. */
@AdsInternal
public final class ContentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContentHolder> CREATOR = new Parcelable.Creator<ContentHolder>() {
        @Override
        public ContentHolder createFromParcel(Parcel in) {
            // Takes the byte array that writeToParcel wrote; the bytes are not parsed until
            // getParcelable.
            return new ContentHolder(in.createByteArray());
        }

        @Override
        public ContentHolder[] newArray(int size) {
            return new ContentHolder[size];
        }
    };

    private final byte[] data;

    public ContentHolder(Parcelable content) {
        Parcel parcel = Parcel.obtain();
        // The bytes carry no type tag, so a reader must pass the Creator that matches this
        // content's class.
        content.writeToParcel(parcel, 0);
        this.data = parcel.marshall();
        parcel.recycle();
    }

    private ContentHolder(byte[] data) {
        this.data = data;
    }

    public <T extends Parcelable> T getParcelable(Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the position at the end of the data, so without this rewind the
        // creator would read nothing.
        parcel.setDataPosition(0);
        T content = creator.createFromParcel(parcel);
        parcel.recycle();
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}
