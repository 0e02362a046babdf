/*
 * Opens the camera, gallery picker, clip screen and system crop screen for a result, and turns
 * what comes back into saved image paths and previews. Request codes tie the launchers to the
 * handlers: 3 for camera, 4 for gallery, and 5 for crop or clip. The calling Activity must pass
 * its requestCode, resultCode and data straight through. The path returned by startCamera must be
 * kept by the caller and handed back to the handlers, which take it as a parameter. Every launcher
 * casts the Context to Activity, so it must be one.
 */
package talmero.baobaowd.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ClipPictureActivity;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.help.LogFile;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class CameraGalleryHelper {
	public static final String IMAGE_UNSPECIFIED = "image/*";	
	/**
	 * 启动摄像机
	 * @return
	 */
	public static String startCamera(Context mContext){
		String mFilePath=null;
		Intent camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// A random UUID gives each capture a new file name in the temp folder, so an earlier photo
		// is never overwritten.
		mFilePath = FileHelper.getTempPath()+ UUID.randomUUID().toString() + ".jpg";
		// EXTRA_OUTPUT tells the camera app to write the full image to this file; the handlers
		// later read it from the path the caller kept.
		camera.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(mFilePath)));
		((Activity) mContext).startActivityForResult(camera, 3);
		return mFilePath;
	}
	
	/**
	 * 启动相册
	 */
	
	public static void startGallery(Context mContext){
		Intent album = new Intent(Intent.ACTION_PICK, null);
		// Asks for a pick from external image content of any image type.
		album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,IMAGE_UNSPECIFIED);
		((Activity) mContext).startActivityForResult(album, 4);
	}
	
	/**
	 * 发帖添加图片：已有count张，不到max张时打开相机（返回照片将写入的路径）或相册（返回null），满了只提示
	 */
	public static String doCreateCamera(Context mContext, int count, int max, int from) {
		// For example, count 9 with max 9 only shows the hint toast and returns null.
		if (count >= max) {
			Toast.makeText(mContext, mContext.getString(R.string.defineview_upload_topic_image_hint), Toast.LENGTH_SHORT).show();
			return null;
		}
		if (from == Constants.FROM_GALLERY) {
			startGallery(mContext);
			return null;
		}
		return startCamera(mContext);
	}

	public static void doCreateGallery(Context mContext, int count, int max, int from) {
		// Runs the same checks and choice as doCreateCamera; the returned camera path is dropped.
		doCreateCamera(mContext, count, max, from);
	}

	/**
	 * 照相或者相册之后的处理
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @param mFilePath
	 */
	@SuppressWarnings("deprecation")
	public static void handleCreateResult(Context mContext,int requestCode, int resultCode, Intent data,String mFilePath,LinearLayout mAttachmentLayout,List<String> mImgsPath){
		if (resultCode == Activity.RESULT_OK) {
			// The camera result comes from the kept file path, not from data.
			if (requestCode == 3 &&mFilePath != null) {
				// saveImg adds the image to mImgsPath, and the layout is then rebuilt from that
				// list.
				AttachmentHelper.saveImg(mFilePath,mImgsPath);	
				AttachmentHelper.refreshAttachmentLayout(mContext,mAttachmentLayout, mImgsPath);
			}
			
			if (data != null) {
				// For a gallery pick, the selected Uri is turned into a file path by querying its
				// MediaStore DATA column and reading the first row.
				if (requestCode == 4) {
					try {
						Uri uri = data.getData();
						String[] proj = {MediaStore.Images.Media.DATA};
						// 好像是android多媒体数据库的封装接口，具体的看Android文档
						Cursor cursor = ((Activity) mContext).managedQuery(uri, proj, null,null, null);
						// 按我个人理解 这个是获得用户选择的图片的索引值
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						// 将光标移至开头 ，这个很重要，不小心很容易引起越界
						cursor.moveToFirst();
						// 最后根据索引值获取图片路径
						String filePath = cursor.getString(column_index);
						AttachmentHelper.saveImg(filePath,mImgsPath);
						// 		刷新界面上的附件增加本图片
						AttachmentHelper.refreshAttachmentLayout(mContext,mAttachmentLayout, mImgsPath);	
					} catch (Exception e) {
						// A failed lookup is only logged, and mImgsPath and the layout stay
						// unchanged.
						LogFile.SaveExceptionLog(e);
					}
				}
				System.out.println("   mImgsPath==handleCreateResult=="+mImgsPath.size());
			}
			}
	}

	
	
	/**
	 * 					回复的时候
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @param mFilePath2
	 * @param imgattachmentlayout
	 * @param mReplyImgPath 
	 * 
	 */
	public static String handleReplyResult(Context mContext,int requestCode, int resultCode, Intent data,String mFilePath2,ImageView imgattachmentlayout,String mReplyImgPath){
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 3 &&mFilePath2 != null) {
				// The one-argument saveImg returns the saved path that this method hands back. The
				// preview shows the camera file itself.
				mReplyImgPath = AttachmentHelper.saveImg(mFilePath2);
				// Caches in memory and on disk, applies EXIF rotation, stretches to the view, and
				// uses RGB_565 at 2 bytes per pixel to save memory.
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).build();
				ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(mFilePath2),	imgattachmentlayout, options);
			}else if (data != null) {
				if (requestCode == 4) {
				try {
				Uri uri = data.getData();
				String[] proj = {MediaStore.Images.Media.DATA};
				// 好像是android多媒体数据库的封装接口，具体的看Android文档
				Cursor cursor = ((Activity) mContext).managedQuery(uri, proj, null,	null, null);
				// 按我个人理解 这个是获得用户选择的图片的索引值
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				// 将光标移至开头 ，这个很重要，不小心很容易引起越界
				cursor.moveToFirst();
				// 最后根据索引值获取图片路径
				String filePath = cursor.getString(column_index);
				// For a gallery pick, the path comes from the MediaStore DATA column of the first
				// row.
				mReplyImgPath=AttachmentHelper.saveImg(filePath);
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).build();
				ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(filePath),	imgattachmentlayout, options);
			} catch (Exception e) {
				// If the lookup throws before saveImg assigns, the caller's earlier mReplyImgPath
				// is returned unchanged.
				LogFile.SaveExceptionLog(e);
			}
				}
			System.out.println("handleReplyResult mFilePath===="+mReplyImgPath);
			} else {
				// Null when the result is not a camera shot and no data came back. The passed-in
				// value is returned as is when data is present but requestCode is neither 3 nor 4.
				mReplyImgPath = null;
			}
			} else {
				mReplyImgPath = null;
			}
		return mReplyImgPath;
	}
	
	
	/**
	 * 裁切图片-修改头像的时候
	 * @param path
	 *
	 *
	 */
	public static void ToClipPictureActivity(String path,Context mContext){
		Intent intent = new Intent(mContext, ClipPictureActivity.class);
		// The clip screen gets the image path and a "from" tag; its result comes back under
		// request code 5.
		intent.putExtra("ImgFilePath", path);
		intent.putExtra("from", "PersonalCenterFragment");
		((Activity) mContext).startActivityForResult(intent,	5);
	}
	
	/**
	 * 启动剪辑图片程序
	 * 
	 * @param data
	 */
	private static void startCropImage(Context mContext,Uri data) {
		
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");// 可裁剪
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		// A 1:1 aspect ratio gives a square crop.
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 210);
		// The cropped image is scaled to 210 by 210 pixels.
		intent.putExtra("outputY", 210);
		intent.putExtra("outputFormat", "JPEG");// 图片格式
		intent.putExtra("noFaceDetection", false);
		intent.putExtra("return-data", true);// true:不返回uri，false：返回uri
		((Activity) mContext).startActivityForResult(intent,	5);
		
	}
	
	/**
	 * 		返回修改头像结果
	 * @param mContext 
	 * @param requestCode 
	 * @param resultCode 
	 * @param data
	 * @param filePath 
	 * @param headimg 
	 * @param headimgpath 
	 */
	public static  String handleChangeAvatarResult(Context mContext,int requestCode,int resultCode,Intent data,String filePath,ImageView headimg,String headimgpath) {
		
		// Avatar change takes two rounds. A camera (3) or gallery (4) result starts the crop
		// screen, and the crop result (5) brings a bitmap in its extras under "data".
		if (resultCode == Activity.RESULT_OK) {
			// 回调成功
			if (requestCode == 3 && filePath != null) {
					// Cropping starts from the camera file, because its image was written to
					// filePath.
					startCropImage(mContext,Uri.fromFile(new File(filePath)));
			}
			if (data != null) {
				if (requestCode == 4 ) {
					Uri uri = data.getData();	
					startCropImage(mContext,uri);
				}
				if(requestCode==5){
					
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						Bitmap photo = bundle.getParcelable("data");//photo是缩略图
						// Saves the returned bitmap through ImageHelper.saveImgData and shows it
						// at once. Only this branch sets a new path.
						headimgpath= ImageHelper.saveImgData(photo, null);
						headimg.setImageBitmap(photo);
					}
					
				}
			} else {
				// Without data, null is returned, even when a crop was just started from a camera
				// result.
				headimgpath = null;
			}
		} else {
			headimgpath = null;
		}
		return headimgpath;
	}
}
