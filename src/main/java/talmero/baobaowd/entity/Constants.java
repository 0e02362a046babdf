/*
 * Shared String keys and int codes: two extra names, request codes, a login result code, an
 * album-name key and a photo-pick maximum of 7.
 */
package talmero.baobaowd.entity;

public class Constants {
	public static final String TAG = "TAE";
	
	public static final String EXTRA_NAME="data";
	public static final String OBJECT_EXTRA_NAME="data1";
	/**
	 * The request codes 100, 110, 120, 130, 131, 133 and 500 and the result code 121 are all
	 * distinct.
	 */
	public static final int REQUEST_PICK_PHOTO = 100;
	public static final int REQUEST_TAKE_PHOTO = 110;
	public static final int REQUEST_LOGIN = 120;
	public static final int REQUEST_EDIT_TITLE = 130;
	public static final int REQUEST_EDIT_CONTENT = 131;
	public static final int REQUEST_EDIT_DESC = 133;
	public static final int RESULT_LOGIN_SUCCESS = 121;
	public static final int PICK_PHOTO_MAX = 7;
	public static final int REQUEST_PICK_PHOTO2 = 500;
	
	public static final String  ALBUM_NAME = "album_name";


}
