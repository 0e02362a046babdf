/*
 * A focusable popup shown at the bottom of the anchor's window for replying to one post. The
 * constructor inflates a layout and routes the voice, image and send buttons to onClick. Sending
 * checks the network and the input, uploads the one image if set, then posts on a worker thread
 * and returns through a Handler to sent or failed. ReplyQuestionPopup overrides only send, so the
 * fields it needs are package-visible.
 */
package talmero.baobaowd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.interfaces.PopupReplyClickCallback;
import talmero.baobaowd.serverinterface.CreatePostReply;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 帖子详情里回复某条回复的输入框（弹在列表底部）：文字、语音输入、一张相册图片。
 * 成功后发 refresh/15 广播，帖子详情把新回复加到列表末尾。
 */
public class ReplyPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
	final Activity mActivity;
	private final View mAnchor;
	final EditText mEditText;
	private final ImageView mImgIv;
	final View mSendLayout;
	/**
	 * Path of the one attached image, or null. A non-null value lifts the two-character minimum
	 * and makes sending upload the image first.
	 */
	String mImgPath;
	private PopupReplyClickCallback mCallback;
	/**
	 * The post being replied to. send reads it without a null check, so setPost must come before
	 * the send button is used.
	 */
	private Post mPost;

	public ReplyPopup(TopicDetailActivity activity, ListView anchor) {
		this(activity, anchor, R.layout.reply_editor);
	}

	/**
	 * Package-private so a subclass can pass its own layout. That layout must contain reply_et,
	 * img_iv, send_layout, voice_layout and img_layout.
	 */
	ReplyPopup(Activity activity, View anchor, int layout) {
		// The final true makes the popup focusable, which the EditText needs for keyboard input.
		super(LayoutInflater.from(activity).inflate(layout, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mActivity = activity;
		mAnchor = anchor;
		View view = getContentView();
		mEditText = (EditText) view.findViewById(R.id.reply_et);
		mImgIv = (ImageView) view.findViewById(R.id.img_iv);
		mSendLayout = view.findViewById(R.id.send_layout);
		view.findViewById(R.id.voice_layout).setOnClickListener(this);
		view.findViewById(R.id.img_layout).setOnClickListener(this);
		mSendLayout.setOnClickListener(this);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setOnDismissListener(this);
	}

	public void setPopupOnClickListener(PopupReplyClickCallback callback) {
		mCallback = callback;
	}

	public void setPost(Post post) {
		mPost = post;
	}

	public void show() {
		showAtLocation(mAnchor, Gravity.BOTTOM, 0, 0);
		mEditText.requestFocus();
	}

	/** 相册选图的结果 */
	public void handleOnActivityForResult(int requestCode, int resultCode, Intent data) {
		// The owning activity must forward its results here. The helper gets the current path and
		// its return value replaces it.
		mImgPath = CameraGalleryHelper.handleReplyResult(mActivity, requestCode, resultCode, data, null, mImgIv,
				mImgPath);
	}

	@Override
	public void onDismiss() {
		if (mCallback != null) {
			mCallback.handleOnDismiss();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.voice_layout) {
			ToastHelper.showSpeechDialog(mActivity, mEditText, null);
			if (mCallback != null) {
				mCallback.handleOnVoiceOnClick();
			}
		} else if (id == R.id.img_layout) {
			CameraGalleryHelper.startGallery(mActivity);
			if (mCallback != null) {
				mCallback.handleOnImageOnClick();
			}
		} else if (id == R.id.send_layout) {
			if (NetworkStatus.getNetWorkStatus(mActivity) <= 0) {
				Toast.makeText(mActivity, mActivity.getString(R.string.no_available_net), Toast.LENGTH_SHORT).show();
			} else if (mImgPath == null && mEditText.getText().toString().trim().length() < 2) {
				Toast.makeText(mActivity, mActivity.getString(R.string.longer_input), Toast.LENGTH_SHORT).show();
			} else {
				// Disabled against repeated sends; sent and failed both enable it again.
				mSendLayout.setEnabled(false);
				if (mImgPath != null) {
					List<String> paths = new ArrayList<String>();
					paths.add(mImgPath);
					new UploadAttachmentHelper(mActivity, paths, false).doInBackground(
							new UploadAttachmentHelper.UploadStatusListener() {
								@Override
								public void success(List<Attachment> attachmentList) {
									send(attachmentList);
								}

								@Override
								public void failed() {
									mSendLayout.setEnabled(true);
									Toast.makeText(mActivity, mActivity.getString(R.string.publish_fail),
											Toast.LENGTH_SHORT).show();
								}
							});
				} else {
					send(null);
				}
			}
		}
	}

	/** 发表回复（在界面线程调用） */
	void send(List<Attachment> attachmentList) {
		// The new post gets a fresh UUID and mPost's topic, and its quote fields point back at the
		// post being replied to.
		final User user = UserHelper.getUser();
		final Post post = new Post(UUID.randomUUID().toString(), mPost.getTopicId(),
				mEditText.getText().toString().trim(), user);
		post.setReferPostId(mPost.getPostId());
		post.setReferPostContent(mPost.getContent());
		post.setAttachmentList(attachmentList);
		// The Handler binds to the calling thread's looper, and the result runnable touches views,
		// so that thread must be the UI thread.
		final Handler handler = new Handler();
		new Thread() {
			@Override
			public void run() {
				final ResultDTO result = new CreatePostReply(user.getUid(), user.getToken(),
						GsonFactory.getGsonInstance().toJson(post)).postConnect();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null && result.getCode().equals("0")) {
							// The time is stamped locally only after success, before the broadcast
							// hands the post to the detail screen.
							post.setPostTime(DateHelper.getTextByDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
							BroadCastHelper.sendNewPostReplyBroadcast(mActivity, post);
							sent();
						} else {
							failed();
						}
					}
				});
			}
		}.start();
	}

	/** 发送成功：提示、清空并关闭 */
	final void sent() {
		// Clearing mImgPath and the preview means a later send from this popup starts without an
		// image.
		Toast.makeText(mActivity, mActivity.getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
		mSendLayout.setEnabled(true);
		mEditText.setText("");
		mImgPath = null;
		mImgIv.setImageDrawable(null);
		dismiss();
	}

	/**
	 * Keeps the typed text and image so the user can try again.
	 */
	final void failed() {
		mSendLayout.setEnabled(true);
		Toast.makeText(mActivity, mActivity.getString(R.string.reply_fail), Toast.LENGTH_SHORT).show();
	}
}
