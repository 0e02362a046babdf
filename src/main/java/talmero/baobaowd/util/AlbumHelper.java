/*
 * Reads every image from the external MediaStore and groups the images by bucket display name into
 * ImageBucket lists. Results are cached in one shared instance. init must supply a ContentResolver
 * before the first getImagesBucketList, and later calls reuse the cache unless refresh is true.
 */
package talmero.baobaowd.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import talmero.baobaowd.entity.ImageBucket;
import talmero.baobaowd.entity.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 手机相册：按相册（bucket）分组的图片
 */
public class AlbumHelper {

	private static AlbumHelper instance;

	private ContentResolver mResolver;
	/**
	 * LinkedHashMap keeps buckets in the order their first image came back from the query.
	 */
	private LinkedHashMap<String, ImageBucket> mBucketMap = new LinkedHashMap<String, ImageBucket>();
	private boolean mHasBuilt = false;

	private AlbumHelper() {
	}

	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	public void init(Context context) {
		if (mResolver == null) {
			mResolver = context.getContentResolver();
		}
	}

	/**
	 * refresh 为 true 或尚未读取时重新查询媒体库
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !mHasBuilt) {
			buildImagesBucketList();
		}
		// A new list is returned each time, but the ImageBucket objects in it are the cached ones
		// until the next rebuild clears the map.
		return new ArrayList<ImageBucket>(mBucketMap.values());
	}

	private void buildImagesBucketList() {
		mBucketMap.clear();
		// This column order fixes the indexes 0, 1 and 2 read below.
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cur = mResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
		if (cur != null) {
			while (cur.moveToNext()) {
				ImageItem item = new ImageItem();
				item.imageId = cur.getString(0);
				item.imagePath = cur.getString(1);
				// The full image path doubles as the thumbnail path; no separate thumbnail is
				// looked up.
				item.thumbnailPath = item.imagePath;
				String bucketName = cur.getString(2);
				ImageBucket bucket = mBucketMap.get(bucketName);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = bucketName;
					bucket.imageList = new ArrayList<ImageItem>();
					mBucketMap.put(bucketName, bucket);
				}
				bucket.imageList.add(item);
				// count is kept equal to imageList's size.
				bucket.count++;
			}
			cur.close();
		}
		// Set even when the query returns null, so an unavailable store gives an empty list until
		// a refresh.
		mHasBuilt = true;
	}
}
