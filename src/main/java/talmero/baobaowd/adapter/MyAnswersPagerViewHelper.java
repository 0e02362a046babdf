/*
 * Builds a list page of answers. Type 1 shows all answers through MyAnswerAdapter, and type 2
 * shows best answers through MyBestAnswerAdapter; each adapter is backed by a list owned here. The
 * item click, refresh and load-more listeners all receive this helper, and getMaxSeqId reads the
 * seqId of the last item in the list that matches the type.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;
import talmero.baobaowd.data.AcceptedAnswer;
import talmero.baobaowd.data.Answer;
import talmero.baobaowd.defineview.xlistview.CustomListView;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class MyAnswersPagerViewHelper extends PagerViewHelper {

	List<Answer> mMyAnswersList;
	MyAnswerAdapter mMyAnswersAdapter;

	List<AcceptedAnswer> mMyBestAnswersList;
	MyBestAnswerAdapter mMyBestAnswerAdapter;

	public MyAnswersPagerViewHelper(Context mContext, int mType) {
		super(mContext, mType);

		mMyAnswersList = new ArrayList<Answer>();
		mMyAnswersAdapter = new MyAnswerAdapter(mMyAnswersList, mContext);

		mMyBestAnswersList = new ArrayList<AcceptedAnswer>();
		mMyBestAnswerAdapter = new MyBestAnswerAdapter(mMyBestAnswersList,
				mContext);
	}

	/**
	 * Returns the last item's seqId, not a computed maximum; any type other than 1 reads the
	 * best-answer list, and an empty list gives 0.
	 */
	public long getMaxSeqId() {

		if (mType == 1) {
			if (mMyAnswersList.size() > 0) {
				return mMyAnswersList.get(mMyAnswersList.size() - 1).getSeqId();
			}
		} else {
			if (mMyBestAnswersList.size() > 0) {
				return mMyBestAnswersList.get(mMyBestAnswersList.size() - 1)
						.getSeqId();
			}
		}
		return 0;
	}

	@Override
	public View initView() {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.viewpager_listview_layout, null);

        mListView = (CustomListView) view.findViewById(R.id.viewpager_listview);

		if (mType == 1) {
			mListView.setAdapter(mMyAnswersAdapter);
		} else if (mType == 2) {
			mListView.setAdapter(mMyBestAnswerAdapter);
			// For type 2, mOtherUser must be set before initView; the self flag is raised only
			// when its uid equals that of the user from UserHelper.
			if (mOtherUser.getUid().equals(UserHelper.getUser().getUid())) {
				mMyBestAnswerAdapter.setSelf(true);
			}
		}
		// A cache hint of 0 is transparent, so no solid colour is drawn behind rows while
		// scrolling; dividers are 1 dp converted to pixels.
		mListView.setCacheColorHint(0);
		mListView.setDivider(mContext.getResources().getDrawable(
                R.drawable.category_line));
		mListView.setDividerHeight(ConversionHelper.dipToPx(1, mContext));
		mListView.setOnItemClickListener(new MyAnswersItemClickListener(this));
		mListView.setOnRefreshListener(new MyAnswersRefreshListener(this));
		mListView.setOnLoadListener(new MyAnswersLoadMoreListener(this));

		// noDataStatus gets the same list its adapter shows, and listeners are attached before
		// refresh() is called.
		if (mType == 1) {
			noDataStatus(mMyAnswersList);
		} else if (mType == 2) {
			noDataStatus(mMyBestAnswersList);
		}
		mListView.refresh();
		return view;
	}
}
