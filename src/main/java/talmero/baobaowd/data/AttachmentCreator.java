/*
 * Recreates Attachment objects by passing the Parcel to Attachment's constructor, and supplies
 * null-filled Attachment arrays of the requested size.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AttachmentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Attachment(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Attachment[size];
    }
}
