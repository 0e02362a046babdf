/*
 * Shows a menu of nine entries that each open another activity, plus two new-content dots. The
 * root view is inflated once in onCreateView and kept. initData binds the entries and dots in
 * onActivityCreated, so the views exist before onResume refreshes the knowledge dot. The knowledge
 * dot stays visible until the knowledge entry is first opened, which stores a flag. The task dot
 * shows unless the stored check-in day equals today.
 */
package talmero.baobaowd.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.AdvisersActivity;
import talmero.baobaowd.activity.ArticleActivity;
import talmero.baobaowd.activity.HotActivity;
import talmero.baobaowd.activity.HtmlActivity;
import talmero.baobaowd.activity.MusicActivity;
import talmero.baobaowd.activity.PrizesActivity;
import talmero.baobaowd.activity.RankListActivity;
import talmero.baobaowd.activity.TalentsActivity;
import talmero.baobaowd.activity.TaskActivity;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.GobalConstants;
import talmero.baobaowd.util.UserHelper;

import java.util.Date;

public class FoundFragment extends Fragment implements OnClickListener {
	private RelativeLayout mKnowledgeLayout;
	private RelativeLayout mMusicLayout;
	private RelativeLayout mHotLayout;
	private RelativeLayout mStoreLayout;
	private RelativeLayout mTaskLayout;
	private RelativeLayout mRankLayout;
	private RelativeLayout mAdviserLayout;
	private RelativeLayout mToolsLayout;
	private RelativeLayout mStarLayout;

	private ImageView mKnowledgeNewDotIV;
	private ImageView mTaskNewDotIV;

	private View mRoot = null;
	/**
	 * Set by initData and cleared in onDestroy; it keeps onActivityCreated from binding the views
	 * twice while the fragment lives.
	 */
	private boolean mInit = false;

	private void initData() {
		mKnowledgeLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_knowledge);
		mMusicLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_music);
		mHotLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_hot);
		mStoreLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_store);
		mTaskLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_task);
		mRankLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_rank);
		mAdviserLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_adviser);
		mToolsLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_tools);
		mStarLayout = (RelativeLayout) mRoot
				.findViewById(R.id.rl_fragment_found_star);
		mKnowledgeNewDotIV = (ImageView) mRoot
				.findViewById(R.id.iv_fragment_found_new_knowledge);
		mTaskNewDotIV = (ImageView) mRoot
				.findViewById(R.id.iv_fragment_found_new_task);
		mKnowledgeLayout.setOnClickListener(this);
		mMusicLayout.setOnClickListener(this);
		mHotLayout.setOnClickListener(this);
		mStoreLayout.setOnClickListener(this);
		mTaskLayout.setOnClickListener(this);
		mRankLayout.setOnClickListener(this);
		mAdviserLayout.setOnClickListener(this);
		mToolsLayout.setOnClickListener(this);
		mStarLayout.setOnClickListener(this);
		refreshTaskStatus();
		refreshFoundDot();
		mInit = true;
	}

	/**
	 * Maps a clicked entry's view id to its target activity; each of the nine entries registered
	 * in initData has a branch. Extras carry what the target needs: a board id for music, and for
	 * the tools page a URL built from the current user's uid plus a title.
	 */
	public void goActivitybyId(int id) {
		Intent intent = new Intent();
		if (id == R.id.rl_fragment_found_task) {
			intent.setClass(getActivity(), TaskActivity.class);
		} else if (id == R.id.rl_fragment_found_store) {
			intent.setClass(getActivity(), PrizesActivity.class);
		} else if (id == R.id.rl_fragment_found_knowledge) {
			// Opening the knowledge entry for the first time sets the flag read by refreshFoundDot
			// and broadcasts a refresh with code 21, so the knowledge dot stays hidden from then
			// on.
			if (!LightDBHelper.getIsRegister(getActivity())) {
				LightDBHelper.setIsRegister(getActivity(), true);
				BroadCastHelper.sendRefreshMainBroadcast(getActivity(),
						(byte) 21);
			}
			intent.setClass(getActivity(), ArticleActivity.class);
		} else if (id == R.id.rl_fragment_found_rank) {
			intent.setClass(getActivity(), RankListActivity.class);
		} else if (id == R.id.rl_fragment_found_adviser) {
			intent.setClass(getActivity(), AdvisersActivity.class);
		} else if (id == R.id.rl_fragment_found_star) {
			intent.setClass(getActivity(), TalentsActivity.class);
		} else if (id == R.id.rl_fragment_found_music) {
			intent.setClass(getActivity(), MusicActivity.class);
			intent.putExtra("BoardId", 11L);
		} else if (id == R.id.rl_fragment_found_tools) {
			intent.setClass(getActivity(), HtmlActivity.class);
			intent.putExtra("url", GobalConstants.URL.HTMLBASE + "/tools/" + UserHelper.getUser().getUid());
			intent.putExtra("title",
					getString(R.string.activity_name_htmltools));
		} else if (id == R.id.rl_fragment_found_hot) {
			intent.setClass(getActivity(), HotActivity.class);
		}
		startActivity(intent);
	}

	public boolean isLive() {
		return mInit;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated runs after onCreateView, so mRoot is already inflated here. After
		// onDestroy clears mInit, a later onActivityCreated on the same instance binds the kept
		// root again.
		if (!mInit) {
			initData();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		goActivitybyId(v.getId());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mRoot == null) {
			mRoot = inflater.inflate(R.layout.fragment_found, container, false);
		}
		// The kept root may still be attached to an earlier container, and a view can have only
		// one parent, so it is detached first.
		ViewGroup parent = (ViewGroup) mRoot.getParent();
		if (parent != null) {
			parent.removeView(mRoot);
		}
		return mRoot;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mInit = false;
		System.out.println("foundfragment onDestroy========");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发现");
	}

	@Override
	public void onResume() {
		// Runs on every resume, so returning from ArticleActivity hides the knowledge dot at once.
		refreshFoundDot();
		super.onResume();
		MobclickAgent.onPageStart("发现");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void refreshFoundDot() {
		// Reads through the application context rather than the activity, but still needs initData
		// to have bound the dot view.
		if (!LightDBHelper.getIsRegister(BaoBaoWDApplication.context)) {
			mKnowledgeNewDotIV.setVisibility(View.VISIBLE);
		} else {
			mKnowledgeNewDotIV.setVisibility(View.GONE);
		}
	}

	public void refreshTaskStatus() {
		if (getActivity() == null) {
			return;
		}
		// Both values are day strings in "yyyy-MM-dd" form. The dot shows when no check-in is
		// stored or the stored day differs from today, and hides only after a check-in on the same
		// calendar day.
		String temp = LightDBHelper.getCheckInTime(BaoBaoWDApplication.context);
		Date date = new Date();
		String time = DateHelper.getTextByDate(date, "yyyy-MM-dd");
		if (temp == null || !temp.equals(time)) {
			mTaskNewDotIV.setVisibility(View.VISIBLE);
		} else {
			mTaskNewDotIV.setVisibility(View.GONE);
		}
	}
}
