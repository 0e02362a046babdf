/*
 * Rebuilds Answer objects from a Parcel through Answer's Parcel constructor, and allocates Answer
 * arrays whose slots start as null.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AnswerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Answer(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Answer[size];
    }
}
