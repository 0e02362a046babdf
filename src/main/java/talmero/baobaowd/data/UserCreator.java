/*
 * Turns a Parcel back into a User via User's Parcel constructor and makes null-filled User arrays.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new User(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new User[size];
	}
}
