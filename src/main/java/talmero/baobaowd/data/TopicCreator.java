/*
 * Turns a Parcel back into a Topic via Topic's Parcel constructor and makes null-filled Topic
 * arrays.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TopicCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new Topic(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Topic[size];
	}
}
