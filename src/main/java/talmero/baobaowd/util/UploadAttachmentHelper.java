/*
 * Uploads files through the media service one at a time, each with a callback request that posts
 * the user id, directory and alias to the server. The two constructors choose the input: a plain
 * list of image paths, or step items whose images are optional. doInBackground and
 * doInBackgroundStep start at most one upload per call, advance index, and hand this helper to a
 * listener object. Success is reported only once successCount equals the list size. mTaskList
 * records each started task so that stopUpload can cancel them.
 */
package talmero.baobaowd.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.media.MediaService;
import com.alibaba.sdk.android.media.upload.UploadOptions;
import com.alibaba.sdk.android.media.upload.UploadOptions.CallBackRequest;
import com.alibaba.sdk.android.media.upload.UploadTask;

import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.entity.StepItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UploadAttachmentHelper {
	/**
	 * Maps a list position to the task id returned by upload. newAttachment and stopUpload read
	 * it, and uploadVideo writes under key 0.
	 */
	HashMap<Integer, String> mTaskList = new HashMap<Integer, String>();
	MediaService mUploadInstance = null;

	List<Attachment> attachementList = new ArrayList<Attachment>();
	/**
	 * Package-visible counters passed along with this helper. index is the next position to start,
	 * and successCount is how many items are counted as done.
	 */
	int successCount = 0;
	int index = 0;
	List<String> mImgPathList;
	List<StepItem> mStepItemList;
	private Context mContext;
	/**
	 * When true, each path is first passed through AttachmentHelper.saveImg, and the path it
	 * returns is the one uploaded.
	 */
	boolean changeimg;

	public UploadAttachmentHelper(Context context, List<String> ImgList,
			boolean changeimg) {
		this.mImgPathList = ImgList;
		this.mContext = context;
		this.successCount = 0;
		this.index = 0;

		mUploadInstance = AlibabaSDK.getService(MediaService.class);

		this.changeimg = changeimg;
	}

	public UploadAttachmentHelper(Context context, boolean changeimg,
			List<StepItem> mStepItemList2) {
		this.mStepItemList = mStepItemList2;
		this.mContext = context;
		this.successCount = 0;
		this.index = 0;

		mUploadInstance = AlibabaSDK.getService(MediaService.class);

		this.changeimg = changeimg;
	}

	private String getFileLocalPath(String filePath) {
		return changeimg ? AttachmentHelper.saveImg(filePath) : filePath;
	}

	private UploadOptions getUploadOptions(String fileLocalPath) {
		String dir = UserHelper.getUserFileDirectory(mContext);
		String filename = AttachmentHelper.getFileName(fileLocalPath);
		// The form-encoded callback body repeats the dir and alias that are given to the builder
		// below.
		String callbackBodyParam = "uid="+UserHelper.getUser().getUid()+"&dir=" + dir + "&aliases="
				+ filename;
		String[] callbackUrls = { GobalConstants.URL.DEFAULTPREFIX
				+ "attachment/tae/callback.json" };

		UploadOptions options = new UploadOptions.Builder()
				.dir(dir)
				.aliases(filename)
				.callBackRequest(
						new CallBackRequest(callbackUrls, null,
								callbackBodyParam,
								"application/x-www-form-urlencoded"))
				.build();

		return options;
	}

	/**
	 * Builds the same options as getUploadOptions, but the alias is the given name; fileVideo is
	 * never read.
	 */
	final UploadOptions getUploadVideoOptions(String fileVideo, String name) {
		String dir = UserHelper.getUserFileDirectory(mContext);
		String filename = name;
		String callbackBodyParam = "uid="+UserHelper.getUser().getUid()+"&dir=" + dir + "&aliases="
				+ filename;
		String[] callbackUrls = { GobalConstants.URL.DEFAULTPREFIX
				+ "attachment/tae/callback.json" };

		UploadOptions options = new UploadOptions.Builder()
				.dir(dir)
				.aliases(filename)
				.callBackRequest(
						new CallBackRequest(callbackUrls, null,
								callbackBodyParam,
								"application/x-www-form-urlencoded"))
				.build();

		return options;
	}

	/**
	 * The id is derived from the task id stored under index in mTaskList, so that entry must
	 * already be put. The URL comes from the task result.
	 */
	final Attachment newAttachment(int index, String fileLocalPath,
			UploadTask task) {
		Attachment attachment = new Attachment();
		attachment.setAttId(AttachmentHelper.getAlibabaAttachmentUID(mTaskList
				.get(index)));
		attachment.setFileLocalPath(fileLocalPath);
		attachment.setFileUrl(task.getResult().url);
		return attachment;
	}

	/**
	 * Starts the upload at index if any paths remain, then returns unless successCount equals the
	 * list size. A null or empty list reports success at once. For example, with three paths the
	 * first call starts item 0 and returns, because successCount is below 3.
	 */
	public void doInBackground(UploadStatusListener uploadStatusHandler) {
		if (mImgPathList != null && mImgPathList.size() > 0) {
			if (index < mImgPathList.size()) {
				final String img = getFileLocalPath(mImgPathList.get(index));
				final UploadOptions options = getUploadOptions(img);
				// index is incremented right after this, so the listener keeps the position
				// captured here.
				final int uploadIndex = index;
				String taskId = mUploadInstance.upload(new File(img),
						GobalConstants.UPLOAD_NAMESPACE, options,
						new UploadImageBatchListener(this,uploadStatusHandler, uploadIndex,
								img));

				mTaskList.put(uploadIndex, taskId);

				index++;
			}

			if (successCount != mImgPathList.size()) {
				return;
			}

		}

		uploadStatusHandler.success(attachementList);
	}

	/**
	 * Counts steps without an image as done and starts the upload for the first step that has one,
	 * so at most one upload starts per call. For example, with steps [no image, image, no image],
	 * the first call counts step 0, uploads step 1 and leaves index 2 and successCount 1.
	 */
	public void doInBackgroundStep(UploadStatusListener uploadStatusHandler) {
		if (mStepItemList != null && mStepItemList.size() > 0) {
			int len = mStepItemList.size();
			while (index < len) {
				final int uploadIndex = index;
				StepItem step = mStepItemList.get(uploadIndex);
				if (TextUtils.isEmpty(step.mImagePath)) {
					// steps without an image count as done
					index++;
					successCount++;
					continue;
				} else {
					final String img = getFileLocalPath(step.mImagePath);
					final UploadOptions options = getUploadOptions(img);

					String taskId = mUploadInstance.upload(new File(img),
							GobalConstants.UPLOAD_NAMESPACE, options,
							new UploadStepItemListener(this,uploadStatusHandler,
									uploadIndex, img, step));

					mTaskList.put(uploadIndex, taskId);
					index++;
					break;
				}
			}

			// When every remaining step lacked an image, the loop counts them all, and success is
			// reported in this same call.
			if (successCount != mStepItemList.size()) {
				return;
			}

		}

		uploadStatusHandler.success(attachementList);
	}

	public List<Attachment> getAttachementList() {
		return attachementList;
	}

	/**
	 * Requests cancellation for every task id recorded in mTaskList. The map is not cleared, so a
	 * later call repeats them all.
	 */
	public void stopUpload() {
		Iterator iter = mTaskList.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			Object key = entry.getKey();
			Object val = entry.getValue();
			mUploadInstance.cancelUpload(val.toString());
		}

	}

	/**
	 * Fails when there are no step items, when the step at index has no image path, or when
	 * fileVideo is empty. videoName keeps the file name and replaces its extension with .mp4, so
	 * clip.mov becomes clip.mp4. The listener receives it together with the step image.
	 */
	public void uploadVideo(String fileVideo,UploadStatusListener listener) {
		if (mStepItemList != null && mStepItemList.size() > 0) {
			String img = mStepItemList.get(index).mImagePath;
			if (TextUtils.isEmpty(img)) {
				if (listener != null) {
					listener.failed();
				}
				return;
			}

			if (TextUtils.isEmpty(fileVideo)) {
				if (listener != null) {
					listener.failed();
				}
				return;
			}

			fileVideo = getFileLocalPath(fileVideo);
			final UploadOptions options = getUploadOptions(fileVideo);
			String videoName = AttachmentHelper.getFileName(fileVideo);
			videoName = videoName.substring(videoName.lastIndexOf("/") + 1,
					videoName.lastIndexOf("."))
					+ ".mp4";
			String taskId = mUploadInstance.upload(new File(fileVideo),
					GobalConstants.UPLOAD_NAMESPACE, options,
					new UploadVideoListener(this, listener, img, videoName));

			// Stored under key 0 so that stopUpload can cancel it; this replaces any task already
			// recorded for position 0.
			mTaskList.put(0, taskId);

		} else {
			if (listener != null) {
				listener.failed();
			}
		}
	}

	/**
	 * success receives attachementList as it stands at that moment; failed carries no detail.
	 */
	public interface UploadStatusListener {
		void success(List<Attachment> attachmentList);
		void failed();
	}

}
