/*
 * Turns a Parcel back into a Board via Board's Parcel constructor and makes null-filled Board
 * arrays.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

final class BoardCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new Board(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Board[size];
	}
}
