/*
 * Prize record that can be passed between components as a Parcelable. The Parcel constructor and
 * writeToParcel carry all six fields, selected included, so a selection made in a list survives
 * being passed on.
 */
package talmero.baobaowd.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 奖品（金币兑换）。selected 只在本地列表中标记选中状态。
 */
public class Gift implements Parcelable {

	private Long giftId;
	private String giftDesc;
	private String imgUrl;
	/** 所需金币 */
	private int price;
	/** 淘宝地址，为空时在应用内兑换 */
	public String taobaoUrl;
	private boolean selected;

	public Gift() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; the two methods must change
	 * together or later fields get wrong values.
	 */
	public Gift(Parcel in) {
		// readValue gives back null for a null giftId, where readLong would have no way to carry
		// null.
		giftId = (Long) in.readValue(getClass().getClassLoader());
		giftDesc = in.readString();
		imgUrl = in.readString();
		price = in.readInt();
		taobaoUrl = in.readString();
		// selected travels as one byte: 1 for true, 0 for false.
		selected = in.readByte() == 1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(giftId);
		dest.writeString(giftDesc);
		dest.writeString(imgUrl);
		dest.writeInt(price);
		dest.writeString(taobaoUrl);
		dest.writeByte((byte) (selected ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Long getGiftId() {
		return giftId;
	}

	public String getGiftDesc() {
		return giftDesc;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getPrice() {
		return price;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public static final Parcelable.Creator<Gift> CREATOR = new GiftCreator();
}
