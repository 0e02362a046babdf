/*
 * Shows a paged list of articles favorited by the user passed in the intent extra "user". The
 * title depends on whether that user is the logged-in user. onCreate builds the list, adapter and
 * pull-to-refresh and load-more listeners, then starts a refresh. Those listeners hand each page
 * back through refreshArticleList and can read getMinSeqId as the paging position. A
 * CancelArticleFavReceiver edits the same mList when a "cancelfavarticle" broadcast arrives. The
 * list must therefore be changed in place, because the adapter and the receiver hold this same
 * object.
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
import talmero.baobaowd.adapter.ArticleFavAdapter;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class ArticleFavsActivity extends BaseActivity{
    private Button mActivityBackBt;
    ArticleFavAdapter mArticleFavAdapter;
    // List数据
    List<Article> mList;
    CustomListView mListView;
    User mOtherUser;
    private CancelArticleFavReceiver mCancelArticleFavReceiver; 
    User mUser;
    private TextView mTitleTv;
    // 根据数据条数决定ListView是否可加载更多
    final void noDataStatus(List<Article> list) {
        // Load-more is turned on only when the page has at least 20 items. For example, 20 items
        // enable it, while 19, none or null disable it.
        if(list != null && list.size() > 0 && list.size() >= 20) {
            mListView.setCanLoadMore(true);
        } else {
            mListView.setCanLoadMore(false);
        }
    }
    
    private void setReceiver(){
        try {
            // The null check keeps the receiver registered at most once. onDestroy unregisters
            // this same instance and sets the field back to null.
            if(mCancelArticleFavReceiver == null){
                mCancelArticleFavReceiver = new CancelArticleFavReceiver(ArticleFavsActivity.this);
                // Only senders that hold the app's own broadcast permission reach this receiver.
                // Any exception is logged instead of thrown, so the screen still opens without
                // live updates.
                this.registerReceiver(mCancelArticleFavReceiver, new IntentFilter("cancelfavarticle"), Manifest.permission.BROADCAST, null);
            }
        } catch (Exception e) {
            LogFile.SaveExceptionLog(e);
        }
    }
    
    /**
     * Returns the seq id of the last item in mList, or 0 when the list is empty. With three items,
     * it returns the third item's id. That item must have a non-null seq id, because unboxing a
     * null Long throws.
     */
    public long getMinSeqId(){
        if(mList.size()>0){
            return mList.get(mList.size()-1).getSeqId().longValue();
        }
        return 0;
    }
    
    // 刷新Article list
    public void refreshArticleList(List<Article> list, boolean isRefresh) {
        // 刷新的情况需要删除记录重新加载
        if (isRefresh) {
            // Clearing instead of replacing the list keeps the adapter and the receiver pointing
            // at the same object.
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);

        }
        // 刷新适配器
        mArticleFavAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 调用super.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState);
        
        // The layout is inflated here, so every findViewById below depends on this call coming
        // first.
        getTemplate().doInActivity(this, R.layout.article_favs);
        
        mActivityBackBt = (Button)findViewById(R.id.dialog_canle);
        mActivityBackBt.setOnClickListener(new ArticleFavsBackListener(this));
        
        mTitleTv = (TextView)findViewById(R.id.title_text);
        // 定义ListView控件
        mListView = (CustomListView) findViewById(R.id.list);
        // 设置ListView拖动时背景为透明
        mListView.setCacheColorHint(0);
        // 初始化数据list
        mList = new ArrayList<Article>();
        // 实例化ArticleFavAdapter
        mArticleFavAdapter = new ArticleFavAdapter(mList, this);
        // 给listView设置Adapter
        mListView.setAdapter(mArticleFavAdapter);
        
        mUser = UserHelper.getUser();//自己的user
        
        if(getIntent()!=null){
            if(getIntent().getParcelableExtra("user")!=null){
                mOtherUser = getIntent().getParcelableExtra("user");
            }
        }
        
        mListView.setOnItemClickListener(new ArticleFavsItemClickListener(this));
                    
        // The two users are compared by uid. The receiver makes the same comparison to decide
        // whether to remove an article or just update its flag.
        if(mUser.getUid().equals(mOtherUser.getUid())){//如果是个人主页
            mTitleTv.setText(getString(R.string.title_article_self_favs));
        }else{//如果是别人的知识收藏
            mTitleTv.setText(getString(R.string.title_article_other_favs));
        }
        
        // The receiver is registered before the first refresh, so a cancel broadcast can reach the
        // list as soon as data appears.
        setReceiver();
        
        // 添加ListView刷新事件
        mListView.setOnRefreshListener(new ArticleFavsRefreshListener(this));
        // 添加ListView加载更多事件
        mListView.setOnLoadListener(new ArticleFavsLoadMoreListener(this));
        
        // mList is still empty here, so this turns load-more off until the first page arrives.
        noDataStatus(mList);
        // 手动刷新List
        mListView.refresh();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCancelArticleFavReceiver != null){
            this.unregisterReceiver(mCancelArticleFavReceiver);
            mCancelArticleFavReceiver = null;
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The page name passed here must match the one passed to onPageStart in onResume, or the
        // page-time tracking will not pair up.
        MobclickAgent.onPageEnd("知识收藏");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("知识收藏");
    }
    
}
