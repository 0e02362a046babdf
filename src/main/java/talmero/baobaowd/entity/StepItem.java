/*
 * Serializable post step. The constructor sets empty strings, index -1 and type Image, so no field
 * starts null.
 */
package talmero.baobaowd.entity;

import java.io.Serializable;

public class StepItem implements Serializable {
	public String mImagePath;
	public String mDescString;
	public String mHttpUrl;
	public int mImageIndex;
	public YoYoFileType mType;

	public StepItem() {
		this.mImagePath = "";
		this.mDescString = "";
		this.mHttpUrl = "";
		this.mImageIndex = -1;
		this.mType = YoYoFileType.Image;
	}
}
