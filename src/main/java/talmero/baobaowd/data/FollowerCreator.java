/*
 * Turns a Parcel back into a Follower via its Parcel constructor and makes null-filled Follower
 * arrays.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

final class FollowerCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new Follower(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Follower[size];
	}
}
