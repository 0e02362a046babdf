/*
 * Recreates Article objects by passing the Parcel to Article's Parcel constructor, and supplies
 * Article arrays whose slots start null.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Article(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Article[size];
    }
}
