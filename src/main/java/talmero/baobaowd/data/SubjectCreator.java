/*
 * Unpacks Subject objects from a Parcel via Subject's Parcel constructor, and creates Subject
 * arrays with null slots.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

 final class SubjectCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel source) {
        return new Subject(source);
    }

	@Override
	public final Object[] newArray(int size) {
        return new Subject[size];
    }
}
