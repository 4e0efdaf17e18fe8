/*
 * Wraps one string for parcelling, written and read as a plain Parcel string without a safe-parcel
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** The text of an ad response, parcelled into a ContentHolder. */
@AdsInternal
public final class ContentData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContentData> CREATOR = new Parcelable.Creator<ContentData>() {
        @Override
        public ContentData createFromParcel(Parcel in) {
            // Mirrors writeToParcel, which writes this one string and nothing else; any added
            // field must be read here in the same position.
            return new ContentData(in.readString());
        }

        @Override
        public ContentData[] newArray(int size) {
            return new ContentData[size];
        }
    };

    private final String content;

    public ContentData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null content is written as Parcel's null marker and comes back as null.
        dest.writeString(content);
    }
}
