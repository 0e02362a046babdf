/*
 * Adapts a ranking list in which mType, fixed at construction, picks both the data source and the
 * text under each name. Type 1 reads TalentDTO entries and unwraps their users, and every other
 * type reads plain users. The list for that type must be set through its setter before the list
 * view asks for a count. Because one adapter never changes type, per-type view changes such as the
 * gold icon or the hidden rank layout never leak into rows of another type. For type 3,
 * isToatlRank chooses between total coins and yesterday's coins.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.TalentDTO;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class RankAdapter extends BaseAdapter
{
  /**
   * Read only by the type 3 branch of initDesTvByType.
   */
  private boolean isToatlRank;
  Context mContext;
  /**
   * Only the list matching mType is ever set, and the other stays null.
   */
  List<TalentDTO> mTalentDTOList;
  private List<User> mUserList;
  private int mType;

  public RankAdapter(Context context, int type)
  {
    this.mContext = context;
    this.mType = type;
  }

  // Type 1 ranks talents, every other type ranks users.
  private int count()
  {
    if (this.mType == 1)
      return this.mTalentDTOList.size();
    return this.mUserList.size();
  }

  private User getUser(int position)
  {
    if (this.mType == 1)
      return this.mTalentDTOList.get(position).getUser();
    return this.mUserList.get(position);
  }

  /**
   * Types outside 1 to 6 leave the description untouched, so a recycled row keeps its earlier
   * text. Type 1 ignores the user and shows the talent tag at the same position.
   */
  private void initDesTvByType(TextView desTv, User user, int position)
  {
    if (this.mType == 1)
    {
      desTv.setText(this.mTalentDTOList.get(position).getTalent().getTag());
    }
    else if (this.mType == 2)
    {
      // The label resource is followed directly by the number, so a count of 12 shows as the label
      // text plus "12".
      desTv.setText(this.mContext.getString(R.string.rank_appreciationNum) + user.getAccInLastWeek());
    }
    else if (this.mType == 3)
    {
      // The gold icon is set on every type 3 bind, and the leading space in the text keeps the
      // number off the icon.
      desTv.setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources().getDrawable(R.drawable.goldiv), null, null, null);
      if (this.isToatlRank)
        desTv.setText(" " + user.getCoins());
      else
        desTv.setText(" " + user.getCoinsYesterday());
    }
    else if (this.mType == 4)
    {
      desTv.setText(this.mContext.getString(R.string.rank_answerNum) + user.getAnswerNum());
    }
    else if (this.mType == 5)
    {
      desTv.setText(this.mContext.getString(R.string.rank_postNum) + user.getPostNum());
    }
    else if (this.mType == 6)
    {
      desTv.setText(this.mContext.getString(R.string.rank_appreciationNum) + user.getAppreciationNum());
    }
  }

  /**
   * For type 1 this returns the TalentDTO, not the User, so callers must cast to match mType.
   */
  private Object item(int position)
  {
    if (this.mType == 1)
      return this.mTalentDTOList.get(position);
    return this.mUserList.get(position);
  }

  @Override
  public int getCount()
  {
    return count();
  }

  @Override
  public Object getItem(int position)
  {
    return item(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Uses the holder pattern: row views are looked up once when a row is inflated, and the holder
    // is kept in the view's tag for reuse.
    User user = getUser(position);
    HolderView holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.mContext).inflate(R.layout.rankadapter, null);
      holder = new HolderView();
      holder.setNameTv((TextView)convertView.findViewById(R.id.username_tv));
      holder.setRankTv((TextView)convertView.findViewById(R.id.rank_tv));
      holder.setAvatarIv((ImageView)convertView.findViewById(R.id.avatar_iv));
      holder.setLevelIv((ImageView)convertView.findViewById(R.id.level_iv));
      holder.setRankIv((ImageView)convertView.findViewById(R.id.rank_iv));
      holder.setDesTv((TextView)convertView.findViewById(R.id.des_tv));
      holder.setMedalLayout((LinearLayout)convertView.findViewById(R.id.medal_layout));
      holder.setRankLayout((RelativeLayout)convertView.findViewById(R.id.rank_layout));
      holder.setAttentionTv((TextView)convertView.findViewById(R.id.attention_tv));
      convertView.setTag(holder);
    }
    else
    {
      holder = (HolderView)convertView.getTag();
    }
    UserHelper.setUserNameTv(user, this.mContext, holder.getNameTv());
    // The default avatar is set first so that a recycled row never keeps the previous user's
    // picture when the avatar load does not replace it.
    holder.getAvatarIv().setImageResource(R.drawable.defaultavatar);
    UserHelper.showUserAvatar(this.mContext, user, holder.getAvatarIv());
    UserHelper.setLevImg(user.getLevel(), holder.getLevelIv());
    BitmapLoader.setMedalLayout(this.mContext, holder.getMedalLayout(), user.getMedalIdList());
    // The first three ranks show an image instead of the number.
    if (position < 3)
    {
      holder.getRankIv().setVisibility(View.VISIBLE);
      holder.getRankTv().setVisibility(View.GONE);
      if (position == 0)
        holder.getRankIv().setImageResource(R.drawable.rank_numone);
      if (position == 1)
        holder.getRankIv().setImageResource(R.drawable.rank_numtwo);
      if (position == 2)
        holder.getRankIv().setImageResource(R.drawable.rank_numthree);
    }
    else
    {
      holder.getRankIv().setVisibility(View.GONE);
      holder.getRankTv().setVisibility(View.VISIBLE);
    }
    // Set on every row, including the top three where the text is hidden, so the position is 0
    // based plus one, e.g. position 0 shows "1".
    holder.getRankTv().setText(String.valueOf(position + 1));
    holder.getAvatarIv().setOnClickListener(new RankUserClickListener(this, user));
    // No follow button on the current user's own entry.
    if (UserHelper.getUser().getUid().equals(user.getUid()))
      holder.getAttentionTv().setVisibility(View.GONE);
    else
      holder.getAttentionTv().setVisibility(View.VISIBLE);
    // Followed users get the "already followed" text and the selected state. Both are reset in the
    // other branch, so a recycled row never keeps a previous user's follow state.
    if (UserHelper.containsKey(user.getUid()))
    {
      holder.getAttentionTv().setText(this.mContext.getString(R.string.attentionalready));
      holder.getAttentionTv().setSelected(true);
    }
    else
    {
      holder.getAttentionTv().setText(this.mContext.getString(R.string.attentionadd));
      holder.getAttentionTv().setSelected(false);
    }
    holder.getAttentionTv().setOnClickListener(new RankFollowClickListener(this, user));
    // Never set back to visible, which holds only because an adapter keeps a single type for its
    // whole life.
    if (this.mType == 1)
      holder.getRankLayout().setVisibility(View.GONE);
    initDesTvByType(holder.getDesTv(), user, position);
    return convertView;
  }

  public boolean isToatlRank()
  {
    return this.isToatlRank;
  }

  public void setTalentDTOList(List<TalentDTO> talentDTOList)
  {
    this.mTalentDTOList = talentDTOList;
  }

  public void setToatlRank(boolean toatlRank)
  {
    this.isToatlRank = toatlRank;
  }

  public void setUserList(List<User> userList)
  {
    this.mUserList = userList;
  }

  /**
   * Caches the row views, and every bind fills them again from the current item.
   */
  public class HolderView
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    private TextView attentionTv;
    private ImageView avatarIv;
    private TextView desTv;
    private ImageView levelIv;
    private LinearLayout medalLayout;
    private TextView nameTv;
    private ImageView rankIv;
    private RelativeLayout rankLayout;
    private TextView rankTv;
    private TextView timeTv;

    public TextView getAttentionTv()
    {
      return this.attentionTv;
    }

    public ImageView getAvatarIv()
    {
      return this.avatarIv;
    }

    public TextView getDesTv()
    {
      return this.desTv;
    }

    public ImageView getLevelIv()
    {
      return this.levelIv;
    }

    public LinearLayout getMedalLayout()
    {
      return this.medalLayout;
    }

    public TextView getNameTv()
    {
      return this.nameTv;
    }

    public ImageView getRankIv()
    {
      return this.rankIv;
    }

    public RelativeLayout getRankLayout()
    {
      return this.rankLayout;
    }

    public TextView getRankTv()
    {
      return this.rankTv;
    }

    public TextView getTimeTv()
    {
      return this.timeTv;
    }

    public void setAttentionTv(TextView attentionTv)
    {
      this.attentionTv = attentionTv;
    }

    public void setAvatarIv(ImageView avatarIv)
    {
      this.avatarIv = avatarIv;
    }

    public void setDesTv(TextView desTv)
    {
      this.desTv = desTv;
    }

    public void setLevelIv(ImageView levelIv)
    {
      this.levelIv = levelIv;
    }

    public void setMedalLayout(LinearLayout medalLayout)
    {
      this.medalLayout = medalLayout;
    }

    public void setNameTv(TextView nameTv)
    {
      this.nameTv = nameTv;
    }

    public void setRankIv(ImageView rankIv)
    {
      this.rankIv = rankIv;
    }

    public void setRankLayout(RelativeLayout rankLayout)
    {
      this.rankLayout = rankLayout;
    }

    public void setRankTv(TextView rankTv)
    {
      this.rankTv = rankTv;
    }

    public void setTimeTv(TextView timeTv)
    {
      this.timeTv = timeTv;
    }
  }
}
