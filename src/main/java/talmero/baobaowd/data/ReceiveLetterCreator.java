/*
 * Unpacks ReceiveLetter objects from a Parcel through ReceiveLetter's Parcel constructor, and
 * creates ReceiveLetter arrays with every slot null.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

 final class ReceiveLetterCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel source) {
        return new ReceiveLetter(source);
    }

	@Override
	public final Object[] newArray(int size) {
        return new ReceiveLetter[size];
    }
}
