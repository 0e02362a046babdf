/*
 * Screen for composing a forum topic with a title, a body, an expression panel and attached
 * photos. initData, an override of the base activity, looks up the views, builds the expression
 * pager and wires the listeners. The send button checks the body, then posts everything through
 * TopicSender while a progress dialog shows. Camera and gallery picks come back through
 * onActivityResult, where CameraGalleryHelper receives mImgsPath and the attachment row. Back, by
 * arrow or key, asks for confirmation while either field holds text.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.User;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.expression.MyOnPageChangeListener;
import talmero.baobaowd.expression.MyPagerAdapter;
import talmero.baobaowd.serverinterface.HandleHttpRefreshUI;
import talmero.baobaowd.serverinterface.TopicSender;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.Constants;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class CreateTopicActivity extends BaseActivity {
	RelativeLayout mSendLayout;
	LinearLayout mExpressionLayout;
	private ViewPager mViewPager;

	private RelativeLayout mFaceLayout;
	private RelativeLayout mCameraLayout;
	private RelativeLayout mImgLayout;
	private RelativeLayout mVoiceLayout;
	private LinearLayout mAttachmentLayout;
	private ImageView mBackIv;
	private MyPagerAdapter myPagerAdapter;
	EditText mContentEditText;
	EditText mTitleEditText;
	Board mBoard;
	/**
	 * Characters left in the body, reset to MAXLEN_TOPIC minus the body length on each body edit.
	 */
	int mCount = 38;
	/**
	 * Characters left in the title, recomputed as MAXLEN_Title minus the title length on each
	 * title edit.
	 */
	int mCount2 = 10000;
	InputMethodManager inputMethodManager;
	private ArrayList<GridView> grids;
	Dialog mProgressDialog;
	/**
	 * Camera output path returned when the camera is started, passed back to CameraGalleryHelper
	 * in onActivityResult.
	 */
	String mTempImgPath;
	/**
	 * Attached image paths: their count is passed when opening the camera or gallery, and the list
	 * goes to CameraGalleryHelper with each result and to TopicSender on send.
	 */
	List<String> mImgsPath;
	User mUser;
	String mBabyBirthday;
	int mBBStatus;
	String mCity;
	private LinearLayout mIndexLayout;
	boolean notNeed;
	boolean notNeed2;

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Only passes the layout id to the base template; the view lookups are in initData.
		getTemplate().doInActivity(this, R.layout.activity_create_topic);
	}

	@Override
	public void initData() {
		inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		mFaceLayout = (RelativeLayout)findViewById(R.id.topic_face_iamge);
		mCameraLayout = (RelativeLayout)findViewById(R.id.topic_camera_iamge);
		mImgLayout = (RelativeLayout)findViewById(R.id.topic_img_image);
		mVoiceLayout = (RelativeLayout)findViewById(R.id.topic_voice_image);
		mSendLayout = (RelativeLayout)findViewById(R.id.topic_send_iamge);
		mAttachmentLayout = (LinearLayout)findViewById(R.id.topic_photo_layout);
		mBackIv = (ImageView)findViewById(R.id.back_iv);

		mTitleEditText = (EditText) findViewById(R.id.title_edit);
		mContentEditText = (EditText) findViewById(R.id.content_edit);

		mImgsPath = new ArrayList<String>();

		mUser = UserHelper.getUser();
		mIndexLayout = (LinearLayout) findViewById(R.id.face_guide_layout);
		mExpressionLayout = (LinearLayout) findViewById(R.id.face_layout);
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener(
				mIndexLayout));
		// mIndexLayout is shared by the grids and by the page-change listener above; both edit
		// fields go to the grids as well.
		grids = ExpressionHelper.getGridViews(CreateTopicActivity.this, mIndexLayout, mTitleEditText, mContentEditText);
		myPagerAdapter = new MyPagerAdapter(grids);
		mViewPager.setAdapter(myPagerAdapter);

		// sendRequestInternet reads mBoard.getBoardId(), so the starting intent must carry a
		// "Board" parcelable.
		mBoard = getIntent().getParcelableExtra("Board");
		
		mFaceLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Hiding the panel asks for the soft keyboard on the body field; showing the panel
				// hides the keyboard first.
				if(mExpressionLayout.getVisibility() == View.VISIBLE){//显示着 隐藏
					mExpressionLayout.setVisibility(View.GONE);
					
					inputMethodManager.showSoftInput(mContentEditText, InputMethodManager.SHOW_IMPLICIT);
				}else{
					inputMethodManager.hideSoftInputFromWindow(mContentEditText.getWindowToken(), 
							InputMethodManager.HIDE_NOT_ALWAYS);
					
					mExpressionLayout.setVisibility(View.VISIBLE);
					
				}
			}
		});
		
		mTitleEditText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Tapping either edit field closes the expression panel so that typing goes
				// through the keyboard.
				mExpressionLayout.setVisibility(View.GONE);
			}
		});
		
		mContentEditText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mExpressionLayout.setVisibility(View.GONE);
			}
		});
		
		mSendLayout.setOnClickListener(new OnClickListener() {//发消息
					
			@Override
			public void onClick(View arg0) {
				MobclickAgent.onEvent(CreateTopicActivity.this, "999");
				
						sendTopic();
			}
		});
		
		mBackIv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				back();
			}
		});
		
		mCameraLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mExpressionLayout.setVisibility(View.GONE);
				// The current attachment count and Constants.IMAGE_COUNT go to the helper; the
				// returned path is kept for the result callback.
				mTempImgPath = CameraGalleryHelper.doCreateCamera(
						CreateTopicActivity.this, mImgsPath != null ? mImgsPath.size() : 0, Constants.IMAGE_COUNT, Constants.FROM_CAMERA);
			}
		});
		
		mImgLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mExpressionLayout.setVisibility(View.GONE);
				CameraGalleryHelper.doCreateGallery(
						CreateTopicActivity.this, mImgsPath != null ? mImgsPath.size() : 0, Constants.IMAGE_COUNT, Constants.FROM_GALLERY);
			}
		});
		
		mVoiceLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ToastHelper.showToast("此功能暂未开通！", CreateTopicActivity.this);
			}
		});
		
		mTitleEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A newline makes setText run, which re-enters this listener with the stripped
				// text, and that nested call reaches the count below; the early return skips
				// counting the text that still held the newline. Example: pressing Enter after
				// "abc" leaves "abc".
				if(s.toString().contains("\n")){
                    notNeed2 = true;
                     Editable edit =mTitleEditText.getText();
                         mTitleEditText.setText(edit.toString().replace("\n", ""));
                     
                         //将光标移动到输入框的最后面，且不弹出键盘
                         mTitleEditText.setFocusable(false);
                         mTitleEditText.setFocusable(true);
                         
                     
                         return;
                 }

                 // Example: a 5-character title gives MAXLEN_Title − 5; notNeed is set only while
                 // the result lies in 0..MAXLEN_Title, that is, while the title fits.
                 mCount2 = Constants.MAXLEN_Title-s.length();
                 
                 if(mCount2>=0 && mCount2<=Constants.MAXLEN_Title)
                 {
                    
                     notNeed = true;
                 }
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// EditText编辑框的监听，控制textview的显示
		mContentEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same newline stripping as the title, but done in afterTextChanged; the nested
				// call from setText then updates mCount.
				if(s.toString().contains("\n")){
	                    notNeed2 = true;
	                     Editable edit = mContentEditText.getText();
	                     // Moves the cursor back by the newlines removed before it. Example: with
	                     // the cursor after "ab\n" at 3, it ends at 2.
	                     int selectionStart = edit.toString().substring(0, Math.max(0, mContentEditText.getSelectionStart())).replace("\n", "").length();
	                     mContentEditText.setText(edit.toString().replace("\n", ""));
	                     
	                     mContentEditText.setSelection(selectionStart);
	                     return;
		              }

		             mCount = Constants.MAXLEN_TOPIC-s.length();
		             
		             // notNeed is set only while the body length is within MAXLEN_TOPIC; for
		             // example, exactly MAXLEN_TOPIC characters gives mCount 0, and one more gives
		             // −1.
		             if(mCount>=0 && mCount<=Constants.MAXLEN_TOPIC)
		             {   notNeed = true;
		             }
			}
		});
	}

	/**
	 * The dialog from ToastHelper.showBackDialog appears whenever the title or the body holds any
	 * character; otherwise the screen closes at once.
	 */
	final void back() {
		
		if (mTitleEditText.getText().length() > 0
				|| mContentEditText.getText().length() > 0) {
			ToastHelper.showBackDialog(this);
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// The back key is consumed and routed through back(), so it follows the same rule as the
		// back arrow.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 退出软键盘
			back();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Newlines are removed only for this emptiness test, so a body of only newlines counts as
	 * empty; sendRequestInternet reads both fields again exactly as typed.
	 */
	private void sendTopic() {
        // 内容不能为空
        String content = mContentEditText.getText().toString().replace("\n", "");

        if(content.length() <= 0){
            ToastHelper.showToast("内容未填写", this);
            return;
        }
        sendRequestInternet();
    }
	
	void sendRequestInternet() {
		// Any earlier progress dialog is cancelled first, so repeated sends leave one dialog open.
		if (mProgressDialog != null) {
			mProgressDialog.cancel();
			mProgressDialog = null;
		}

		mProgressDialog = ToastHelper
				.showProgressDialog(CreateTopicActivity.this);
		mProgressDialog.show();

		String content = mContentEditText.getText().toString();
		String title = mTitleEditText.getText().toString();

		// The title may be empty. The request also carries the board id, the user's id and
		// nickname from UserHelper, and mImgsPath, and it is started with a HandleHttpRefreshUI
		// bound to this activity and the user id.
		TopicSender.create(CreateTopicActivity.this).setContent(content)
				.setTitle(title).setBoard(mBoard.getBoardId())
				.setUserId(mUser.getUserId()).setNickName(mUser.getNickName())
				.setImgs(mImgsPath).startRequestOfBG(new HandleHttpRefreshUI(this,mUser.getUserId()) {
                    @Override
                    public void doLogicInOtherThread_httpRefreshBridge() {
                    }
                    
                });
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent paramIntent) {
		// Every result, from the camera, the gallery or elsewhere, is handed to
		// CameraGalleryHelper along with the saved camera path, the attachment row and mImgsPath.
		super.onActivityResult(requestCode, resultCode, paramIntent);
		CameraGalleryHelper.handleCreateResult(this, requestCode,
				resultCode, paramIntent, mTempImgPath, mAttachmentLayout, mImgsPath);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("发帖"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发帖");
	}
}
