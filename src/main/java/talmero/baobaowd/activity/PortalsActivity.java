/*
 * Lists portals in a pull-to-refresh list. Stored portals are shown at once, then a refresh
 * starts. mPortalList is the list instance shared with MainTopicAdapter, and refreshPortalList
 * either replaces its contents or appends to them. Load-more is allowed only when a list holds at
 * least 20 items. On destroy, stored portals beyond the first 20 shown are trimmed through
 * PortalHelper.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.widget.Button;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.MainTopicAdapter;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.PortalHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class PortalsActivity extends BaseActivity {

	private Button mActivityBackBt;
	
	User mUser;
	
	CustomListView mListView;
	
	MainTopicAdapter mMainTopicAdapter;
	
	List<Portal> mPortalList;

	
	@Override
	public void findView() {
		super.findView();
		
		mUser = UserHelper.getUser();

		mListView=(CustomListView)findViewById(R.id.activity_portal_list_lv);

		mActivityBackBt = (Button) findViewById(R.id.portal_titlebar_activity_btn_back);
		
		mActivityBackBt.setOnClickListener(new PortalsBackClickListener(this));

		mListView.setCacheColorHint(0x00000000);
		mPortalList = new ArrayList<Portal>();
		mMainTopicAdapter= new MainTopicAdapter(mPortalList,PortalsActivity.this);
		mListView.setAdapter(mMainTopicAdapter);		
		
		mListView.setOnItemClickListener(new PortalsItemClickListener(this));
		
		mListView.setOnRefreshListener(new PortalsRefreshListener(this));
		
		mListView.setOnLoadListener(new PortalsLoadMoreListener(this));
		
		
		// Stored portals are loaded before load-more is set and before the refresh starts, so both
		// act on this data.
		loadPortalData();

		refreshLoadMore(mPortalList);

		mListView.refresh();
		
	}
	
	

	
	/**
	 * For example, 25 items turn load-more on, while 12 items, an empty list or null turn it off.
	 */
	final void refreshLoadMore(List<Portal> list) {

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
	 * A handleType of 0 clears the list first, and any other value appends. A null or empty list
	 * with type 0 just empties the screen.
	 */
	public void refreshPortalList(List<Portal> list,byte handleType) {
		if (handleType==0) {
			mPortalList.clear();
		}
		if (list!=null&&list.size() > 0) {			
			mPortalList.addAll(list);
		}
		mMainTopicAdapter.notifyDataSetChanged();
	}
	public void loadPortalData()
	{
		List<Portal> mList = PortalHelper.getPortalList(PortalsActivity.this);
		if (mList!=null) {
			refreshPortalList(mList, (byte) 0);
		}
	}
	
	/**
	 * Returns the seqId of the last item shown, or 0 when nothing is shown.
	 */
	public Long getMinSeqId()
	{
		if (mPortalList.size() > 0) {
			return mPortalList.get(mPortalList.size() - 1).getSeqId();
		}
		return 0L;
	}
	
	/**
	 * Index 20 is the 21st item. With 25 items, that item's seqId is passed to PortalHelper, which
	 * decides what to delete. With 20 or fewer items, nothing is deleted.
	 */
	public void deleteExcessPortal()//删除多余的topic
	{
		if (mPortalList.size()>20) {
			int seqId=20;
			long selectId=mPortalList.get(seqId).getSeqId();
			PortalHelper.deleteExcessPortal(BaoBaoWDApplication.context, selectId);
		}
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.activity_portal_list);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Uses the application context and not this activity, which is being destroyed.
		deleteExcessPortal();
	}

}
