/*
 * Rebuilds UserStatus objects from a Parcel through UserStatus's Parcel constructor and creates
 * null-filled UserStatus arrays; UserStatus.CREATOR uses it.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UserStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new UserStatus(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserStatus[size];
    }

}
