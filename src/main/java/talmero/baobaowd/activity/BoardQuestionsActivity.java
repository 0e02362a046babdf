/*
 * Shows one board's questions in a list that can be pulled to refresh and can load more pages.
 * initData reads the board id, city, baby status and birthday from the intent and wraps
 * QuestionAdapter in a bottom-in animation adapter. It also hooks up the refresh, load and item
 * listeners, starts an initial refresh and registers a "refresh" broadcast receiver. Pages arrive
 * through refreshQuestionList, and saveMaxSeqId records the highest seq id seen per board key. The
 * receiver inserts new questions below the pinned ones and updates favourite flags in place;
 * onDestroy unregisters it.
 */
package talmero.baobaowd.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.QuestionAdapter;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.BoardMaxSeqId;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.swinginadapters.SwingBottomInAnimationAdapter;
import talmero.baobaowd.util.BoardMaxSeqIdHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class BoardQuestionsActivity extends BaseActivity {
	private Button mActivityBackBt;
	private ImageView mAskIv;
	CustomListView mListView;
	List<Question> mList;
	QuestionAdapter mQuestionAdapter;
	private RefreshReceiver mRefreshReceiver;

	private SwingBottomInAnimationAdapter mSwingBottomInAnimationAdapter;

	User mUser;
	long mBoardId;
	String mCity;
	int mBBStatus;
	String mBabyBirthday="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this,R.layout.board_aques_activity);

		initData();

	}

	@Override
	public void initData() {
		mUser = UserHelper.getUser();

		mActivityBackBt = (Button) findViewById(R.id.button_activity_head_back);
		mActivityBackBt
				.setOnClickListener(new BoardQuestionsCloseListener(this));


		mAskIv = (ImageView) findViewById(R.id.iv_fra_bd_ask_icon);
		mAskIv.setOnClickListener(new BoardQuestionsAskListener(this));

		mListView = (CustomListView) findViewById(R.id.lv_baby_aques_list);

		mList = new ArrayList<Question>();
		mQuestionAdapter = new QuestionAdapter(mList,this);

		mSwingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(mQuestionAdapter, 0L, 300L);
		mSwingBottomInAnimationAdapter.setAbsListView(mListView);
        mListView.setAdapter(mSwingBottomInAnimationAdapter);
		mListView.setCacheColorHint(0);
		mListView.setOnRefreshListener(new BoardQuestionsRefreshListener(this));
		mListView.setOnLoadListener(new BoardQuestionsLoadMoreListener(this));
		mListView.setOnItemClickListener(new BoardQuestionsItemClickListener(this));

		mBoardId=getIntent().getLongExtra("BoardId", 0);
		mCity=getIntent().getStringExtra("city");
		mBBStatus = getIntent().getIntExtra("bbStatus", 0);
		// Replaces the "" default. getStringExtra gives null when the extra is missing, which
		// saveMaxSeqId tolerates because it checks with TextUtils.isEmpty.
		mBabyBirthday = getIntent().getStringExtra("bbbirthday");
		mListView.refresh();

		setReceiver();
	}


	/**
	 * Linear scan starting from 0, so an empty list, or one whose seq ids are all 0 or less,
	 * yields 0. For example, seq ids 5, 12 and 9 give 12.
	 */
	final long getMaxSeqId(List<Question> list){
		long maxSeqId=0;
		for(int i=0;i<list.size();i++){
			Question question=list.get(i);
			if(question.getSeqId() > maxSeqId){
				maxSeqId=question.getSeqId();
			}
		}
		return maxSeqId;
	}

	final void noDataStatus(List<Question> list){
		// The size >= 20 test alone decides the result. A page of 19 items turns load-more off,
		// and a page of 20 or more turns it on.
		if(list!=null && list.size()>0 && list.size()>=20){
			mListView.setCanLoadMore(true);
		}else {
			mListView.setCanLoadMore(false);
		}
	}

	// the stored key is the board id, extended by birthday or city for boards 17 and 16
	final void saveMaxSeqId(long seqId){
		// For example, board 16 with city c gives the key "16" followed by c. Board 17 with an
		// empty or null birthday gives just "17". Every other board uses its bare id.
		String allKey=""+mBoardId;
		if(mBoardId == 17){
			if(!TextUtils.isEmpty(mBabyBirthday)) {
				allKey=allKey + mBabyBirthday;
			}
		}else if(mBoardId == 16){
			if(!TextUtils.isEmpty(mCity)){
				allKey=allKey + mCity;
			}
		}
		BoardMaxSeqId boardMaxSeqId = BoardMaxSeqIdHelper.getBoardMaxSeqId(BaoBaoWDApplication.context, allKey);
		// A seqId of 0 writes nothing at all.
		if(seqId!=0){
			if(boardMaxSeqId==null||seqId>boardMaxSeqId.getMaxSeqId()){
				if(boardMaxSeqId==null){
					boardMaxSeqId=new BoardMaxSeqId(allKey,seqId);
				}else {
					boardMaxSeqId.setMaxSeqId(seqId);
				}

			}
			BoardMaxSeqIdHelper.addOrUpdateBoardMaxSeqId(BaoBaoWDApplication.context, boardMaxSeqId);
		}
	}

	// position right after the last pinned question
	private int getTopPosition() {
		// Scans from the end, so it finds the last pinned question. With pinned items at 0 and 1
		// it returns 2. With none pinned it returns 0, and a new question goes to the top.
		for (int i = mList.size() - 1; i >= 0; i--) {
			Question question=mList.get(i);
			if(question.getIsTop()!=null && question.getIsTop() == 1){
				return i+1;
			}
		}
		return 0;
	}


	public void refreshQuestionList(List<Question> list, boolean isRefresh) {
		if (isRefresh) {
			mList.clear();

		}
		if (list != null && list.size() > 0) {
			// Load-more pages are filtered down to unpinned questions. Only a refresh page adds
			// pinned ones to the list.
			if(!isRefresh){
				List<Question> newList=getNoTopQuestionList(list);
				if(newList!=null && newList.size()>0){
					mList.addAll(newList);
				}
			}else {
				mList.addAll(list);
			}

		}
		mSwingBottomInAnimationAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns null for a null or empty input. A question whose getIsTop() returns null counts
	 * as unpinned.
	 */
	public List<Question> getNoTopQuestionList(List<Question> list){
		if (list != null && list.size() > 0) {
			List<Question> newList=new ArrayList<Question>();
			for(int i=0;i< list.size();i++){
				Question question= list.get(i);
				if(question.getIsTop() == null || question.getIsTop() == 0){
					newList.add(question);
				}
			}
			return newList;
		}
		return null;
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	public void sendNewQuestion(Question question) {
		int position=getTopPosition();
		mList.add(position, question);
		mSwingBottomInAnimationAdapter.notifyDataSetChanged();
	}
	
	public void questionFav(Question question) {
		for (Question question0 : mList) {
			// Only the first question with an equal id is updated, because of the break.
			if(question0.getQuestionId().equals(question.getQuestionId())){
				question0.setIsFav(question.getIsFav());
				break;
			}
		}
		mSwingBottomInAnimationAdapter.notifyDataSetChanged();
	}

	public long getMinSeqId(){
		if(mList.size()>0){
			return mList.get(mList.size()-1).getSeqId();
		}else {
			return 0;
		}
	}
	
	private void setReceiver(){
		try {
			// The null check keeps a repeated call from registering a second receiver.
			if(mRefreshReceiver == null){
				mRefreshReceiver = new RefreshReceiver();
				// Only senders holding the app's BROADCAST permission can reach this receiver.
				registerReceiver(mRefreshReceiver, new IntentFilter("refresh"), Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}
	
	private void unRegisteReceiver(){
		try {
			if(mRefreshReceiver != null){
				unregisterReceiver(mRefreshReceiver);
				// Clearing the field turns a later call into a no-op.
				mRefreshReceiver = null;
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisteReceiver();
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // The same page name is passed to onPageStart here and to onPageEnd in onPause, so the
	    // analytics agent can pair the two calls.
	    MobclickAgent.onPageStart("问题首页");
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("问题首页");
	}

	public class RefreshReceiver extends BroadcastReceiver
	{

	    @Override
	    public void onReceive(Context context, Intent intent)
	    {
	        // The default of 0 matches neither branch, so an intent without refreshType is
	        // ignored.
	        byte refreshType = intent.getByteExtra("refreshType", (byte) 0);
	        // 10: a new question was posted, 19: a question's favourite state changed
	        if (refreshType == 10) {
	            Question question = intent.getParcelableExtra("question");
	            sendNewQuestion(question);
	        }else if(refreshType == 19){
	            Question question = intent.getParcelableExtra("question");
	            questionFav(question);
	        }

	    }

	}

}
