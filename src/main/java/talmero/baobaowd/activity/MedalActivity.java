/*
 * Shows the user's medals in a list topped by an experience header. onCreate inflates the header,
 * attaches it and the adapter to the list, fills mList from the local store through loadDatabase,
 * and starts MedalLoadThread only when NetworkStatus reports a positive value. loadDatabase tells
 * the adapter where the owned and not-yet-owned groups begin, and setCoverViewLength sizes the
 * cover view drawn over the experience image.
 */
package talmero.baobaowd.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.MedalAdapter;
import talmero.baobaowd.data.Medal;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.MedalHelper;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MedalActivity extends BaseActivity {

	private Button mActivityBackBt;

	private ListView mListView;

	List<Medal> mList;

	private MedalAdapter mMedalAdapter;

	TextView mCurrentLevelTv;
	TextView mNextLevelTv;
	TextView mLessExperienceTv;
	private ImageView mExperienceIv;

	private View mCoverView;

	User mUser;
	
	Dialog mProgressDialog;

	/**
	 * Replaces mList only when the helper returns a non-empty list, so a null or empty result
	 * keeps what is already shown. It records the index of the first medal with status 1 and the
	 * first with status 0, each -1 when absent; for statuses 1,1,0,0 beginHad is 0 and beginLess
	 * is 2.
	 */
	final void loadDatabase() {
		List<Medal> list = MedalHelper.getMedalList(this);
		if (null != list && list.size() > 0) {
			mList.clear();
			mList.addAll(list);
			int beginHad = -1;
			int beginLess = -1;
			for (int i = 0; i < mList.size(); i++) {
				Medal m = mList.get(i);
				if (m.getHadStatus() == 1 && beginHad == -1) {
					beginHad = i;
				}
				if (m.getHadStatus() == 0 && beginLess == -1) {
					beginLess = i;
				}

			}
			mMedalAdapter.setBeginHad(beginHad);
			mMedalAdapter.setBeginLess(beginLess);
			mMedalAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Sets the cover width to percent of the experience image's layout width using integer
	 * division: a width of 300 with percent 40 gives 120, and 301 with 33 gives 99.
	 */
	final void setCoverViewLength(int percent) {
		int w = mExperienceIv.getLayoutParams().width;
		int dw = w * percent / 100;
		mCoverView.getLayoutParams().width = dw;
		mCoverView.invalidate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 当前view显示的内容
		getTemplate().doInActivity(this, R.layout.act_medal);
		mActivityBackBt = (Button) findViewById(R.id.activity_close_bt);
		mActivityBackBt
				.setOnClickListener(new MedalCloseClickListener(this));
		mListView = (ListView) findViewById(R.id.listview);
		mListView.setCacheColorHint(0);
		mList = new ArrayList<Medal>();
		mMedalAdapter = new MedalAdapter(mList, this);
		View topView = LayoutInflater.from(this).inflate(R.layout.act_medal_header_layout, null);
		mCurrentLevelTv = (TextView) topView.findViewById(R.id.current_level_tv);
		mNextLevelTv = (TextView) topView.findViewById(R.id.next_level_tv);
		mLessExperienceTv = (TextView) topView.findViewById(R.id.less_experience_tv);
		mExperienceIv = (ImageView) topView.findViewById(R.id.experience_view);
		mCoverView = topView.findViewById(R.id.cover_view);
		// The header is added before setAdapter because older ListView versions reject header
		// views once an adapter is set.
		mListView.addHeaderView(topView);
		mListView.setAdapter(mMedalAdapter);
		mUser = UserHelper.getUser();
		
		mListView.setOnItemClickListener(new MedalItemClickListener(this));

		loadDatabase();

		if (NetworkStatus.getNetWorkStatus(this) > 0) {
			new MedalLoadThread(this).start();
		}

	}
}
