/*
 * Turns attachment file URLs into image request URLs, saves picked images locally, and fills
 * prepared views with attachment images through Universal Image Loader. Size variants are made by
 * appending "@" and a format-filled suffix, or by inserting a screen-width suffix before the
 * extension. The show methods walk a layout's existing children by index: child i shows attachment
 * i, and children past the list are hidden. Tapped images get listener objects built from the full
 * attachment list. goShowImageActivity looks up the tapped item's index in that list before
 * starting the viewer.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.ShowImageActivity;
import talmero.baobaowd.activity.ShowVideoActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.TopicMediaView2;
import talmero.baobaowd.defineview.record.CircleProgressBar;
import talmero.baobaowd.entity.StepItem;
import talmero.baobaowd.entity.YoYoFileType;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.help.FileHelper;
import talmero.baobaowd.link.LinkHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AttachmentHelper {

	/**
	 * Width and height fill the two %s slots. With 480 this gives "480w_480h_1e", and the _CUT
	 * form gives "480w_480h_1e_1c".
	 */
	private static final String PIC_PARAMS = "%sw_%sh_1e";
	private static final String PIC_PARAMS_CUT = "%sw_%sh_1e_1c";
	
	
	/**
	 * Screen-width thresholds for the "_<size>" file variants, plus the 200 square used for
	 * thumbnails. These fields are not final.
	 */
	private static int SIZE_1080 = 1080;
	private static int SIZE_720 = 720;
	private static int SIZE_480 = 480;
	private static int SIZE_200 = 200;

	public interface ClickImgCallBack {
		void callback(Attachment attachment);
	}

	/**
	 * Splits a 32-character id into hyphenated groups of 8-4-4-4-12. For example
	 * "0123456789abcdef0123456789abcdef" becomes "01234567-89ab-cdef-0123-456789abcdef". A null or
	 * empty id, or any other length, yields "".
	 */
	public static String getAlibabaAttachmentUID(String uid) {
		StringBuilder stringBuilder = new StringBuilder();
		if (!TextUtils.isEmpty(uid)) {
			if (uid.length() == 32) {
				stringBuilder.append(uid.substring(0, 8));
				stringBuilder.append("-");
				stringBuilder.append(uid.substring(8, 12));
				stringBuilder.append("-");
				stringBuilder.append(uid.substring(12, 16));
				stringBuilder.append("-");
				stringBuilder.append(uid.substring(16, 20));
				stringBuilder.append("-");
				stringBuilder.append(uid.substring(20, 32));
			}			 
		}
		return stringBuilder.toString();
	}

	/**
	 * Returns the text after the last "/". With no slash, lastIndexOf gives -1, so the whole
	 * string comes back. Null or empty input returns null.
	 */
	public static String getFileName(String serverUrl) {
		if (TextUtils.isEmpty(serverUrl)) {
			return null;
		} else {
			return serverUrl.substring(serverUrl.lastIndexOf("/") + 1);
		}
	}


	/**
	 * 更具分辩率获取文件的url
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static String getFileUrlByScreen(final Context context, String fileName){

		// The name after the last separator must contain a "."; otherwise substring(0, -1) throws.
		// A null fileName throws as well.
		String subFileName=fileName.substring(fileName.lastIndexOf(File.separator)+1);
		String subPath=fileName.substring(0, fileName.lastIndexOf(File.separator)+1);
		String subFileName_front=subFileName.substring(0, subFileName.lastIndexOf("."));//前缀文件名
		String subFileName_after=subFileName.substring(subFileName.lastIndexOf("."));//后缀名

		String realUrl = null;

		// Picks the largest threshold the width reaches. For example "a/b/pic.png" at width 720
		// becomes "a/b/pic_720.png". Widths under 480 also get the 480 variant.
		if (ToastHelper.getScreenWidth(context) >= SIZE_1080) {
			realUrl = subFileName_front+"_"+SIZE_1080+subFileName_after;
		} else if (ToastHelper.getScreenWidth(context) >= SIZE_720) {
			realUrl = subFileName_front+"_"+SIZE_720+subFileName_after;
		} else if (ToastHelper.getScreenWidth(context) >= SIZE_480) {
			realUrl = subFileName_front+"_"+SIZE_480+subFileName_after;
		} else {
			realUrl = subFileName_front+"_"+SIZE_480+subFileName_after;
		}


		return subPath+realUrl;

	}


	/**
	 * 获取中图
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static String getMiddFileUrl(final Context context, String fileName){

		String file_path = "";

		if(!TextUtils.isEmpty(fileName)){
			file_path = fileName + "@" + String.format(PIC_PARAMS, SIZE_480, SIZE_480);
		}

		return file_path;

	}
	/**
	 * Linear search by attId that calls equals on each list item's id. An empty list or no match
	 * falls back to position 0, so the viewer then opens at the first item.
	 */
	private static int getSelecetedPostion(ArrayList<Attachment> attachments,
			Attachment targetAttachment){
		if(attachments!=null&&attachments.size()>0){
			for (int i = 0; i < attachments.size(); i++) {
				Attachment tempAttachment = attachments.get(i);
				if(tempAttachment.getAttId().equals(targetAttachment.getAttId())){
					return i;
				}
			}
		}
		return 0;
	}
	
	/**
	 * 获取缩略图
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static String getSmallFileUrl(final Context context, String fileName){
		
		String file_path = "";
		
		if(!TextUtils.isEmpty(fileName)){
			file_path = fileName + "@" + String.format(PIC_PARAMS_CUT, SIZE_200, SIZE_200);
		}
		
		return file_path;
		
	}

	/**
	 * Returns the text from the last "." onward, dot included, so "a/b.JPG" gives ".JPG". Input
	 * without a dot makes substring(-1) throw, and null or empty input returns null.
	 */
	public static String getTypeName(String serverUrl) {
		if (TextUtils.isEmpty(serverUrl)) {
			return null;
		} else {
			return serverUrl.substring(serverUrl.lastIndexOf("."));
		}
	}

	/**
	 * Returns silently when either argument is null. The viewer receives the whole list plus the
	 * index of the selected item.
	 */
	public static void goShowImageActivity(Context activity, ArrayList<Attachment> allAttachments,
			Attachment selectedAttachment) {
		if (allAttachments == null || selectedAttachment == null) {
			return;
		}
		int selectedPosition = getSelecetedPostion(allAttachments, selectedAttachment);
			Intent intent = new Intent(activity, ShowImageActivity.class);
			intent.putExtra("attachmentlist", allAttachments);
			intent.putExtra("selectedposition", selectedPosition);
			activity.startActivity(intent);
	}

	/**
	 * The video URL travels under the "data" extra.
	 */
	public static void goShowVideoActivity(Context context, String videoUrl) {
		Intent intent=new Intent(context, ShowVideoActivity.class);
		intent.putExtra("data", videoUrl);
		context.startActivity(intent);
	}

	/**
	 * Rebuilds the strip from scratch: one inflated avatar view per local path. Each view gets a
	 * remove listener that holds the same list and layout. An empty list hides the layout, and a
	 * null list throws.
	 */
	public static void refreshAttachmentLayout(final Context context,
			final LinearLayout pictureLayout, final List<String> currentIcons) {
		pictureLayout.removeAllViewsInLayout();
		if (currentIcons.size() > 0 ) {
			pictureLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < currentIcons.size(); i++) {
				final String imgPath = currentIcons.get(i);
				View inflate = LayoutInflater.from(context).inflate(
						R.layout.view_user_avatar_iamge, null);
				ImageView userAvartaImg = (ImageView) inflate
						.findViewById(R.id.account_avatar_iv);
				// Paths are wrapped with the file scheme, so they load from local storage. The
				// same options are rebuilt on every pass.
				DisplayImageOptions mOptions = new DisplayImageOptions.Builder()
						.cacheInMemory(true).cacheOnDisk(true)
						.considerExifParams(true)
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.build();
				ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(imgPath), userAvartaImg, mOptions);
				inflate.setOnClickListener(new AttachmentRemoveClickListener(
						currentIcons, imgPath, context,
						pictureLayout));
				pictureLayout.addView(inflate);
			}
		} else {
			pictureLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * getTypeName(".jpg") is just ".jpg". Returns "" when the bitmap is null, else the path
	 * ImageHelper reports.
	 */
	public static String saveImg(Bitmap bitmap) {
		String path = "";
		if (bitmap != null) {
			path = ImageHelper.saveImgData(bitmap, getTypeName(".jpg"));
		}
		return path;
	}

	/**
	 * A GIF, matched case-insensitively, is copied unchanged to a UUID-named file in the data
	 * folder. Any other image is decoded within ImageHelper.IMGMAXSIZE and re-saved with its own
	 * extension, and a failed decode returns null. Null or empty input is returned as given.
	 */
	public static String saveImg(String imgPaht) {
		if (!TextUtils.isEmpty(imgPaht)) {
			String typeName = getTypeName(imgPaht);
			if (typeName.equalsIgnoreCase(".gif")) {
				String outPath = FileHelper.getDataPath() + UUID.randomUUID().toString() + typeName;
				FileHelper.copyFile(imgPaht, outPath);
				imgPaht = outPath;
			} else {
				Bitmap bitmapByMaxSize = ImageHelper.getBitmapByMaxSize(imgPaht, ImageHelper.IMGMAXSIZE);
				if (bitmapByMaxSize != null) {
					imgPaht = ImageHelper.saveImgData(bitmapByMaxSize, getTypeName(imgPaht));
				} else {
					imgPaht = null;
				}
			}
		}
		return imgPaht;
	}

	public static String saveImg(String bid, Bitmap bitmap) {
		String path = "";
		if (bitmap != null) {
			path = ImageHelper.saveImgData(bitmap, bid, getTypeName(".jpg"));
		}
		return path;
	}

	/**
	 * The saved path only decides whether to add an entry. The list receives the caller's imgPath
	 * itself.
	 */
	public static void saveImg(String imgPath, List<String> currentIcons) {
		String path = "";
		path = saveImg(imgPath);
		if (!TextUtils.isEmpty(path)) {
			currentIcons.add(imgPath);
		}
	}
	/**
	 * 显示素材图片
	 * @param context
	 * @param attachments
	 * @param relativeLayout 
	 */
	public static void showBoardImgs(Context context,
			List<Attachment> attachments, RelativeLayout relativeLayout) {

		// Each child must be an ImageView or the cast throws. Attachment i loads its full file URL
		// into child i, and the extra children are hidden. A null or empty list, or a layout with
		// no children, hides the layout.
		int childCount = relativeLayout.getChildCount();
		if (attachments != null && attachments.size() > 0 && childCount > 0) {
			relativeLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < childCount; i++) {
				final ImageView iv = (ImageView) relativeLayout.getChildAt(i);
				if (i >= attachments.size()) {
					iv.setVisibility(View.GONE);
				} else {
						iv.setVisibility(View.VISIBLE);
						Attachment attachment = attachments.get(i);
						
						String urlByScreen=attachment.getFileUrl();
						ImageLoader.getInstance().displayImage(urlByScreen, iv, BaoBaoWDApplication.mOptions);
				}
			}
		} else {
			relativeLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A-C 界面显示    显示 主题素材图片
	 * @param context
	 * @param attachments
	 * @param pictureLayout
	 */
	public static void showDetailImgs(Context context,
			ArrayList<Attachment> attachments, ArrayList<Attachment> allAttachments, LinearLayout pictureLayout , boolean b) {
		
		// Same index mapping as showBoardImgs, but it loads the "@480w_480h_1e" medium URL. The
		// tap listener gets the full list along with the tapped attachment.
		int childCount = pictureLayout.getChildCount();
		if (attachments != null && attachments.size() > 0 && childCount > 0) {
			pictureLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < childCount; i++) {
				final ImageView iv = (ImageView) pictureLayout.getChildAt(i);
				if (i >= attachments.size()) {
					iv.setVisibility(View.GONE);
				} else {
					iv.setVisibility(View.VISIBLE);
					final Attachment attachment = attachments.get(i);
					String fileUrl = attachment.getFileUrl();
					String middFileUrl = getMiddFileUrl(context,fileUrl);
					ImageLoader.getInstance().displayImage(middFileUrl, iv , BaoBaoWDApplication.mOptions);
					iv.setOnClickListener(new AttachmentImageClickListener(allAttachments, context, attachment));
				}
			}
		} else {
			pictureLayout.setVisibility(View.GONE);
		}
	}
	

	/**
	 * A-C 界面显示    显示 主题素材图片
	 * @param context
	 * @param attachments
	 * @param pictureLayout
	 */
	public static void showDetailImgs(Context context,
			ArrayList<Attachment> attachments, ArrayList<Attachment> allAttachments, RelativeLayout pictureLayout) {

		int childCount = pictureLayout.getChildCount();
		if (attachments != null && attachments.size() > 0 && childCount > 0) {
			pictureLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < childCount; i++) {
				final ImageView iv = (ImageView) pictureLayout.getChildAt(i);
				if (i >= attachments.size()) {
					iv.setVisibility(View.GONE);
				} else {
					iv.setVisibility(View.VISIBLE);
					final Attachment attachment = attachments.get(i);
					String fileUrl = attachment.getFileUrl();
					// The RelativeLayout variant loads the cropped 200x200 thumbnail and attaches
					// a gallery listener instead.
					String middFileUrl = getSmallFileUrl(context, fileUrl);
					ImageLoader.getInstance().displayImage(middFileUrl, iv , BaoBaoWDApplication.mOptions);
					iv.setOnClickListener(new AttachmentGalleryClickListener(allAttachments, context, attachment));
				}
			}
		} else {
			pictureLayout.setVisibility(View.GONE);
		}
	}


	/**
	 * 详细页面  显示图文混排
	 * @param context
	 * @param attachments
	 * @param allAttachments
	 * @param otherDatas
	 * @param pictureLayout
	 * @param b
	 * @param mainContentUser
	 */
	public static void showDetailImgs(Context context,
			ArrayList<Attachment> attachments, ArrayList<Attachment> allAttachments, List<StepItem> otherDatas, LinearLayout pictureLayout , boolean b , User mainContentUser ) {

		// The whole layout is hidden unless otherDatas matches attachments in size. Each child
		// must be a LinearLayout with an ImageView at index 0 and a TextView at index 1.
		int childCount = pictureLayout.getChildCount();
		if (attachments != null && attachments.size() > 0 && childCount > 0 && otherDatas.size() == attachments.size()) {
			pictureLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < childCount; i++) {
				LinearLayout linearLayout = (LinearLayout) pictureLayout.getChildAt(i);
				final ImageView iv = (ImageView) linearLayout.getChildAt(0);
				final TextView tv = (TextView) linearLayout.getChildAt(1);
				if (i >= attachments.size()) {
					linearLayout.setVisibility(View.GONE);
				} else {
					
					String text = otherDatas.get(i).mImagePath;
					String text2 = otherDatas.get(i).mDescString;
					YoYoFileType mType = otherDatas.get(i).mType;
					
					// A row whose step has neither an image path nor a description is hidden.
					if(TextUtils.isEmpty(text) && TextUtils.isEmpty(text2)){
						linearLayout.setVisibility(View.GONE);
					}else{
						
						linearLayout.setVisibility(View.VISIBLE);
						if(TextUtils.isEmpty(text)){
							iv.setVisibility(View.GONE);
						}else{
								// An ".mp4" path hides the image view, yet the URL is still loaded
								// and the listener set. The image comes from the step's
								// mImagePath, while the attachment at the same index feeds the
								// listener.
								if(text.endsWith(".mp4")){
									iv.setVisibility(View.GONE);
								}else{
									iv.setVisibility(View.VISIBLE);
								}
								
								Attachment attachment = attachments.get(i);
								String fileUrl = attachment.getFileUrl();
								String middFileUrl = getMiddFileUrl(context,text);
								ImageLoader.getInstance().displayImage(middFileUrl, iv , BaoBaoWDApplication.mOptions);
								
								iv.setOnClickListener(new AttachmentThumbClickListener(allAttachments, context, attachment));
						}
						
						if(TextUtils.isEmpty(text2)){
							tv.setVisibility(View.GONE);
						}else{
							
							tv.setVisibility(View.VISIBLE);
							//去除末尾换行
							if (text2.endsWith("\r\n")) {
								text2 = text2.substring(0,text2.lastIndexOf("\r\n"));
							}
							tv.setText(ExpressionHelper.getShowexpressionText(context, text2));
							
							// Links are made only when a main user is given and TopicHelper
							// accepts this text for that user.
							if (mainContentUser != null) {
								boolean commodityidNeedAutoLink = TopicHelper.commodityidNeedAutoLink(text2,mainContentUser);
								if(commodityidNeedAutoLink){
									LinkHelper.extractUrl2Link(tv);
								}
							}
						}
					}
				}
			}
		} else {
			pictureLayout.setVisibility(View.GONE);
		}
	}

	public static void showDetailImgsAndVideo(final Context context,
			final ArrayList<Attachment> attachments, final ArrayList<Attachment> allAttachments, List<StepItem> otherDatas, LinearLayout pictureLayout , boolean b) {

		// Same size check as the step layout above, but every child must be a TopicMediaView2.
		int childCount = pictureLayout.getChildCount();
		if (attachments != null && attachments.size() > 0 && childCount > 0 && otherDatas.size() == attachments.size()) {
			pictureLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < childCount; i++) {
				TopicMediaView2 mediaView = (TopicMediaView2)pictureLayout.getChildAt(i);
				ImageView imgView = mediaView.mPicImgView;
				TextView descView = mediaView.mDescTextView;
				CircleProgressBar mCircleProgressBar = mediaView.mVideoIconImgView;
				View topLay = mediaView.mTopLay;
				
				if (i >= attachments.size()) {
					mediaView.setVisibility(View.GONE);
				} else {
					
					String text = otherDatas.get(i).mImagePath;
					String text2 = otherDatas.get(i).mDescString;
					YoYoFileType mType = otherDatas.get(i).mType;
					
					if (TextUtils.isEmpty(text) && TextUtils.isEmpty(text2)) {
						mediaView.setVisibility(View.GONE);
					} else {
						mediaView.setVisibility(View.VISIBLE);
						mediaView.invalidate();
						String imgPlayUrl = "";
						if (TextUtils.isEmpty(text)) {
							topLay.setVisibility(View.GONE);
						} else {
							// A media row shows a preview image and stores the attachment URL as
							// mPlayUrl; the surface and progress ring start hidden.
							topLay.setVisibility(View.VISIBLE);
							final Attachment attachment = attachments.get(i);
							String videoPlayUrl = attachment.getFileUrl();
							mediaView.mPlayUrl = videoPlayUrl;
							mediaView.mSurfaceView.setVisibility(View.GONE);
							mCircleProgressBar.setVisibility(View.GONE);
							//播放用的下载localurl
							int lastIndexFile = videoPlayUrl.lastIndexOf("/");
							String fileName = videoPlayUrl.substring(lastIndexFile+1);
							int lastIndex = fileName.lastIndexOf(".mp4");
							String finalUrlName = fileName.substring(0,lastIndex);
							mediaView.mLocalUrl = BaoBaoWDApplication.downLoadCachePaht+"/"+finalUrlName;
							
							String suffixUrl = videoPlayUrl.substring(0,videoPlayUrl.lastIndexOf(".mp4")) +".jpg";
							imgPlayUrl = suffixUrl.replace("http://"+GobalConstants.UPLOAD_NAMESPACE+".file", "http://"+GobalConstants.UPLOAD_NAMESPACE+".image");
						}
						
						ImageLoader.getInstance().displayImage(imgPlayUrl, imgView, BaoBaoWDApplication.mOptions);
					}
					
				
				}
			}
		} else {
			pictureLayout.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Only the first attachment is shown, as the cropped 200x200 thumbnail. A tap listener is set
	 * only when canClick is true.
	 */
	public static void showReplyAttachment(Context context,
			List<Attachment> attachments, ArrayList<Attachment> allAttachments, ImageView thumbImage , boolean canClick) {
		if (attachments != null && attachments.size() > 0) {
			thumbImage.setVisibility(View.VISIBLE);
			Attachment attachment = attachments.get(0);
			String fileUrl = attachment.getFileUrl();
			String thumbUrl = getSmallFileUrl(context,fileUrl);
			ImageLoader.getInstance().displayImage(thumbUrl, thumbImage , BaoBaoWDApplication.mOptions);
			if (canClick) {
				thumbImage.setOnClickListener(new AttachmentViewClickListener(allAttachments, context, attachment));
			}
			
		} else {
			thumbImage.setVisibility(View.GONE);
		}
	}

	public static void showSubjectAttachment(ImageView imageView, ArrayList<Attachment> attachments){
		// The loading drawable is set first, so it remains when the URL is null or empty. An empty
		// list leaves visibility untouched.
		imageView.setImageResource(R.drawable.icon_loading);
		if (attachments != null && attachments.size() > 0) {
			imageView.setVisibility(View.VISIBLE);
			Attachment attachment = attachments.get(0);
			if (attachment.getFileUrl() != null
					&& !attachment.getFileUrl().equals("")) {
				String fileUrl = attachment.getFileUrl();
				String thumbUrl = fileUrl;
				ImageLoader.getInstance().displayImage(thumbUrl, imageView, BaoBaoWDApplication.mOptions);
			}
			
		}
	}
	
	
	
	/***
	 * 处理主题预览图
	 * @param context
	 * @param attachmentList2
	 * @param mTopicPreView
	 * @param mLoadingView
	 */
	public static void showTopicPreImg(final Context context ,ArrayList<Attachment> attachmentList2, ImageView mTopicPreView, ProgressBar mLoadingView) {
		
		final ImageView imageView2 = mTopicPreView;
		if(imageView2!=null){
			// Loading, empty and failed states all show the same gray stroke shape.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.shape_gray_stroke_bg).showImageForEmptyUri(R.drawable.shape_gray_stroke_bg)
			.showImageOnFail(R.drawable.shape_gray_stroke_bg).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
			
			if (attachmentList2 != null && attachmentList2.size() > 0) {
				final Attachment attachment = attachmentList2.get(0);
				
				String url_temp = attachment.getFileUrl();
				
				String url_last = "";
				// For a video the preview is the same URL with ".jpg"; unlike the media rows, no
				// host swap is done. Any other URL gets the 480 medium suffix, and a null file URL
				// throws.
				if(url_temp.endsWith(".mp4")){
					url_last = url_temp.substring(0,url_temp.lastIndexOf(".mp4")) +".jpg";
				}else{
					url_last = getMiddFileUrl(context,url_temp);
				}
				
				
				// The listener receives the progress bar and image view along with the load
				// events.
				ImageLoader.getInstance().displayImage(url_last, imageView2,  options, new ProgressImageLoadingListener(mLoadingView,imageView2));
				
			}else{
				// With no attachments the spinner is hidden; mLoadingView must be non-null here.
				mLoadingView.setVisibility(View.GONE);
			}
		}
		
	}

}
