/*
 * Shows one subject as a header row with its first attachment's image and its title, above a list
 * of its topics. findView builds the header and list, posts a DetailRefreshRunnable to the
 * pull-down view and reads the subject id from the intent extra "subjectId". refreshSubject fills
 * the header and loads the topics through TopicHelper. refreshAllNew then swaps those topics into
 * the list that the adapter shares.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.SubjectTopicAdapter;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.SubjectDetailPullDownRefreshView;
import talmero.baobaowd.util.TopicHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题详细界面
 */
public class SubjectDetailActivity extends BaseActivity {
	private Button mActivityBackBt;
	private RelativeLayout mNoDataLayout;
	SubjectDetailPullDownRefreshView mPullRefreshView;
	ListView mListView;
	private User mUser;
	private String mSubjectId;
	private ImageView subjectIv;
	List<Topic> mTopicList;
	private SubjectTopicAdapter mSubjectTopicAdapter;
	private TextView subjectTitleTv;

	@Override
	public void findView() {
		super.findView();
		mUser = UserHelper.getUser();
		mActivityBackBt = (Button) findViewById(R.id.activity_back);
		mNoDataLayout = (RelativeLayout) findViewById(R.id.subject_nodata_layout);
		mPullRefreshView = (SubjectDetailPullDownRefreshView) findViewById(R.id.subject_detail_refresh_view);
		mActivityBackBt.setOnClickListener(new DetailCloseClickListener(this));
		View head_view = LayoutInflater.from(this).inflate(R.layout.subjectdetaillistheader, null);
		subjectIv = (ImageView) head_view.findViewById(R.id.subject_iv);
		subjectTitleTv = (TextView) head_view.findViewById(R.id.activity_title);
		mListView = (ListView) findViewById(R.id.activity_list);
		mListView.setCacheColorHint(0);
		mTopicList = new ArrayList<Topic>();
		mSubjectTopicAdapter = new SubjectTopicAdapter(mTopicList, this);
		// The header is added before setAdapter, which older Android versions require. It also
		// takes list position 0, so item positions seen by the click listener are offset by one.
		mListView.addHeaderView(head_view);
		mListView.setAdapter(mSubjectTopicAdapter);
		mListView.setOnItemClickListener(new DetailTopicClickListener(this));
		// The posted runnable runs only after this method returns, so mSubjectId, set on the next
		// line, is already in place by then.
		mPullRefreshView.post(new DetailRefreshRunnable(this));
		mSubjectId = getIntent().getStringExtra("subjectId");
	}

	public String getSubjectId() {
		return mSubjectId;
	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.subjectdetailactivity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SubjectDetailActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SubjectDetailActivity");
	}
	/**
	 * Replaces the whole topic list; a null or empty list hides the list view and shows the
	 * no-data layout instead.
	 */
	public void refreshAllNew(List<Topic> list) {
		mTopicList.clear();
		if (list != null && list.size() > 0) {
			mListView.setVisibility(View.VISIBLE);
			mNoDataLayout.setVisibility(View.GONE);
			mTopicList.addAll(list);
		} else {
			mListView.setVisibility(View.GONE);
			mNoDataLayout.setVisibility(View.VISIBLE);
		}
		mSubjectTopicAdapter.notifyDataSetChanged();
	}
	
	public void refreshSubject(Subject subject){
		// A null subject changes nothing on screen.
		if(subject != null){
			List<Attachment> list = subject.getAttachmentList();
			if(list != null && list.size() > 0){
				// Only the first attachment is shown, and only when its file URL is non-empty.
				Attachment attachment = list.get(0);
				if(!TextUtils.isEmpty(attachment.getFileUrl())){
					ImageLoader.getInstance().displayImage(attachment.getFileUrl(), subjectIv, BaoBaoWDApplication.mOptions);
				}
			}
			subjectTitleTv.setText(subject.getTitle());
			// Topics are looked up by this subject's own id, not by mSubjectId.
			refreshAllNew(TopicHelper.getTopicsBySubjectId(this,subject.getSubjectId()));
		}
	}
}
