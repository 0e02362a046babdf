/*
 * Runs a question search screen. Before a search, it shows a grid of saved search words from
 * SearchWordsHelper; beginSearch hides that grid and triggers the list view's refresh to fetch
 * results. Results arrive through refreshQuestionList, which replaces or extends the list given to
 * QuestionAdapter and can pass the split search words to the adapter. getNextPage and getMinSeqId
 * derive paging values from how many results are loaded. A QuestionSearchRefreshReceiver
 * registered in setReceiver can close the screen, and onDestroy unregisters it.
 */
package talmero.baobaowd.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.QuestionAdapter;
import talmero.baobaowd.adapter.SearchTagAdapter;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.SearchWordsHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionSearchActivity extends BaseActivity {
    
    private LinearLayout mKeyLayout;
    List<Question> mList;
    QuestionAdapter mQuestionAdapter;
    String mKeyWord;
    int mPageSize = 20;
    EditText mSearchEt;
    private ImageView mCancelIv;
    private GridView mGridView;
    private Button mActivityBackBt;
    InputMethodManager mInputMethodManager;
    private QuestionSearchRefreshReceiver mRefreshReceiver;
    private List<String> mSearchTagList;
    private SearchTagAdapter mSearchTagAdapter;
    
    LinearLayout mAskLayout;
    private Button mAskBt;
    CustomListView mListView;
    
    /**
     * Page number for the next load, assuming full pages of mPageSize. With 40 results loaded,
     * 40/20+1 gives 3, and with 45, integer division still gives 2+1 = 3.
     */
    final int getNextPage() {
        return mList.size() / mPageSize + 1;
    }
    
    /**
     * Sequence id of the last loaded question, or 0 before any results exist.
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
        getTemplate().doInActivity(this, R.layout.activity_search);
        
        this.initData();
    }
    
    @Override
    public void initData() {
        
        // Kept so that beginSearch can hide the soft keyboard once a search starts.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        
        mKeyLayout = (LinearLayout) findViewById(R.id.key_ll);
        
        mSearchEt = (EditText) findViewById(R.id.MyEditText);
        mCancelIv = (ImageView) findViewById(R.id.button_cancel);
        mActivityBackBt = (Button) findViewById(R.id.backbtn);
        mAskLayout = (LinearLayout) findViewById(R.id.ask_ll);
        mAskBt = (Button) findViewById(R.id.ask_bt);
        mActivityBackBt.setOnClickListener(new SearchBackClickListener(this));
        mAskBt.setOnClickListener(new SearchAskClickListener(this));
        mCancelIv.setOnClickListener(new SearchClearClickListener(this));
        
        mListView = (CustomListView) findViewById(R.id.lv_answer);
        mListView.setCacheColorHint(0);
        
        mGridView = (GridView) findViewById(R.id.grid_tag);
        
        mSearchTagList = new ArrayList<String>();
        mSearchTagAdapter = new SearchTagAdapter(mSearchTagList, this);
        
        mGridView.setAdapter(mSearchTagAdapter);
        
        mList = new ArrayList<Question>();
        
        mQuestionAdapter = new QuestionAdapter(mList, this);
        mListView.setAdapter(mQuestionAdapter);
        
        mSearchEt.setOnEditorActionListener(new SearchEditorActionListener(
                this));
        
        mListView.setOnItemClickListener(new SearchItemClickListener(this));
        
        mListView.setOnRefreshListener(new SearchRefreshListener(this));
        
        mListView.setOnLoadListener(new SearchLoadMoreListener(this));
        
        // Called on the empty list, so load-more starts disabled.
        this.noDataStatus(mList);
        
        List<String> searchTagList = SearchWordsHelper.getSearchWordList(this);
        
        // The saved-words panel is shown only when at least one word is stored; otherwise it is
        // gone from the start.
        if (searchTagList != null && searchTagList.size() > 0) {
            mKeyLayout.setVisibility(View.VISIBLE);
            mSearchTagList.clear();
            if (searchTagList != null && searchTagList.size() > 0) {
                mSearchTagList.addAll(searchTagList);
            }
            mSearchTagAdapter.notifyDataSetChanged();
        } else {
            mKeyLayout.setVisibility(View.GONE);
        }
        
        setReceiver();
        
    }
    
    /**
     * Load-more is enabled only at 20 or more questions, while 19, none or null disable it and
     * mark the result as the final page. The threshold is the literal 20 and does not read
     * mPageSize.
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
     * The null guard keeps registration to one receiver. Only "refresh" broadcasts from holders of
     * the app's BROADCAST permission reach it, and a failure is logged instead of propagating.
     */
    private void setReceiver() {
        try {
            if (mRefreshReceiver == null) {
                
                mRefreshReceiver = new QuestionSearchRefreshReceiver(this);
                registerReceiver(mRefreshReceiver, new IntentFilter("refresh"), Manifest.permission.BROADCAST, null);
                
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }
    
    /**
     * isFallingDown true discards old results before adding, and false appends a page. A null
     * spiltWordList leaves the adapter's previous word list in place, and the adapter is notified
     * in every case.
     */
    public void refreshQuestionList(List<Question> list,
            List<String> spiltWordList,
            boolean isFallingDown) {
        if (isFallingDown) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        if (spiltWordList != null) {
            mQuestionAdapter.setSpiltWordList(spiltWordList);
        }
        mQuestionAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("问题收索首页");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("问题收索首页");
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (mRefreshReceiver != null) {
            unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
    }
    
    /**
     * word must not be null, because its length is read. The text is written back into the search
     * box with the cursor at its end, and both the keyboard and the saved-words panel are hidden.
     * A non-empty word starts a list refresh, while an empty one only clears the saved-word grid.
     */
    public void beginSearch(String word) {
        mKeyWord = word;
        mKeyLayout.setVisibility(View.GONE);
        mInputMethodManager.hideSoftInputFromWindow(
                mSearchEt.getWindowToken(), 0);
        mSearchEt.setText(word);
        mSearchEt.setSelection(word.length());
        if (!TextUtils.isEmpty(word)) {
            mListView.refresh();
        } else {
            mSearchTagList.clear();
            mSearchTagAdapter.notifyDataSetChanged();
        }
    }
    
}
