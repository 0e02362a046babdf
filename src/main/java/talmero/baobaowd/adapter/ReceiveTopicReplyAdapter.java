/*
 * Adapts a list of replies that the current user received. Each row shows the reply text with
 * expressions rendered, its time, the author, a quoted line, the attachment and a reply button.
 * The quoted line is the referred post when the reply answers another post, and otherwise the
 * topic. Rows are recycled through a holder kept in the view's tag, so each branch that changes a
 * view has a matching branch that sets it again.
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
import talmero.baobaowd.data.Post;
import talmero.baobaowd.data.User;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

public class ReceiveTopicReplyAdapter extends BaseAdapter
{
  private boolean downloading;
  private List<Post> mDataList;
  Context mContext;
  private User mUser;

  public ReceiveTopicReplyAdapter(List<Post> dataList, Context context)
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
    // Post views are looked up once per inflated row and are then reused from the tag.
    Post post = this.mDataList.get(position);
    HolderView holder;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.mContext).inflate(R.layout.topicreplyadapter, null);
      holder = new HolderView();
      holder.setNameTv((TextView)convertView.findViewById(R.id.name_tv));
      holder.setSubjectTv((TextView)convertView.findViewById(R.id.subject_tv));
      holder.setTimeTv((TextView)convertView.findViewById(R.id.time_tv));
      holder.setAvatarIv((ImageView)convertView.findViewById(R.id.avatar_iv));
      holder.setContentIv((ImageView)convertView.findViewById(R.id.content_iv));
      holder.setApprecationCountTv((TextView)convertView.findViewById(R.id.appreciation_tv));
      holder.setReplyLayout((RelativeLayout)convertView.findViewById(R.id.reply_layout));
      holder.setReplyTv((ImageView)convertView.findViewById(R.id.reply_tv));
      holder.setTriangleIv((ImageView)convertView.findViewById(R.id.triangle_iv));
      holder.setQuestionTv((TextView)convertView.findViewById(R.id.question_tv));
      holder.setFloorTv((TextView)convertView.findViewById(R.id.floor_tv));
      holder.setLevelIv((ImageView)convertView.findViewById(R.id.level_iv));
      holder.setMedalLayout((LinearLayout)convertView.findViewById(R.id.medal_layout));
      convertView.setTag(holder);
    }
    else
    {
      holder = (HolderView)convertView.getTag();
    }
    // Null or empty content hides the subject line entirely.
    if ((post.getContent() != null) && (!post.getContent().equals("")))
    {
      holder.getSubjectTv().setVisibility(View.VISIBLE);
      // A mask of 0 turns off automatic links, so the expression-rendered text is shown as given.
      holder.getSubjectTv().setAutoLinkMask(0);
      holder.getSubjectTv().setText(ExpressionHelper.getShowexpressionText(this.mContext, post.getContent()));
    }
    else
    {
      holder.getSubjectTv().setVisibility(View.GONE);
    }
    // Never shown in this list, on every bind.
    holder.getFloorTv().setVisibility(View.GONE);
    holder.getTimeTv().setText(DateHelper.getRoleTime(post.getPostTime()));
    User user = post.getUser();
    // A post without a user clears the name, avatar and level and hides the medals of the recycled row.
    if (user != null)
    {
      UserHelper.setUserNameTv(user, this.mContext, holder.getNameTv());
      UserHelper.showUserAvatar(this.mContext, user, holder.getAvatarIv());
      UserHelper.setLevImg(user.getLevel(), holder.getLevelIv());
      holder.getAvatarIv().setOnClickListener(new ReplyUserClickListener(this, user));
      BitmapLoader.setMedalLayout(this.mContext, holder.getMedalLayout(), user.getMedalIdList());
    }
    else
    {
      holder.getNameTv().setText("");
      holder.getAvatarIv().setImageDrawable(null);
      holder.getLevelIv().setImageDrawable(null);
      holder.getAvatarIv().setOnClickListener(null);
      holder.getMedalLayout().setVisibility(View.GONE);
    }
    // Forced visible on every bind, regardless of what an earlier use of the row set.
    holder.getTriangleIv().setVisibility(View.VISIBLE);
    holder.getReplyLayout().setVisibility(View.VISIBLE);
    // A reply to another post quotes that post, otherwise the topic is quoted.
    if ((post.getReferPostId() != null) && (!post.getReferPostId().equals("")))
    {
      if ((post.getReferPostContent() != null) && (!post.getReferPostContent().equals("")))
      {
        holder.getQuestionTv().setText(ExpressionHelper.getShowexpressionText(this.mContext, this.mContext.getString(R.string.replyreply) + post.getReferPostContent()));
        // Clears the reply icon that the branch without content may have put on this recycled row.
        holder.getQuestionTv().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }
      else
      {
        holder.getQuestionTv().setText(this.mContext.getString(R.string.replyreply));
        // With no quoted content, the icon at the end of the text stands in for it.
        holder.getQuestionTv().setCompoundDrawablesWithIntrinsicBounds(null, null, this.mContext.getResources().getDrawable(R.drawable.replyreplyiv), null);
      }
    }
    else
    {
      holder.getQuestionTv().setText(ExpressionHelper.getShowexpressionText(this.mContext, this.mContext.getString(R.string.replymetopic) + post.getTopicContent()));
    }
    // Shows the post's attachments in contentIv through AttachmentHelper.
    AttachmentHelper.showReplyAttachment(this.mContext, post.getAttachmentList(), null, holder.getContentIv(), false);
    // A new listener is made on each bind so that a recycled row answers the post it now shows.
    holder.getReplyTv().setOnClickListener(new ReplyTopicClickListener(this, post));
    return convertView;
  }

  /**
   * Caches the row views that getView fills on every bind.
   */
  public class HolderView
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    private ImageView adviserIv;
    private TextView apprecationCountTv;
    private ImageView avatarIv;
    private ImageView contentIv;
    private TextView floorTv;
    private ImageView levelIv;
    private LinearLayout medalLayout;
    private TextView nameTv;
    private TextView questionTv;
    private RelativeLayout replyLayout;
    private ImageView replyTv;
    private TextView subjectTv;
    private TextView timeTv;
    private ImageView triangleIv;

    public ImageView getAdviserIv()
    {
      return this.adviserIv;
    }

    public TextView getApprecationCountTv()
    {
      return this.apprecationCountTv;
    }

    public ImageView getAvatarIv()
    {
      return this.avatarIv;
    }

    public ImageView getContentIv()
    {
      return this.contentIv;
    }

    public TextView getFloorTv()
    {
      return this.floorTv;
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

    public TextView getQuestionTv()
    {
      return this.questionTv;
    }

    public RelativeLayout getReplyLayout()
    {
      return this.replyLayout;
    }

    public ImageView getReplyTv()
    {
      return this.replyTv;
    }

    public TextView getSubjectTv()
    {
      return this.subjectTv;
    }

    public TextView getTimeTv()
    {
      return this.timeTv;
    }

    public ImageView getTriangleIv()
    {
      return this.triangleIv;
    }

    public void setAdviserIv(ImageView adviserIv)
    {
      this.adviserIv = adviserIv;
    }

    public void setApprecationCountTv(TextView apprecationCountTv)
    {
      this.apprecationCountTv = apprecationCountTv;
    }

    public void setAvatarIv(ImageView avatarIv)
    {
      this.avatarIv = avatarIv;
    }

    public void setContentIv(ImageView contentIv)
    {
      this.contentIv = contentIv;
    }

    public void setFloorTv(TextView floorTv)
    {
      this.floorTv = floorTv;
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

    public void setQuestionTv(TextView questionTv)
    {
      this.questionTv = questionTv;
    }

    public void setReplyLayout(RelativeLayout replyLayout)
    {
      this.replyLayout = replyLayout;
    }

    public void setReplyTv(ImageView replyTv)
    {
      this.replyTv = replyTv;
    }

    public void setSubjectTv(TextView subjectTv)
    {
      this.subjectTv = subjectTv;
    }

    public void setTimeTv(TextView timeTv)
    {
      this.timeTv = timeTv;
    }

    public void setTriangleIv(ImageView triangleIv)
    {
      this.triangleIv = triangleIv;
    }
  }
}
