/*
 * Adapts a list of tag strings in which each row is a single text view. Tapping the text fires a
 * SearchTagClickListener that carries that row's tag. Row views are recycled through a holder kept
 * in the view's tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class SearchTagAdapter extends BaseAdapter
{
  private List<String> mDataList;
  Context mContext;
  private User mUser;

  public SearchTagAdapter(List<String> dataList, Context context)
  {
    this.mDataList = dataList;
    this.mContext = context;
    this.mUser = UserHelper.getUser();
  }

  @Override
  public int getCount()
  {
    return this.mDataList.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.mDataList.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // The tag at this position is both shown and handed to the click listener.
    String tag = this.mDataList.get(position);
    HolderView holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.mContext).inflate(R.layout.searchtagadapter, null);
      holder = new HolderView();
      holder.setSortTv((TextView)convertView.findViewById(R.id.sort_tv));
      convertView.setTag(holder);
    }
    else
    {
      holder = (HolderView)convertView.getTag();
    }
    holder.getSortTv().setText(tag);
    // The listener is replaced on every bind, so a recycled row reports the tag it shows now and
    // not the tag it was first made for.
    holder.getSortTv().setOnClickListener(new SearchTagClickListener(this, tag));
    return convertView;
  }

  /**
   * Holds the single text view, which is looked up once per inflated row.
   */
  public class HolderView
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    private TextView sortTv;

    public TextView getSortTv()
    {
      return this.sortTv;
    }

    public void setSortTv(TextView sortTv)
    {
      this.sortTv = sortTv;
    }
  }
}
