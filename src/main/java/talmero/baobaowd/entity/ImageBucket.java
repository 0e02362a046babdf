/*
 * A named group of ImageItem entries plus a separate count, starting at zero.
 */
package talmero.baobaowd.entity;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
