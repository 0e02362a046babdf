/*
 * Shows a list of talents in a CustomListView with refresh and load-more listeners. It keeps a
 * receiver for "refresh" broadcasts from findView until onDestroy. The adapter and the receiver
 * share mList and mUser, and refreshTalentList either replaces or appends pages in mList.
 */
package talmero.baobaowd.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;

import talmero.baobaowd.Manifest;
import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.TalentAdapter;
import talmero.baobaowd.data.TalentDTO;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.help.LogFile;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class TalentsActivity extends BaseActivity {

	List<TalentDTO> mList;
	User mUser;
	CustomListView mListView;
	TalentAdapter mTalentAdapter;
	/**
	 * Load-more is allowed only after a page of at least 20 talents; 19 talents or none turns it
	 * off.
	 */
	final void refreshLoadMore(List<TalentDTO> list){
		if(list!=null&&list.size()>0){

			if(list.size()>=20){
				mListView.setCanLoadMore(true);
			}else{
				mListView.setCanLoadMore(false);
			}
		}else{
			mListView.setCanLoadMore(false);
		}
	}
	private Button mActivityBackBt;
	private TalentsReplyReceiver mReplyReceiver;
	private void setReceiver() {
		try {
			if (mReplyReceiver == null) {
				mReplyReceiver = new TalentsReplyReceiver(this);
				IntentFilter intentFilter = new IntentFilter(
						"refresh");
				// Senders must hold the app's BROADCAST permission for their intents to reach this
				// receiver. The null check above keeps it from being registered twice, and any
				// failure is logged rather than thrown.
				registerReceiver(mReplyReceiver, intentFilter, Manifest.permission.BROADCAST, null);
			}
		} catch (Exception e) {
			LogFile.SaveExceptionLog(e);
		}
	}
	

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		mListView = (CustomListView) findViewById(R.id.refresh_list);
		mActivityBackBt = (Button) findViewById(R.id.activity_back);
		mActivityBackBt.setOnClickListener(new TalentsCloseClickListener(this));
		mListView.setCacheColorHint(0);
		mList = new ArrayList<TalentDTO>();
		mTalentAdapter = new TalentAdapter(mList, this);
		mTalentAdapter.setmUser(mUser);
		mListView.setAdapter(mTalentAdapter);
		mListView.setOnRefreshListener(new TalentsRefreshListener(this));
		mListView.setOnLoadListener(new TalentsLoadMoreListener(this));
		// Called with the still-empty list, so load-more starts disabled.
		refreshLoadMore(mList);
		mListView.refresh();
		setReceiver();
	}
	/**
	 * Seq id of the last talent in the list, or 0L when the list is empty.
	 */
	public Long getMinSeqId(){
		if(mList.size()>0){
			return mList.get(mList.size()-1).getTalent().getSeqId();
		}
		return 0L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.talentsactivity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mReplyReceiver!=null){
			unregisterReceiver(mReplyReceiver);
			mReplyReceiver = null;
		}
	}

	public void refreshTalentList(List<TalentDTO> list, byte type) {
		// 0 表示重新加载第一页
		if (type == 0) {
			mList.clear();
		}
		// Any type other than 0 appends; a null or empty list with type 0 leaves the display
		// empty.
		if (list != null && list.size() > 0) {
			mList.addAll(list);
		}
		mTalentAdapter.notifyDataSetChanged();
	}
}
