/*
 * Unpacks Question objects from a Parcel by calling Question's Parcel constructor, and creates
 * Question arrays of the given size with null entries.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

 final class QuestionCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Question(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Question[size];
    }
}
