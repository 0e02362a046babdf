/*
 * Backs one pager page that shows a ranking. The constructor creates both a user list and a talent
 * list and hands the adapter only the one that matches the type: talents for type 1, users
 * otherwise. initView turns off load-more and refreshes at once, so every new view loads the whole
 * ranking again. Selecting position 1 switches the adapter to total ranking.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import talmero.baobaowd.R;
import talmero.baobaowd.adapter.viewpagerbase.PagerViewHelper;
import talmero.baobaowd.data.TalentDTO;
import talmero.baobaowd.data.User;
import talmero.baobaowd.defineview.xlistview.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class RankPagerViewHelper extends PagerViewHelper
{
  private final int PAGESIZE;
  Context mContext;
  RankAdapter mRankAdapter;
  List<TalentDTO> mTalentDTOList;
  List<User> mUserList;

  public RankPagerViewHelper(Context context, int type)
  {
    super(context, type);
    this.PAGESIZE = 100;
    this.mContext = context;
    this.mType = type;
    this.mUserList = new ArrayList<User>();
    this.mTalentDTOList = new ArrayList<TalentDTO>();
    this.mRankAdapter = new RankAdapter(context, this.mType);
    // The adapter reads only the list of its own type, so the other list stays unused by it.
    if (this.mType == 1)
      this.mRankAdapter.setTalentDTOList(this.mTalentDTOList);
    else
      this.mRankAdapter.setUserList(this.mUserList);
  }

  @Override
  public View initView()
  {
    View view = LayoutInflater.from(this.mContext).inflate(R.layout.questionpagerview_layout, null);
    this.mListView = ((CustomListView)view.findViewById(R.id.listview));
    this.mListView.setAdapter(this.mRankAdapter);
    this.mListView.setCacheColorHint(0);
    this.mListView.setOnRefreshListener(new RankRefreshListener(this));
    // Only pull-to-refresh is available, and no further pages are loaded.
    this.mListView.setCanLoadMore(false);
    this.mListView.refresh();
    return view;
  }

  @Override
  public void setPositon(int position)
  {
    super.setPositon(position);
    // Only sets the flag to true and never back to false, so once position 1 is set the adapter
    // stays on total ranking.
    if (position == 1)
      this.mRankAdapter.setToatlRank(true);
  }
}
