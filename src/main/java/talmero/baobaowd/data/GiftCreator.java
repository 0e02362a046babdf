/*
 * Builds Gift objects from a Parcel using Gift's Parcel constructor, and creates Gift arrays whose
 * entries start null.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

 final class GiftCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel source) {
        return new Gift(source);
    }

	@Override
	public final Object[] newArray(int size) {
        return new Gift[size];
    }
}
