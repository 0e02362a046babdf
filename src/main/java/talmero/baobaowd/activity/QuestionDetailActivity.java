/*
 * Shows one question and its answers, and lets the user reply, thank, adopt an answer, favorite
 * the question and share it. `onCreate` applies the layout through the base template. The
 * `initData` override looks up the header and bottom-bar views, loads the question named by the
 * "questionId" extra from local storage and shows any locally stored answers. It then starts a
 * network fetch when online, registers a "refresh" receiver and restores the type-2 draft.
 * `mAnswerList` is the same list object held by `CommentAdapter`, so every refresh clears and
 * refills it in place and then notifies the adapter. Replies to reward questions pass the same
 * author, level or counsellor check in three places. `onDestroy` unregisters the receiver and
 * deletes the stored answers for this question.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.CommentAdapter;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Drafts;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.ListItemPopup;
import talmero.baobaowd.defineview.ListItemPopup.ListItemPopupClickCallback;
import talmero.baobaowd.defineview.MenuPopup;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.interfaces.PopupReplyClickCallback;
import talmero.baobaowd.util.AnswerHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.CameraGalleryHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.DraftsHelper;
import talmero.baobaowd.util.GobalConstants.URL;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.QuestionHelper;
import talmero.baobaowd.util.ShareHelper;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

//问题详情
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener, ListItemPopupClickCallback,
									MenuPopup.MenuPopupClickCallback,PopupReplyClickCallback{
	
	public Question getQuestion() {
		return mQuestion;
	}
	public long getMaxSeqId() {
		// Returns 0 while no question has been loaded, so callers never see a null question here.
		long max = mQuestion!=null?mQuestion.getMaxSeqId():0;
		return max;
	}
	/**
	 * 获得所有附件图片
	 */
	public ArrayList<Attachment> getAttachmentList() {
		// A new list is built on each call: the question's own attachments come first, then each
		// answer's attachments in list order. `mQuestion` must already be set, because its
		// attachment list is read without a null check.
		ArrayList<Attachment> mTotalAttachments = new ArrayList<Attachment>();
		if(mQuestion.getAttachmentList()!=null){
			mTotalAttachments.addAll(mQuestion.getAttachmentList());
		}
		
		for(int i =0; i < mAnswerList.size(); i++){
			Answer answer = mAnswerList.get(i);
			if(answer.getAttachmentList() != null)
				mTotalAttachments.addAll(answer.getAttachmentList());
		}
		return mTotalAttachments;
	}
	/**
	 * 获得最大的回复id
	 * @param list 回复列表
	 */
	public long getMaxAnswerSeqId(List<Answer> list) {
		long max = 0;
		if(list != null && list.size() > 0){
			// The loop walks backward and stops before index 0, so the first answer is never
			// examined. For isBest values [0,1,0] it returns the seqId at index 2. A one-element
			// list returns 0, and answers with a null isBest are skipped.
			for(int i = list.size()-1; i > 0; i--){
				Answer answer = list.get(i);
				if(answer.getIsBest() != null && answer.getIsBest().byteValue() == 0){
					max = answer.getSeqId();
					return max;
				}
			}
		}
		return max;
	}
	
	final boolean getCanAdopt(){
		
		// Adoption needs at least one answer, a first answer whose isBest is 0, and the current
		// user being the question's author. If any of these fails, the result is false.
		if(mAnswerList.size() <=0 ){
			return false;
		}
		
		Answer a = mAnswerList.get(0);
		if(a!=null && a.getIsBest()!=null && a.getIsBest().equals((byte)0))
			if(mQuestion!=null && mQuestion.getUser().getUid().equals(mUser.getUid())){
				return true;
			}
			else{
				return false;
			}
		else{
			return false;
		}
	}
  	
	// 本地所有回复
	private void getMyAnswerList() {
		// Answers come from local storage only. An empty or null result leaves the current list
		// and the no-data view untouched.
		List<Answer> myAnswerList = AnswerHelper.getAnswersByQuestionId(QuestionDetailActivity.this, mQuestion.getQuestionId());
		if(myAnswerList != null && myAnswerList.size() != 0){
			mNoDataLayout.setVisibility(View.GONE);
			refreshNew(myAnswerList);
		}
	}
	//   网上拉取所有回复
	 final void getNetAnswerList() {
			// Any status above 0 counts as connected. Otherwise only a toast is shown and the list
			// stays as it is.
			if(NetworkStatus.getNetWorkStatus(QuestionDetailActivity.this)>0){
				AnswerListFetcher answerListFetcher = new AnswerListFetcher(QuestionDetailActivity.this);
				answerListFetcher.start();
			}
			else{
				Toast.makeText(QuestionDetailActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
			}
		}
	
	
	int mCount = 10000;
	
	/**
	 * 刷新上拉所有回复
	 *
	 * @param list
	 *            回复的列表
	 */
	private void refreshNew(List<Answer> list) {
		// The list is cleared even when the new list is empty, so an empty result empties the
		// display. The adopt flag is recomputed before notifying because it depends on the new
		// first answer.
		mAnswerList.clear();
		if(list!=null && list.size()>0)
			mAnswerList.addAll(list);
		
		mCommentAdapter.setCanAdopt(getCanAdopt());
		mCommentAdapter.notifyDataSetChanged();
	}
	//刷新详情
	final void refreshQuestionDetail(Question question) {
		// Web links are auto-linked only when the content contains the HTMLBASE prefix.
		if (question.getContent().contains(URL.HTMLBASE))
			mSubjectTv.setAutoLinkMask(Linkify.WEB_URLS);
		
		mSubjectTv.setText(question.getContent());
		mTimeTv.setText(DateHelper.getRoleTime(question.getPostTime()));
		User user = question.getUser();
		UserHelper.setUserNameTv(user, this, mNameTv);
		// The reward amount and its hint are shown only for a positive reward and hidden for 0 or
		// less.
		if(question.getReward() > 0){
			mRewardGoldTv.setVisibility(View.VISIBLE);
			mRewardGoldHintTv.setVisibility(View.VISIBLE);
			mRewardGoldTv.setText(String.valueOf(question.getReward()));
		} else {
			mRewardGoldTv.setVisibility(View.GONE);
			mRewardGoldHintTv.setVisibility(View.GONE);
		}
		// For reward questions the reply box is enabled only for the author, for a user whose
		// level is strictly above the stored reward level, or for a counsellor. For example, with
		// a reward level of 3, a non-author level-3 user who is not a counsellor gets a disabled
		// box with the forbidden hint. `mUser`'s counsellor flag is unboxed directly, so it must
		// be non-null.
		if(question.getReward() > 0){
			if(user.getUid().equals(mUser.getUid()) || mUser.getLevel() > LightDBHelper.getRewardLevel(this) || 
					mUser.getIsCounsellor().byteValue() == 1){
				mEditText.setEnabled(true);
				mEditText.setHint(getString(R.string.reply_hint));
			} else {
				mEditText.setEnabled(false);
				mEditText.setHint(getString(R.string.forbide_hint));
			}
		} else {
			mEditText.setEnabled(true);
			mEditText.setHint(getString(R.string.reply_hint));
		}
		// The author's counsellor flag is null-checked, and a null counts as not a counsellor.
		if (user.getIsCounsellor()!=null && user.getIsCounsellor().byteValue() == 1)
			mAdviserIv.setVisibility(View.VISIBLE);
		else
			mAdviserIv.setVisibility(View.GONE);
		UserHelper.setLevImg(user.getLevel(), mLevelIv);
		BitmapLoader.setMedalLayout(this, mMedalLayout, user.getMedalIdList());
		UserHelper.setStatusTv(user.getBabyBirthday(), this, mStatusTv);
		UserHelper.showUserAvatar(this, user, mAvatarIv);
		
		// Passes the question's own images plus the combined question-and-answer list from
		// `getAttachmentList`.
		AttachmentHelper.showDetailImgs(this, (ArrayList<Attachment>)question.getAttachmentList(), this.getAttachmentList(), 
					mContentImgLayout, true);
		mAvatarIv.setOnClickListener(new UserAvatarClickListener(this, user));
		mCommentAdapter.setReplyCount(question.getCommentCount());
		mCommentAdapter.notifyDataSetChanged();
		// Scrolls only when answers are present.
		if(mAnswerList != null && mAnswerList.size() > 0)
			mListView.setSelection(mAnswerList.size()-1);
	}

	private ImageView mAvatarIv, mLevelIv;
	private TextView mRewardGoldTv, mRewardGoldHintTv;
	private TextView mNameTv, mStatusTv, mTimeTv, mSubjectTv;
	private ImageView mAdviserIv;
	private LinearLayout mMedalLayout;
	LinearLayout mNoDataLayout;
	private RelativeLayout mImgLayout;
	private LinearLayout mContentImgLayout;
	private RelativeLayout mVoiceLayout;
	private Button mActivityBackBt;
	ListView mListView;
	/**
	 * Holds the image path returned by `CameraGalleryHelper` in `onActivityResult`. The previous
	 * value is passed in each time and replaced by the result.
	 */
	String mFilePath;
	User mUser;
	Question mQuestion;
	/**
	 * This exact list is shared with `CommentAdapter`. Reassigning the field instead of mutating
	 * the list would stop the adapter from seeing updates.
	 */
	List<Answer> mAnswerList;
	Answer mAnswer;
	RelativeLayout mBottomLayout, mSendLayout;
	Dialog mDialog;
	Dialog mProgressDialog;
	boolean notNeed;
	
	String mQuestionId;
	CommentAdapter mCommentAdapter;
	
	// 图片浏览相关
	ImageView mImgIv;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// While the reply popup is showing, it receives the camera or gallery result. Otherwise
		// the result is handled here and previewed in `mImgIv`.
		if(mReplyPop != null && mReplyPop.isShowing()){
			mReplyPop.handleOnActivityForResult(requestCode, resultCode, data);
		}
		else {
			mFilePath = CameraGalleryHelper.handleReplyResult(this, requestCode, resultCode, data, mTempImgPath, mImgIv, mFilePath);
		}
	}

	String mTempImgPath;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Only the layout is applied here. All view lookups happen in `initData`.
		getTemplate().doInActivity(this, R.layout.view_question_detail_layout);
		// Resize mode shrinks the window above the soft keyboard so the input bar stays visible.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
  
	/**
	 * 初始化
	 */
	@Override
	public void initData() {
		super.initData();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The header is inflated without a parent. Its widgets must therefore be found through
		// `headView`, not through the activity's `findViewById`.
		View headView = getLayoutInflater().inflate(R.layout.view_question_detail_item_layout, null);
		mContentImgLayout = (LinearLayout) headView.findViewById(R.id.question_detail_content_img_layout);
		mLevelIv = (ImageView) headView.findViewById(R.id.question_detail_level_iv);
		mMedalLayout = (LinearLayout) headView.findViewById(R.id.question_detail_medal_layout);
		mRewardGoldTv = (TextView) headView.findViewById(R.id.question_detail_reward_gold_tv);
		mRewardGoldHintTv = (TextView) headView.findViewById(R.id.question_detail_reward_gold_hint_tv);
		mNoDataLayout = (LinearLayout) headView.findViewById(R.id.question_detail_reward_no_data_layout);
		mAvatarIv = (ImageView) headView.findViewById(R.id.question_detail_avatar_iv);
		mSubjectTv = (TextView) headView.findViewById(R.id.question_detail_des_tv);
		mNameTv = (TextView) headView.findViewById(R.id.question_detail_name_tv);
		mStatusTv = (TextView) headView.findViewById(R.id.question_detail_status_tv);
		mTimeTv = (TextView) headView.findViewById(R.id.question_detail_time_tv);
		mAdviserIv = (ImageView) headView.findViewById(R.id.question_detail_adviosr_iv);
		// From here, lookups use the activity's own view hierarchy.
		mImgLayout = (RelativeLayout) findViewById(R.id.no_network_layout);
		mBottomLayout = (RelativeLayout) findViewById(R.id.question_detail_bottom_layout);
		mImgIv = (ImageView) findViewById(R.id.big_img_iv);
		
		ToastHelper.setCopyEvent(this, mSubjectTv);
		
		mImgLayout.setOnClickListener(new ImageLayoutClickListener(this));
		
		mActivityBackBt = (Button) findViewById(R.id.question_detail_backbt);
		mActivityBackBt.setOnClickListener(new QuestionDetailBackClickListener(this));
		mListView = (ListView) findViewById(R.id.question_detail_listview);
		mSendLayout = (RelativeLayout) findViewById(R.id.question_detail_send_layout);
		mEditText = (EditText) findViewById(R.id.question_detail_send_et);
		mVoiceLayout = (RelativeLayout) findViewById(R.id.answer_detail_voice_layout);
		mAnswerList = new ArrayList<Answer>();
		// 话题下面的回复
		mCommentAdapter = new CommentAdapter(mAnswerList, this);
		// The header is added before `setAdapter`, which older ListView versions require. It
		// occupies list position 0, so answer index i sits at list position i+1.
		mListView.addHeaderView(headView);
		mListView.setAdapter(mCommentAdapter);
		mListView.setCacheColorHint(0); // 防止拉动时背景颜色为黑色
		mListView.setStackFromBottom(false);
		// The current user is read once here, and every later permission check uses this value.
		mUser = UserHelper.getUser();
		// 输入框监听事件
		mEditText.addTextChangedListener(new QuestionDetailTextWatcher(this));

		mVoiceLayout.setOnClickListener(new VoiceClickListener(this));
		mSendLayout.setOnClickListener(new SendClickListener(this));
		mShareIv = (ImageView) findViewById(R.id.question_detail_bottom_share_iv);
		mShareIv.setOnClickListener(this);
				// 打开程序，显示话题详情
				if (getIntent() != null && getIntent().getStringExtra("questionId")!= null) {
					mQuestionId = getIntent().getStringExtra("questionId");
					mQuestion = QuestionHelper.getQuestionByQuestionId(this, mQuestionId);
					if(mQuestion != null){
						refreshQuestionDetail(mQuestion);
						getMyAnswerList();
					}
					if(NetworkStatus.getNetWorkStatus(this)>0) {
						QuestionDetailFetchTask getQuestionDetailTask = new QuestionDetailFetchTask(this, mQuestionId);
						getQuestionDetailTask.start();
					} else {
						Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
					}
				}
				// The receiver is registered even when no questionId extra was given.
				setReceiver();
				// Restores the type-2 draft and puts the cursor at the end of the restored text.
				Drafts drafts = DraftsHelper.getDraftsByType(QuestionDetailActivity.this, 2);
				if(drafts != null){
					mEditText.setText(drafts.getContent());
					mEditText.setSelection(drafts.getContent().length());
				}
	}
  

	
	private QuestionDetailReplyReceiver mReplyReceiver;
	private void setReceiver() {
		try {
			// The null check prevents registering twice. The permission argument limits delivery
			// to senders holding `Manifest.permission.BROADCAST`. Exceptions are only logged.
			if(mReplyReceiver == null) {
				mReplyReceiver =new QuestionDetailReplyReceiver(this);
				IntentFilter intentFilter = new IntentFilter("refresh");
				registerReceiver(mReplyReceiver, intentFilter, Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}
	InputMethodManager inputMethodManager;
	
	private ReplyQuestionPopup mReplyPop;
	private MenuPopup mSharePop;
	
	private void computeScrollDistance(int position, Answer answer){
		// The bottom bar is hidden while the reply popup is open, and `handleOnDismiss` shows it
		// again.
		mBottomLayout.setVisibility(View.GONE);
		mPosition = position+1;
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		int itemPosition = position+1;
		int firstItemPosition = mListView.getFirstVisiblePosition();  
		int lastItemPosition  = mListView.getLastVisiblePosition();  
		if(itemPosition >= firstItemPosition && itemPosition <= lastItemPosition){  
		    //得到要更新的item的view  
			View view  = mListView.getChildAt(position-firstItemPosition+1);  
			if(position == lastItemPosition){
				View view2  = mListView.getChildAt(mListView.getChildCount()-1);  
			}
		}
		
		if(mReplyPop == null) {
			// The popup is created once and then reused, with only its answer replaced on each
			// call.
			mReplyPop = new ReplyQuestionPopup(this, mListView);
			mReplyPop.setPopupOnClickListener(this);
		}
		mReplyPop.setAnswer(answer);
		mReplyPop.show();
		
		mEditText.requestFocus();
		
		
		// The +1 skips the header row. For example, answer index 2 is scrolled to list position 3
		// and placed at the top.
		mListView.setSelectionFromTop(position+1, 0);
		inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
		
	}

	@Override
	public void handleReplyOnClick(Answer answer, int position) {
		// Guests are redirected. Other users pass the same reward check as
		// `refreshQuestionDetail`, and a denied user gets a toast while the bottom bar stays
		// visible.
		if(UserHelper.isGusetUser(this))
			UserHelper.gusestUserGo(this);
		else {
			
			if(mQuestion.getReward() > 0){
				if(mQuestion.getUser().getUid().equals(mUser.getUid()) || mUser.getLevel() > LightDBHelper.getRewardLevel(this) || 
						mUser.getIsCounsellor().byteValue() == 1){
					computeScrollDistance(position, answer);
				} else {
					Toast.makeText(QuestionDetailActivity.this, getString(R.string.forbide_hint), Toast.LENGTH_SHORT).show();
					mBottomLayout.setVisibility(View.VISIBLE);
				}
			} else {
				computeScrollDistance(position, answer);
			}
		}
	}
	@Override
	public void handleSwitchPageOnClick() {
		
	}
	@Override
	public void handleOnVoiceOnClick() {
		
	}
	@Override
	public void handleOnImageOnClick() {
		
	}

	final void back() {
		// The draft is saved before `finish()` so that typed text survives leaving the screen.
		saveDrafts();
		finish();
	}

	final void saveDrafts(){
		// The length check uses the untrimmed text, so whitespace-only input is saved as an empty
		// string. Each call creates a draft with a new random id.
		if(mEditText.getText().length() > 0)
			DraftsHelper.addDrafts(this, new Drafts(UUID.randomUUID().toString(), null, mEditText.getText().toString().trim(), 2));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key always goes through `back()`, so the draft is saved and the activity
		// finished instead of using the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return false;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}
	EditText mEditText;
	/**
	 * Guests are redirected. When offline, nothing happens and no toast is shown, unlike
	 * `clickApprecation`.
	 */
	public void adapteAnswer(View v, Answer answer){
		if(UserHelper.isGusetUser(this))
			UserHelper.gusestUserGo(this);
		else if(NetworkStatus.getNetWorkStatus(this)>0){
			ToastHelper.showAdoptDialog(this, new QuestionDetailAdoptCallback(this, answer, v));
		}
	}
	
	public void clickApprecation(Answer answer){
		if(UserHelper.isGusetUser(this))
			UserHelper.gusestUserGo(this);
		else if(NetworkStatus.getNetWorkStatus(this)>0){
			// Users cannot thank their own answer. The share prompt is triggered right after the
			// thanks thread starts, not after it finishes, and only when the thank-share setting
			// is on and sharing is allowed.
			if(answer.getUser().getUid().equals(mUser.getUid()))
				Toast.makeText(this, getString(R.string.forbide_thank), Toast.LENGTH_SHORT).show();
			else {
				ThanksAnswerThread addAdaptTask = new ThanksAnswerThread(this, answer);
				addAdaptTask.start();
				if(LightDBHelper.getThankShare(this) && ShareHelper.isAllowShare(this))
					share(getString(R.string.share_success));
			}
		}
		else{
			Toast.makeText(QuestionDetailActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
		}
	}
 	
	public void dofav() { //收藏问题
		// The task is chosen by the current favorite state: 1 cancels the favorite, and any other
		// value adds it. `getIsFav()` is unboxed without a null check.
		if (mQuestion.getIsFav().byteValue() == 1) {// 已经添加
			CancelFavoriteTask cancelFavoriteTask = new CancelFavoriteTask(this, mQuestion);
			cancelFavoriteTask.start();
		} else {
			AddFavoriteTask addFavoriteTask = new AddFavoriteTask(this, mQuestion);
			addFavoriteTask.start();
		}
	}
	private int mPosition;

	private ListItemPopup mListItemPop = null;
	public void replyAnswer(Answer answer, View arg1, int position) {
		
		// The popup is created once. A tap while it is already showing dismisses it, so taps
		// toggle the popup.
		if (mListItemPop == null) {
			mListItemPop = new ListItemPopup(this);
			mListItemPop.setOnClickListener(this);
			mListItemPop.setAnimationStyle(R.style.MenuStyle);
		}

		if (mListItemPop.isCanShowing()) {
			mListItemPop.dismiss();
		} else {
			// The adopt option in the popup follows the same `getCanAdopt` rule as the adapter.
			mListItemPop.show(arg1, position, getCanAdopt(), answer);
		}
	}
	
	/**
	 * Applies the same guest and reward checks as `handleReplyOnClick`, but opens `ReplyActivity`
	 * instead of the inline popup. The answer travels as an intent extra, so `Answer` must be
	 * `Serializable` or `Parcelable`.
	 */
	public void replyAnswer(Answer answer, View arg1) {
		if (UserHelper.isGusetUser(this)){
			UserHelper.gusestUserGo(this);
		}
		else{
			if(mQuestion.getReward() > 0){
				if(mQuestion.getUser().getUid().equals(mUser.getUid()) || mUser.getLevel() > LightDBHelper.getRewardLevel(this) || 
						mUser.getIsCounsellor().byteValue() == 1){
					Intent intent = new Intent(this, ReplyActivity.class);
					intent.putExtra("answer", answer);
					startActivity(intent);
				} else {
					Toast.makeText(QuestionDetailActivity.this, getString(R.string.forbide_hint), Toast.LENGTH_SHORT).show();
				}
			} else {
				Intent intent = new Intent(this, ReplyActivity.class);
				intent.putExtra("answer", answer);
				startActivity(intent);
			}
		}
	}
	@Override
	public void handleAppreateOnClick(Answer answer, TextView v) {
		
		clickApprecation(answer);
	}
	@Override
	public void handleAdoptOnClick(Answer answer, View anchor) {
		
		adapteAnswer(anchor, answer);
	}
	@Override
	public void handleFavorOnClick() {
		
		dofav();
	}
	@Override
	public void handleShareOnClick(int shareType) {
		// The share link is the stored prefix, then the question id, then ".html". For example,
		// prefix P and id 42 give P42.html.
		String url = LightDBHelper.getAskDetailPrefix(this)+mQuestion.getQuestionId() +".html";
		// Types 5 and 6 both share to WeChat and differ only in the last flag. Any other type does
		// nothing.
		if(shareType == 2) {// 分享到QQ好友
			bshareToQQFriend(getString(R.string.app_name), mQuestion.getContent(), url);
		} else if (shareType == 3) {// 分享到QQ空间
			bshareToQQSpace(mQuestion.getContent(), url);
		} else if (shareType == 4) {// 分享到新浪微博
			bsinaweiboshare(mQuestion.getContent(), url);
		} else if(shareType == 5) {// 分享到微信
			bshareWeixin(getString(R.string.app_name), mQuestion.getContent(), url, true);
		} else if(shareType == 6) {// 分享到微信
			bshareWeixin(getString(R.string.app_name), mQuestion.getContent(), url, false);
		}
	}
	
	private ImageView mShareIv;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.question_detail_bottom_share_iv:
			handleShareBtOnClick();
			break;
		default:
			break;
		}
		
	}
	private void handleShareBtOnClick() {
		if(UserHelper.isGusetUser(this))
			UserHelper.gusestUserGo(this);
		else {
			// The menu opens only when a question is loaded and the detail prefix is non-empty;
			// otherwise the tap is silently ignored. Login type 2 marks the user as a mentor.
			if(mQuestion != null && LightDBHelper.getAskDetailPrefix(this) != null && !LightDBHelper.getAskDetailPrefix(this).equals("")){
				if(mSharePop == null) {
					mSharePop = new MenuPopup(this, mListView);
					mSharePop.setOnClickListener(this);
				}
				boolean isCollect = false;
				boolean isMentor = LightDBHelper.getLoginType(this) == 2 ? true : false;
				// `getIsFav()` is unboxed here for the comparison, so it must be non-null.
				if(mQuestion.getIsFav()==1)
					isCollect=true;
				mSharePop.show(isCollect, isMentor, false);
			}
		}
	}


	private void shareOtherPlatform() {
		if(mQuestion != null && LightDBHelper.getAskDetailPrefix(this) != null && !LightDBHelper.getAskDetailPrefix(this).equals("")){
			String url = LightDBHelper.getAskDetailPrefix(this)+ mQuestion.getQuestionId() +".html";
			ToastHelper.showShareWindow(this, this.findViewById(R.id.question_detail_layout), 
									LightDBHelper.getLoginType(this), new SharePlatformClickListener(this, url));
		}
	}
	@Override
	public void handleOnDismiss() {
		// Undoes what `computeScrollDistance` changed: it restores resize mode and shows the
		// bottom bar again.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		if(mBottomLayout != null)
			mBottomLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// The field is cleared after unregistering so the receiver cannot be unregistered a second
		// time.
		if(mReplyReceiver!=null){
			unregisterReceiver(mReplyReceiver);
			mReplyReceiver=null;
		}
		try {
			// Stored answers for this question are removed when the screen is destroyed, and any
			// exception is swallowed.
			AnswerHelper.deleteAnswersByQuestionId(this, mQuestionId);
		} catch (Exception e) {

		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page tracking starts here and is paired with `onPageEnd` in `onPause`, using the same
		// page name.
		MobclickAgent.onPageStart("问题详情"); // 统计页面
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("问题详情");
	}
	
	public void refreshMyAnswerList(){
		// The list is cleared first. Unlike `refreshNew`, the adopt flag and the no-data view
		// change only when answers are found, so an empty result keeps the previous adopt flag.
		mAnswerList.clear();
		List<Answer> myAnswerList = AnswerHelper.getAnswersByQuestionId(QuestionDetailActivity.this, mQuestion.getQuestionId());
		if(myAnswerList != null && myAnswerList.size() > 0){
			mAnswerList.addAll(myAnswerList);
			mCommentAdapter.setCanAdopt(getCanAdopt());
			mNoDataLayout.setVisibility(View.GONE);
		}
		mCommentAdapter.notifyDataSetChanged();
	}
}
