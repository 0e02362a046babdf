/*
 * Lists the moderators of one board passed in the intent. findView builds the list with a footer,
 * reads the Board parcelable under the extra key Board, titles the screen with its name plus the
 * moderator label and copies its master list into the adapter's backing list; onResume and onPause
 * report the page to analytics.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.adapter.ModeratorAdapter;
import talmero.baobaowd.data.Board;
import talmero.baobaowd.data.User;

import java.util.ArrayList;
import java.util.List;

public class ModeratorActivity extends BaseActivity {

	private Button mActivityBackBt;

	private ListView mListView;

	private TextView mTitleTv;

	private List<User> mList;

	private ModeratorAdapter mModeratorAdapter;
	
	private Board mBoard;

	@Override
	public void findView() {
		super.findView();
		mListView = (ListView) findViewById(R.id.listview);
		mTitleTv = (TextView) findViewById(R.id.topic_title_tv);
		mActivityBackBt = (Button) findViewById(R.id.activity_close_bt);
		mActivityBackBt.setOnClickListener(new ModeratorBackClickListener(this));

		mListView.setCacheColorHint(0);
		mList = new ArrayList<User>();
		mModeratorAdapter = new ModeratorAdapter(mList, this);
		View footView = LayoutInflater.from(this).inflate(R.layout.act_mod_footer_layout, null);
		// The footer goes in before setAdapter, as older ListView versions reject footers added
		// after an adapter is set.
		mListView.addFooterView(footView);
		mListView.setAdapter(mModeratorAdapter);
		mBoard = (Board) this.getIntent().getParcelableExtra("Board");
		mTitleTv.setText(mBoard.getBoardName() + this.getString(R.string.moderator));
		// A null or empty master list leaves the list showing only the footer.
		List<User> list = mBoard.getMasterList();
		if (null != list && list.size() > 0) {
			mList.addAll(list);
			mModeratorAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("版主");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("版主");
	}

	@Override
	public void initListener() {
		super.initListener();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 当前view显示的内容
		getTemplate().doInActivity(this,
				R.layout.act_moderator_layout);
	}
}
