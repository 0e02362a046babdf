/*
 * Shows a list of knowledge articles. findView builds the list over mList and posts the first list
 * request. refreshNew replaces the loaded articles and refreshOld appends to them, and getMinSeqId
 * returns the seqId of the last one loaded. Tapping an article requests its detail and raises its
 * shown view count. A receiver for "cancelfavarticle" is registered in findView and unregistered
 * in onDestroy.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.KnowledgeAdapter;
import talmero.baobaowd.adapter.ViewHolder;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.KnowledgePullRefreshView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.serverinterface.NetHandle;
import talmero.baobaowd.serverinterface.NetHandleFactory;
import talmero.baobaowd.util.ToastHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeActivity extends BaseActivity{
	KnowledgeAdapter mKnowledgeAdapter;
	KnowledgePullRefreshView mPullRefreshView;
	private ListView mListView;
	List<Article> mList;
	private Button mActivityBackBt;
	Dialog mProgressDialog;
	private User mUser;
	private CancelArticleFavReceiver mCancelArticleFavReceiver;
	private String mFrom;

	@Override
	public void findView() {
		super.findView();
		mPullRefreshView = (KnowledgePullRefreshView) findViewById(R.id.knowledge_pull_refresh_view);
		mListView = (ListView) findViewById(R.id.knowledge_list_view);
		mActivityBackBt = (Button) findViewById(R.id.activity_back_button);
		mActivityBackBt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		//listview设置为透明
		mListView.setCacheColorHint(0);
		// mList is filled in place later, each time followed by refreshMap and
		// notifyDataSetChanged on this adapter.
		mList = new ArrayList<Article>();
		mKnowledgeAdapter = new KnowledgeAdapter(mList,this);
		mListView.setAdapter(mKnowledgeAdapter);
		mUser = UserHelper.getUser();
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// The clicked row's ViewHolder carries its Article, so the position argument is
				// not used.
				Article obj = (Article) ((ViewHolder) view.getTag()).getItemValue();
				
				NetHandle netHandle = null;
				if(mProgressDialog!=null){
					mProgressDialog.cancel();
					mProgressDialog = null;
				}
				mProgressDialog = ToastHelper.showProgressDialog(KnowledgeActivity.this);
				mProgressDialog.show();
				// The detail is requested with the user's id and the article id while a progress
				// dialog shows; any earlier dialog is cancelled first so only one stays open.
				netHandle = NetHandleFactory.getNetHandle("getArticleDetailNew",KnowledgeActivity.this,mUser.getUserId(),obj.getArticleId());
				netHandle.sendGetRequest();
				
				// The count is raised locally and the row rebound, so the new view count shows at
				// once without waiting for a reload.
				obj.setViewcount(obj.getViewcount()+1);
				
				((ViewHolder) view.getTag()).bind(obj, KnowledgeActivity.this);
			}
		});
		
		
		mFrom = getIntent().getStringExtra("from");
		
		setReceiver();//取消收藏的广播接收者
		
		// Runs through post rather than directly, so the first request starts only after findView
		// has returned.
		mPullRefreshView.post(new Runnable() {

			@Override
			public void run() {
				NetHandle netHandle = null;
				if(mProgressDialog!=null){
					mProgressDialog.cancel();
					mProgressDialog = null;
				}
				mProgressDialog = ToastHelper.showProgressDialog(KnowledgeActivity.this);
				mProgressDialog.show();
				netHandle = NetHandleFactory.getNetHandle("getAllArticleNewByField",KnowledgeActivity.this,mUser.getUserId(),0);
				netHandle.sendGetRequest();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_knowledge);
	}

	public void refreshNew(List<Article> dataList){
		
		// Replaces all loaded articles; in both refresh methods refreshMap runs before
		// notifyDataSetChanged.
		mList.clear();
		mList.addAll(dataList);
		mKnowledgeAdapter.refreshMap();
		mKnowledgeAdapter.notifyDataSetChanged();
	}
	
	public void refreshOld(List<Article> dataList){
		
		// Appends to what is already loaded; duplicates are not filtered.
		mList.addAll(dataList);
		mKnowledgeAdapter.refreshMap();
		mKnowledgeAdapter.notifyDataSetChanged();
	}
	public long getMinSeqId(){
		// Last article's seqId, or 0 when nothing is loaded; e.g. with three articles it returns
		// the third one's seqId.
		return mList.size()>0?mList.get(mList.size()-1).getSeqId():0;
	}
	
	private void setReceiver() {

		try {
			// The null check stops a second call from registering twice; senders must hold the
			// app's Manifest.permission.BROADCAST, and a failure is logged and swallowed.
			if (mCancelArticleFavReceiver == null) {
				mCancelArticleFavReceiver = new CancelArticleFavReceiver(this);
				registerReceiver(mCancelArticleFavReceiver, new IntentFilter(
						"cancelfavarticle"), Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}

	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering only when a receiver is held avoids the IllegalArgumentException that
		// unregisterReceiver throws for an unknown receiver.
		if (mCancelArticleFavReceiver != null) {
			unregisterReceiver(mCancelArticleFavReceiver);
			mCancelArticleFavReceiver = null;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// The back key only finishes, and the event is consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}
	@Override
	public void onResume() {
		super.onResume();
		
		com.umeng.analytics.MobclickAgent.onPageStart("知识锦囊"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("知识锦囊");
	}
}
