/*
 * Shows a list of discussion subjects in a pull-to-refresh XListView. The list is first filled
 * from SubjectHelper's board list, then a background SubjectLoadThread is started when the network
 * is up. findView wires the views, listeners and adapter, fills the list, sets the pull-load state
 * and starts the load, in that order. The adapter holds the same mSubjectList that refreshSubject
 * clears and refills, so notifyDataSetChanged must follow each change. Pull-load is enabled only
 * when a page holds at least 20 subjects.
 */
package talmero.baobaowd.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.SubjectAdapter;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.User;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.defineview.xlistview.XListView;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.SubjectHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题讨论列表
 */
public class SubjectActivity extends BaseActivity{
	private Button mActivityBackBt;
	XListView mListView;
	List<Subject> mSubjectList;
	private SubjectAdapter mSubjectAdapter;
	User mUser;

	boolean isLoading = false;
	boolean nodata = false;

	/**
	 * Without a network a toast is shown and no thread starts; the seed 0L is the same value
	 * getLast returns for an empty list.
	 */
	final void getNew(){
		if(NetworkStatus.getNetWorkStatus(this)>0) {
			SubjectLoadThread subjectLoadThread = new SubjectLoadThread(this,0L);
			subjectLoadThread.start();
			}else{
			Toast.makeText(SubjectActivity.this,
					getString(R.string.no_network), Toast.LENGTH_SHORT).show();
			}
	}

	/**
	 * A page of 20 or more leaves nodata as it is, while a null, empty or shorter page sets it;
	 * for example, 12 items turns pull-load off. This method only sets nodata to true, never back
	 * to false.
	 */
	final void noDataStatus(List<Subject> topicist){
		if(topicist!=null&&topicist.size()>0){
			if(topicist.size()>=20){
			}else{
				nodata = true;
			}
		}else{
			nodata = true;
			}
		setPullLoadStatusByNodata();

	}

	RelativeLayout mNoDataLayout;
	ImageView mNoDataIv;

	/**
	 * Stops both the refresh and load-more indicators and shows the last refresh time kept by
	 * LightDBHelper.
	 */
	final void onLoad(){
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(LightDBHelper.getLastRefreshTime(this));
	}

	private void setPullLoadStatus(){
		if(mSubjectList.size()>=20){
			mListView.setPullLoadEnable(true);
		}else{
			mListView.setPullLoadEnable(false);
		}
	}

	private void setPullLoadStatusByNodata(){
		if(nodata){
			mListView.setPullLoadEnable(false);
		}else{
			mListView.setPullLoadEnable(true);
		}
	}

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		mActivityBackBt = (Button) findViewById(R.id.activity_back);
		mNoDataLayout =(RelativeLayout)findViewById(R.id.subject_nodata_layout);
		mNoDataLayout.setOnClickListener(new SubjectNoOpClickListener(this));
		mNoDataIv = (ImageView)findViewById(R.id.progress_iv);
		// The progress image's drawable must be an AnimationDrawable or this cast throws.
		AnimationDrawable animationDrawable = (AnimationDrawable) mNoDataIv.getDrawable();
		animationDrawable.start();

		mActivityBackBt.setOnClickListener(new SubjectCloseClickListener(this));				
		mSubjectList = new ArrayList<Subject>();
		mSubjectAdapter = new SubjectAdapter(mSubjectList,this);
		mListView = (XListView) findViewById(R.id.refresh_list);
		mListView.setPullRefreshEnable(true);
		mListView.setAdapter(mSubjectAdapter);
		mListView.setOnItemClickListener(new SubjectItemClickListener(this));
		mListView.setOnScrollListener(new SubjectScrollListener(this));
		mListView
		.setXListViewListener(new SubjectRefreshListener(this));

		// Fills the list before setPullLoadStatus runs, so the 20-item check sees the loaded size
		// rather than an empty list.
		refreshSubject(SubjectActivity.this,true);
		//刷新加载更多状态
		setPullLoadStatus();
		getNew();

	}
	/**
	 * Returns the seq id of the last subject in list order, or 0L when the list is empty.
	 */
	public Long getLast(){
		if(mSubjectList.size() > 0){
			return mSubjectList.get(mSubjectList.size() - 1).getSeqId();
		}
		return 0L;
	}
	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.subjectactivity);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SubjectActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SubjectActivity");

	}
	//设置数据
	public void refreshSubject(Context context,boolean scrolltotop){
		mSubjectList.clear();
		List<Subject> list = SubjectHelper.getBoardSubjectList(this);
		// On an empty result the no-data layout is shown and the list view's visibility is left as
		// it was.
		if(list != null && list.size() > 0){
			mSubjectList.addAll(list);
			mListView.setVisibility(View.VISIBLE);
			mNoDataLayout.setVisibility(View.GONE);
		}else{
			mNoDataLayout.setVisibility(View.VISIBLE);
		}
		mSubjectAdapter.notifyDataSetChanged();
		// Scrolls to the top only when there is a row to select.
		if(scrolltotop){
			if(mSubjectList!=null&&mSubjectList.size()>0){
				mListView.setSelection(0);
			}
		}
	}
}
