/*
 * Builds a list page of questions backed by mList through QuestionAdapter. It attaches item click,
 * refresh and load-more listeners that each receive this helper, then calls refresh on the list.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.defineview.xlistview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class MyAsksPagerViewHelper extends PagerViewHelper {

	List<Question> mList;
	QuestionAdapter mQuestionAdapter;

	public MyAsksPagerViewHelper(Context context, int type) {
		super(context, type);

		mContext = context;
		mType = type;

		mList = new ArrayList<Question>();
		mQuestionAdapter = new QuestionAdapter(mList, mContext);
	}

	/**
	 * Returns the last item's seqId, or 0 for an empty list; whether that is the smallest depends
	 * on the order of the list.
	 */
	public long getMinSeqId() {
		return mList.size() > 0 ? mList.get(mList.size() - 1).getSeqId() : 0;
	}

	@Override
	public View initView() {

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.viewpager_listview_layout, null);

        mListView = (CustomListView) view.findViewById(R.id.viewpager_listview);

		mListView.setAdapter(mQuestionAdapter);
		mListView.setCacheColorHint(0);
		mListView.setOnItemClickListener(new MyAsksItemClickListener(this));
		mListView.setOnRefreshListener(new MyAsksRefreshListener(this));
		mListView.setOnLoadListener(new MyAsksLoadMoreListener(this));

		// noDataStatus gets the same list the adapter shows, before the list is refreshed.
		noDataStatus(mList);

		mListView.refresh();
		return view;
	}
}
