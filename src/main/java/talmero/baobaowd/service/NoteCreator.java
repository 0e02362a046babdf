package talmero.baobaowd.service;

import android.os.Parcel;
import android.os.Parcelable;

final class NoteCreator implements Parcelable.Creator {
    @Override
    public Note createFromParcel(Parcel parcel) {
        return new Note(parcel);
    }

    @Override
    public Note[] newArray(int size) {
        return new Note[size];
    }
}
