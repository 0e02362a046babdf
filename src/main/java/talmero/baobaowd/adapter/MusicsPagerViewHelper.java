/*
 * Builds a grid page of music topics for one mType and starts a background load thread only when
 * the network check returns a positive status. mList backs MusicTopicAdapter, so the grid shows
 * whatever that list holds. The load thread and the item click listener both receive this helper.
 * getDayStart and getDayEnd map mType to a start and end pair.
 */
package talmero.baobaowd.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.util.NetworkStatus;

import java.util.ArrayList;
import java.util.List;

public class MusicsPagerViewHelper extends PagerViewHelper {

	Dialog mProgressDialog;

	List<Topic> mList;
	MusicTopicAdapter mMusicTopicAdapter;

	public MusicsPagerViewHelper(Context context, int type) {
		super(context, type);

		mContext = context;
		mType = type;

		mList = new ArrayList<Topic>();
		mMusicTopicAdapter = new MusicTopicAdapter(mList, context);
	}

	@Override
	public View initView() {
		final View view = LayoutInflater.from(mContext).inflate(
                R.layout.viewpager_musics, null);

		GridView mGridView = (GridView) view
				.findViewById(R.id.musics_topic_gridview);
		mGridView.setAdapter(mMusicTopicAdapter);
		// A fully transparent selector hides the grid's default press highlight.
		mGridView.setSelector(new ColorDrawable(0));
		mGridView.setOnItemClickListener(new MusicTopicItemClickListener(this));

		// 网络状态
		int netStatus = NetworkStatus.getNetWorkStatus(mContext);
		// A status of 0 or less starts no load here.
		if (netStatus > 0) {
			MusicTopicsLoadThread loadThread = new MusicTopicsLoadThread(this);
			loadThread.start();
		}

		return view;
	}
	/**
	 * Types 1 to 4 give ranges that meet without gaps: -280 to -1, 0 to 360, 361 to 980 and 981 to
	 * 1701; any other type falls back to the type 1 pair.
	 */
	final int getDayEnd() {

		int dayEnd = -1;

		if (mType == 1) {
			dayEnd = -1;
		} else if (mType == 2) {
			dayEnd = 360;
		} else if (mType == 3) {
			dayEnd = 980;
		} else if (mType == 4) {
			dayEnd = 1701;
		}

		return dayEnd;
	}

	final int getDayStart() {

		int dayStart = -280;

		if (mType == 1) {
			dayStart = -280;
		} else if (mType == 2) {
			dayStart = 0;
		} else if (mType == 3) {
			dayStart = 361;
		} else if (mType == 4) {
			dayStart = 981;
		}

		return dayStart;
	}
}
