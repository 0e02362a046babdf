/*
 * Screen for replying to one post, passed in as the "post" extra. findView wires the views and
 * hands most buttons to small listener classes that share this activity's package-visible fields;
 * initData then restores a saved draft. Sending checks the network and the length, uploads the
 * single image if present and hands a new Post to ReplyPostThread. Leaving through back() or the
 * back key saves the text as a draft first.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.User;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.expression.MyOnPageChangeListener;
import talmero.baobaowd.expression.MyPagerAdapter;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UploadAttachmentHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 回复某个帖子回复（"post"）：文字、表情、语音输入，可附一张图片；未发送的文字存为草稿（类型 4）。
 */
public class ReplyTopicActivity extends BaseActivity implements View.OnClickListener {
	EditText mContentEditText;
	LinearLayout mExpressionLayout;
	/**
	 * Read and written by the text watcher; this class never touches it itself.
	 */
	boolean notNeed;
	/**
	 * Attached image paths, updated through onActivityResult. A non-empty list allows short text
	 * and makes send upload first.
	 */
	List<String> mImgsPath;
	/**
	 * Camera output path, read when the camera result arrives.
	 */
	String mTempImgPath;
	User mUser;
	InputMethodManager inputMethodManager;
	int mCount = 10000;
	Dialog mProgressDialog;
	RelativeLayout mSendLayout;
	private LinearLayout mAttachmentLayout;
	/**
	 * The "post" extra is required: findView reads its content straight away.
	 */
	private Post mReferPost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.replytopicactivity);
	}

	@Override
	public void findView() {
		super.findView();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mUser = UserHelper.getUser();
		mImgsPath = new ArrayList<String>();
		mReferPost = getIntent().getParcelableExtra("post");
		((TextView) findViewById(R.id.refer_content_tv)).setText(
				ExpressionHelper.getShowexpressionText(this, mReferPost.getContent()));
		mContentEditText = (EditText) findViewById(R.id.content_edit);
		mSendLayout = (RelativeLayout) findViewById(R.id.send_layout);
		mAttachmentLayout = (LinearLayout) findViewById(R.id.attachment_layout);
		mExpressionLayout = (LinearLayout) findViewById(R.id.expression_layout);
		LinearLayout indexLayout = (LinearLayout) findViewById(R.id.index_layout);
		ViewPager viewPager = (ViewPager) findViewById(R.id.vPager);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(indexLayout));
		// The expression grids receive mContentEditText and indexLayout, so both must be found
		// before the adapter is built.
		viewPager.setAdapter(new MyPagerAdapter(ExpressionHelper.getGridViews(this, indexLayout, mContentEditText)));

		findViewById(R.id.activity_back_bt).setOnClickListener(new ReplyTopicBackListener(this));
		findViewById(R.id.face_layout).setOnClickListener(new ReplyExpressionToggleListener(this));
		findViewById(R.id.camera_layout).setOnClickListener(new ReplyTopicCameraClickListener(this));
		findViewById(R.id.img_layout).setOnClickListener(new ReplyTopicGalleryClickListener(this));
		findViewById(R.id.voice_layout).setOnClickListener(new ReplyTopicSpeechClickListener(this));
		mContentEditText.addTextChangedListener(new ReplyTopicTextWatcher(this));
		mContentEditText.setOnClickListener(this);
		mSendLayout.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		// Saving always deletes the old type 4 draft first, so at most one is restored, with the
		// cursor placed at the end.
		Drafts drafts = DraftsHelper.getDraftsByType(this, 4);
		if (drafts != null) {
			mContentEditText.setText(drafts.getContent());
			mContentEditText.setSelection(mContentEditText.getText().length());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("回复帖子");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("回复帖子");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera and gallery results both go through the helper, which receives the temporary
		// camera path, the attachment row and the path list.
		CameraGalleryHelper.handleCreateResult(this, requestCode, resultCode, data, mTempImgPath,
				mAttachmentLayout, mImgsPath);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so it goes through back() and saves the draft, instead of
		// finishing directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (v == mContentEditText) {
			mExpressionLayout.setVisibility(View.GONE);
		} else if (v == mSendLayout) {
			send();
		}
	}

	void back() {
		saveDrafts();
		inputMethodManager.hideSoftInputFromWindow(mContentEditText.getWindowToken(), 0);
		finish();
	}

	/** 保存草稿（类型 4，与帖子详情的回复框共用） */
	void saveDrafts() {
		// Blank text leaves any older draft in place rather than clearing it.
		if (mContentEditText.getText().toString().trim().length() > 0) {
			DraftsHelper.deleteDraftsByType(this, 4);
			DraftsHelper.addDrafts(this, new Drafts(UUID.randomUUID().toString(), null,
					mContentEditText.getText().toString().trim(), 4));
		}
	}

	/** 有图片时先上传图片，再发表回复 */
	private void send() {
		if (NetworkStatus.getNetWorkStatus(this) <= 0) {
			Toast.makeText(this, getString(R.string.no_available_net), Toast.LENGTH_SHORT).show();
			return;
		}
		// An attached image allows any text length. Otherwise the trimmed text must have two
		// characters, so "a " trims to one character and is refused.
		if (mImgsPath.size() == 0 && mContentEditText.getText().toString().trim().length() < 2) {
			Toast.makeText(this, getString(R.string.longer_input), Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the upload failure below enables the button again; after that the outcome rests
		// with ReplyPostThread.
		mSendLayout.setEnabled(false);
		inputMethodManager.hideSoftInputFromWindow(mContentEditText.getWindowToken(), 0);
		mProgressDialog = DialogHelper.showProgressDialog(this, getString(R.string.sending));
		if (mImgsPath.size() > 0) {
			new UploadAttachmentHelper(this, mImgsPath, false).doInBackground(
					new UploadAttachmentHelper.UploadStatusListener() {
						@Override
						public void success(List<Attachment> attachmentList) {
							Post post = newPost();
							post.setAttachmentList(attachmentList);
							// The Post is built only after the upload, so text typed during the
							// upload is included.
							new ReplyPostThread(ReplyTopicActivity.this, post).start();
						}

						@Override
						public void failed() {
							DialogHelper.cancelProgressDialog(mProgressDialog);
							mSendLayout.setEnabled(true);
							Toast.makeText(ReplyTopicActivity.this, getString(R.string.publish_fail),
									Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			new ReplyPostThread(this, newPost()).start();
		}
	}

	/**
	 * Fresh UUID under the quoted post's topic, with the quote id and content copied from
	 * mReferPost.
	 */
	private Post newPost() {
		Post post = new Post(UUID.randomUUID().toString(), mReferPost.getTopicId(),
				mContentEditText.getText().toString().trim(), mUser);
		post.setReferPostId(mReferPost.getPostId());
		post.setReferPostContent(mReferPost.getContent());
		return post;
	}
}
