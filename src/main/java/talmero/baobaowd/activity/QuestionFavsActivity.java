/*
 * Shows a user's favorited questions in a pull-to-refresh list, titled as the viewer's own
 * favorites or another user's depending on whether the "user" extra has the signed-in user's uid.
 * onCreate builds an empty list, hands it to QuestionAdapter, attaches refresh and load-more
 * listeners, registers a QuestionFavsRefreshReceiver and then starts the first refresh. Loaded
 * pages come back through refreshQuestionList, which changes mList and notifies the adapter. The
 * receiver removes un-favorited questions from that same list, and onDestroy unregisters it.
 */
package talmero.baobaowd.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.QuestionAdapter;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionFavsActivity extends BaseActivity {
    private Button mActivityBackBt;
    
    private TextView mTitleTv;
    
    QuestionAdapter mQuestionAdapter;
    CustomListView mListView;
    List<Question> mList;
    
    User mUser;
    User mOtherUser;
    
    private QuestionFavsRefreshReceiver mRefreshReceiver;
    
    /**
     * Returns the sequence id of the last question in the list, or 0 while the list is empty, so a
     * caller gets a value even before the first page arrives.
     */
    public long getMinSeqId() {
        if (mList.size() > 0) {
            return mList.get(mList.size() - 1).getSeqId();
        } else {
            return 0;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTemplate().doInActivity(this, R.layout.activity_visitfavs);
        
        mActivityBackBt = (Button) findViewById(R.id.backbtn);
        mActivityBackBt.setOnClickListener(new FavsBackClickListener(this));
        
        mTitleTv = (TextView) findViewById(R.id.top_title);
        
        mListView = (CustomListView) findViewById(R.id.lv_answer);
        mListView.setCacheColorHint(0);
        
        mList = new ArrayList<Question>();
        
        mQuestionAdapter = new QuestionAdapter(mList, this);
        mListView.setAdapter(mQuestionAdapter);
        
        mUser = UserHelper.getUser();
        if (getIntent() != null) {
            if (getIntent().getParcelableExtra("user") != null) {
                mOtherUser = getIntent().getParcelableExtra("user");
            }
        }
        
        mListView.setOnItemClickListener(new FavsItemClickListener(this));
        
        // The same uid comparison is made in QuestionFavsRefreshReceiver to decide whether an
        // un-favorited question may be removed from this list.
        if (mUser.getUid().equals(mOtherUser.getUid())) {
            mTitleTv.setText(getString(R.string.my_question_fav));
        } else {
            mTitleTv.setText(getString(R.string.other_question_fav));
        }
        
        setReceiver();
        
        mListView.setOnRefreshListener(new FavsRefreshListener(this));
        
        mListView.setOnLoadListener(new FavsLoadMoreListener(this));
        
        // Called while the list is still empty, so load-more starts disabled until results are
        // reported.
        this.noDataStatus(mList);
        
        mListView.refresh();
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRefreshReceiver != null) {
            unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("问题收藏");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("问题收藏");
    }
    
    /**
     * Allows load-more only when the list holds at least 20 questions and treats a shorter result
     * as the last page: 20 items enable it, while 19, an empty list or null disable it.
     */
    final void noDataStatus(List<Question> list) {
        if (list != null && list.size() > 0) {
            if (list.size() >= 20) {
                mListView.setCanLoadMore(true);
            } else {
                mListView.setCanLoadMore(false);
            }
        } else {
            mListView.setCanLoadMore(false);
        }
    }
    
    /**
     * The null check keeps registration to one receiver. Only "refresh" broadcasts from senders
     * holding the app's BROADCAST permission reach it, and a failure is logged instead of breaking
     * onCreate.
     */
    private void setReceiver() {
        try {
            if (mRefreshReceiver == null) {
                mRefreshReceiver = new QuestionFavsRefreshReceiver(this);
                registerReceiver(mRefreshReceiver,
                        new IntentFilter("refresh"), Manifest.permission.BROADCAST, null);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }
    
    /**
     * isFallingDown true replaces the list, and false appends a further page. The adapter is
     * notified even when list is null or empty, so a cleared list redraws as empty.
     */
    public void refreshQuestionList(List<Question> list,
            boolean isFallingDown) {
        if (isFallingDown) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        mQuestionAdapter.notifyDataSetChanged();
    }
}
