/*
 * Lists the users followed by the user passed in the "user" extra. findView builds the list,
 * adapter and listeners, then starts a refresh. The listener classes receive this activity. They
 * hand pages back through refreshFollowList and can read getOtherUser and getSeqId for the
 * request. The adapter is marked as self when the shown user is the logged-in user.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.AttentionsAdapter;
import talmero.baobaowd.data.Follower;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class AttentionsActivity extends BaseActivity {
    
    private Button mActivityBackBt;
    // List数据
    List<Follower> mList;
    CustomListView mListView;
    User mOtherUser;
    User mUser;
    private AttentionsAdapter mAttentionsAdapter;

    @Override
    public void initListener(){
        super.initListener();
    }
    
    @Override
    public void findView() {
        super.findView();
        mListView = (CustomListView)findViewById(R.id.list);
        mActivityBackBt = (Button)findViewById(R.id.dialog_canle);
        mActivityBackBt.setOnClickListener(new AttentionsBackClickListener(this));
        mListView.setCacheColorHint(0);
        // 初始化数据list
        mList = new ArrayList<Follower>();
        // 实例化AttentionsAdapter
        mAttentionsAdapter = new AttentionsAdapter(mList, this);
        // 给listView设置Adapter
        mListView.setAdapter(mAttentionsAdapter);
        
        mUser = UserHelper.getUser();
        // The "user" extra is required, because the next statement dereferences it.
        mOtherUser = getIntent().getParcelableExtra("user");
        
        if(mUser.getUid().equals(mOtherUser.getUid())){
            // setSelf is called only with true; the adapter keeps its own default for other users.
            mAttentionsAdapter.setSelf(true);
        }
        
        mListView.setOnItemClickListener(new AttentionsItemClickListener(this));
        // 添加ListView刷新事件
        mListView.setOnRefreshListener(new AttentionsRefreshListener(this));
        // 添加ListView加载更多事件
        mListView.setOnLoadListener(new AttentionsLoadListener(this));
        
        // mList is still empty here, so load-more stays off until the first page arrives.
        noDataStatus(mList);
        // 手动刷新List
        mListView.refresh();
    }
    
    // 根据数据条数决定ListView是否可加载更多
    final void noDataStatus(List<Follower> list) {
        // Load-more is turned on only when a page has 20 or more followers. For example, 20
        // enables it, while 19 or null disables it.
        if(list != null && list.size() > 0 && list.size() >= 20) {
            mListView.setCanLoadMore(true);
        } else {
            mListView.setCanLoadMore(false);
        }
    }
    
    // 刷新关注列表
    public void refreshFollowList(List<Follower> list, boolean isRefresh) {
        // 刷新的情况需要删除记录重新加载
        if (isRefresh) {
            // Clearing in place keeps the adapter bound to the same list object.
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);

        }
        // 刷新适配器
        mAttentionsAdapter.notifyDataSetChanged();

    }
    
    public User getOtherUser(){
        return mOtherUser;
    }
    
    /**
     * Returns the seq id of the last follower, or 0 for an empty list. The last item's seq id must
     * not be null, because it is unboxed.
     */
    public long getSeqId(){
        if(mList.size()>0){
            return mList.get(mList.size()-1).getSeqId().longValue();
        }
        return 0;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getTemplate().doInActivity(this, R.layout.attention);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("关注");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("关注");
    }
}
