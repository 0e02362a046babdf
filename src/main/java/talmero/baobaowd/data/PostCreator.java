/*
 * Builds Post objects from a Parcel using Post's Parcel constructor, and creates Post arrays whose
 * entries start null.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

 final class PostCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel source) {
        return new Post(source);
    }

	@Override
	public final Object[] newArray(int size) {
        return new Post[size];
    }
}
