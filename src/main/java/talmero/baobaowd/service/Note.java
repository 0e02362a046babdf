/*
 * Carries a notification's title and content between components as a Parcelable, through the
 * CREATOR field.
 */
package talmero.baobaowd.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通知的内容
 */
public class Note implements Parcelable {

	public static final Parcelable.Creator<Note> CREATOR = new NoteCreator();

	private String title;

	private String content;

	/**
	 * Reads title and then content, the same order writeToParcel writes them. Changing one order
	 * without the other swaps the two fields.
	 */
	public Note(Parcel in) {
		title = in.readString();
		content = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(content);
	}
}
