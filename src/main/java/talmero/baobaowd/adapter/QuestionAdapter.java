/*
 * Binds Question objects into rows that have two alternative layouts: a pinned question shows only
 * its second part, and a normal one shows its first part with a reward amount, a photo icon or
 * nothing. When a word list has been set, each occurrence in the question text is wrapped in a
 * green font tag and rendered with Html.fromHtml; otherwise the text is shown plain. User details,
 * address and baby status are filled through UserHelper and BitmapLoader. The first normal row
 * after a pinned one gets a 7 dp top margin. Rows reuse views through a HolderView stored as the
 * row's tag.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Question;
import talmero.baobaowd.data.User;
import talmero.baobaowd.util.BitmapLoader;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.UserHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 问题adapter
 */
public class QuestionAdapter extends BaseAdapter {
    /**
     * Used in place; getCount, each bind and the previous-row check in getView all read it
     * directly.
     */
    private List<Question> mDataList;
    Context mContext;
    /**
     * Words to highlight; null or empty means question text is set as plain text without HTML
     * parsing.
     */
    private List<String> spiltWordList;
    public QuestionAdapter(List<Question> dataList, Context context) {
        super();
        this.mDataList = dataList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Replaces every literal occurrence of each word, in list order, with the word wrapped in a
     * green font tag; e.g. words [sleep] and content "baby sleep" give "baby <font
     * color=\"#57c76c\">sleep</font>". With no words the content comes back unchanged.
     */
    public String getSpecialContent(String content){
        if(spiltWordList!=null&&spiltWordList.size()>0){
         
            for(int i=0;i<spiltWordList.size();i++){
                String words = spiltWordList.get(i);
                String style ="<font  color=\"#57c76c\">"+words+"</font>";
                content=content.replace(words, style);               
            }
            return content;
        }
        return content;
    }
    public List<String> getSpiltWordList() {
        return spiltWordList;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Question question = mDataList.get(position);
        HolderView holderView = null;
        // Views are looked up once per inflated row; some go onto public fields and the rest
        // through setters.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_doctor_question, null);
            holderView = new HolderView();
            holderView.mNoReplyImg = (ImageView) convertView.findViewById(R.id.item_no_reply_real);
            holderView.mAddressTV = (TextView)convertView.findViewById(R.id.item_address_tv);
            holderView.firstPart = (LinearLayout) convertView.findViewById(R.id.item_first_part);
            holderView.setNameTv((TextView) convertView
                    .findViewById(R.id.item_nameTv));
            holderView.setSubjectTv((TextView) convertView
                    .findViewById(R.id.item_subjectTv));
            holderView.setTimeTv((TextView) convertView
                    .findViewById(R.id.item_timeTv));
            holderView.setStatusTv((TextView) convertView
                    .findViewById(R.id.item_statusTv));
            holderView.setAvatarIv((ImageView) convertView
                    .findViewById(R.id.item_avatarIv));
            holderView.setCommentTv((TextView) convertView
                    .findViewById(R.id.item_commentTv));
            holderView.setNumoneIv((ImageView) convertView
                    .findViewById(R.id.item_numoneIv));
            holderView.setLevelIv((ImageView) convertView
                    .findViewById(R.id.item_levelIv));
            holderView.setMedalLayout((LinearLayout) convertView
                    .findViewById(R.id.item_medalLayout));
            holderView.setRewardTv((TextView) convertView
                    .findViewById(R.id.item_rewardTv));
            holderView.setRewardLayout((LinearLayout) convertView
                    .findViewById(R.id.item_rewardLayout));
            holderView.setAdviserIv((ImageView) convertView
                    .findViewById(R.id.item_adviserIv));
            holderView.setDoctorTv((TextView) convertView
                    .findViewById(R.id.item_doctorTv));
            holderView.secondPart = (LinearLayout) convertView.findViewById(R.id.item_second_part);
            holderView.mSecondTitle =  (TextView) convertView.findViewById(R.id.item_top_title);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // The top margin is reset first: a recycled row may still carry the 7 dp margin from an
        // earlier position, and position 0 never reaches the margin code below.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holderView.firstPart.getLayoutParams();
        params.topMargin = 0;
        holderView.firstPart.setLayoutParams(params);
        holderView.getCommentTv().setText(
                String.valueOf(question.getCommentCount()));
        // A count of zero or less swaps the count text for the no-reply image.
        if(question.getCommentCount() <= 0){
            holderView.mNoReplyImg.setVisibility(View.VISIBLE);
            holderView.getCommentTv().setVisibility(View.GONE);
        }else{
            holderView.mNoReplyImg.setVisibility(View.GONE);
            holderView.getCommentTv().setVisibility(View.VISIBLE);
        }
        //对内容进行处理
        if(spiltWordList!=null&&spiltWordList.size()>0){
            // Both titles get the same text so whichever part is visible is correct; Html.fromHtml
            // turns the font tags into colored spans, and the highlighted string is built
            // separately for each view.
            holderView.mSecondTitle.setText(Html.fromHtml(getSpecialContent(question.getContent())));
            holderView.getSubjectTv()
        	.setText(Html.fromHtml(getSpecialContent(question.getContent())));
        }else{
            holderView.mSecondTitle.setText(question.getContent());
	        holderView.getSubjectTv()
		    .setText(question.getContent());
        }
        // Only the value 1 shows the doctor tag.
        if (question.getIsDoctorAnswer() == 1) {
            holderView.getDoctorTv().setVisibility(View.VISIBLE);
        } else {
            holderView.getDoctorTv().setVisibility(View.GONE);
        }
        //设置不同地区的信息
        UserHelper.setAddressTv(question.getCity(), holderView.mAddressTV);
        // Address and baby-status text are filled by UserHelper, which receives the target views
        // directly.
        UserHelper.setStatusTv(question.getBabyBirthday(), mContext,
                holderView.getStatusTv());

        // A null user clears the name, avatar and level and hides the medals and adviser badge
        // that the recycled row showed.
        User user = question.getUser();
        if (user != null) {
            UserHelper.setUserNameTv(user, mContext,
                    holderView.getNameTv());
            UserHelper.showUserAvatar(mContext, user,
                    holderView.getAvatarIv());
            UserHelper.setLevImg(user.getLevel(),
                    holderView.getLevelIv());
            BitmapLoader.setMedalLayout(mContext,
                    holderView.getMedalLayout(),
                    user.getMedalIdList());
            // getIsCounsellor is checked for null before the comparison, since unboxing a null
            // Integer would throw.
            if (user.getIsCounsellor() != null&&user.getIsCounsellor()==1) {
                holderView.getAdviserIv().setVisibility(View.VISIBLE);
            } else {
                holderView.getAdviserIv().setVisibility(View.GONE);
            }
        } else {
            holderView.getNameTv().setText("");
            holderView.getAvatarIv().setImageDrawable(null);
            holderView.getLevelIv().setImageDrawable(null);
            holderView.getMedalLayout().setVisibility(View.GONE);
            holderView.getAdviserIv().setVisibility(View.GONE);
        }
        holderView.getTimeTv().setText(
                DateHelper.getRoleTime((question.getPostTime())));
        // A new listener on each bind ties the avatar click to this row's question rather than to
        // the one the recycled view showed before.
        holderView.getAvatarIv().setOnClickListener(new QuestionUserClickListener(this,question));
        List<Attachment> attachmentList = question.getAttachmentList();
        // isTop is null-checked before unboxing, and only 1 pins; a pinned row hides its first
        // part, so the reward and margin handling below does not apply.
        if (question.getIsTop()!=null && question.getIsTop()==1) {
            holderView.firstPart.setVisibility(View.GONE);
            holderView.secondPart.setVisibility(View.VISIBLE);
            holderView.getNumoneIv().setVisibility(View.VISIBLE);
            holderView.getRewardLayout().setVisibility(View.GONE);
            // numoneIv serves both the pinned icon and the photo icon, so its image resource is
            // set again in each branch that shows it.
            holderView.getNumoneIv().setImageResource(R.drawable.question_top);
        } else {
            // e.g. for rows [pinned, pinned, normal] the normal row at position 2 gets a 7 dp top
            // margin, while a normal row after another normal row gets 0.
            if(position > 0){
                // The row above is read from the data rather than the view, so the margin depends
                // only on list order.
                Question tempQuestion = mDataList.get(position-1);
                if(tempQuestion != null && tempQuestion.getIsTop() != null && tempQuestion.getIsTop() == 1){
                    LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams)holderView.firstPart.getLayoutParams();
                    tempParams.topMargin = ConversionHelper.dipToPx(7, mContext);
                    holderView.firstPart.setLayoutParams(tempParams);
                }else{
                    LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams)holderView.firstPart.getLayoutParams();
                    tempParams.topMargin = 0;
                    holderView.firstPart.setLayoutParams(tempParams);
                }
            }
            holderView.firstPart.setVisibility(View.VISIBLE);
            holderView.secondPart.setVisibility(View.GONE);
            // Reward takes priority over attachments: reward 5 with two photos shows the reward
            // layout with "5" and hides the icon, reward 0 with photos shows the photo icon, and
            // neither hides both.
            if (question.getReward() > 0) {
                holderView.getNumoneIv().setVisibility(View.GONE);
                holderView.getRewardLayout().setVisibility(View.VISIBLE);
                holderView.getRewardTv().setText(
                        String.valueOf(question.getReward()));
            } else if (attachmentList != null && attachmentList.size() > 0) {
                holderView.getNumoneIv().setVisibility(View.VISIBLE);
                holderView.getNumoneIv().setImageResource(R.drawable.ico_photo);
                holderView.getRewardLayout().setVisibility(View.GONE);
            } else {
                holderView.getNumoneIv().setVisibility(View.GONE);
                holderView.getRewardLayout().setVisibility(View.GONE);

            }
        }
        return convertView;
    }
    /**
     * Only stores the list; rows show the new highlighting when they are next bound.
     */
    public void setSpiltWordList(List<String> spiltWordList) {
        this.spiltWordList = spiltWordList;
    }

    /**
     * 问题viewholder
     */
    public class HolderView implements Serializable {

        private static final long serialVersionUID = 1L;

        private TextView nameTv; //用户名

        private TextView subjectTv; //问题

        private ImageView avatarIv; // 头像

        private TextView timeTv;

        private TextView statusTv;

        private TextView commentTv; // 评论数

        private TextView rewardTv; //悬赏

        private LinearLayout medalLayout;

        private ImageView levelIv;

        private ImageView adviserIv;  //图标

        private ImageView numoneIv;  //图标

        private LinearLayout rewardLayout;

        private LinearLayout totalLayout;

        private TextView doctorTv;  //标签

        /**
         * firstPart and secondPart are the two alternative layouts; getView makes exactly one of
         * them visible per row.
         */
        public LinearLayout firstPart;

        public LinearLayout secondPart;

        public TextView mSecondTitle;

        public ImageView mNoReplyImg;

        public TextView mAddressTV;

        public HolderView() {
            //初始化
            mNoReplyImg = null;
            mAddressTV = null;
        }

        public ImageView getAdviserIv() {
            return adviserIv;
        }

        public ImageView getAvatarIv() {
            return avatarIv;
        }

        public TextView getCommentTv() {
            return commentTv;
        }

        public TextView getDoctorTv() {
            return doctorTv;
        }

        public ImageView getLevelIv() {
            return levelIv;
        }

        public LinearLayout getMedalLayout() {
            return medalLayout;
        }

        public TextView getNameTv() {
            return nameTv;
        }
        public ImageView getNumoneIv() {
            return numoneIv;
        }
        public LinearLayout getRewardLayout() {
            return rewardLayout;
        }
        public TextView getRewardTv() {
            return rewardTv;
        }
        public TextView getStatusTv() {
            return statusTv;
        }
        public TextView getSubjectTv() {
            return subjectTv;
        }
        public TextView getTimeTv() {
            return timeTv;
        }

        public LinearLayout getTotalLayout() {
            return totalLayout;
        }

        public void setAdviserIv(ImageView adviserIv) {
            this.adviserIv = adviserIv;
        }
        public void setAvatarIv(ImageView avatarIv) {
            this.avatarIv = avatarIv;
        }

        public void setCommentTv(TextView commentTv) {
            this.commentTv = commentTv;
        }
        public void setDoctorTv(TextView doctorTv) {
            this.doctorTv = doctorTv;
        }

        public void setLevelIv(ImageView levelIv) {
            this.levelIv = levelIv;
        }
        public void setMedalLayout(LinearLayout medalLayout) {
            this.medalLayout = medalLayout;
        }
        public void setNameTv(TextView nameTv) {
            this.nameTv = nameTv;
        }
        public void setNumoneIv(ImageView numoneIv) {
            this.numoneIv = numoneIv;
        }

        public void setRewardLayout(LinearLayout rewardLayout) {
            this.rewardLayout = rewardLayout;
        }

        public void setRewardTv(TextView rewardTv) {
            this.rewardTv = rewardTv;
        }

        public void setStatusTv(TextView statusTv) {
            this.statusTv = statusTv;
        }
        public void setSubjectTv(TextView subjectTv) {
            this.subjectTv = subjectTv;
        }
        public void setTimeTv(TextView timeTv) {
            this.timeTv = timeTv;
        }
        public void setTotalLayout(LinearLayout totalLayout) {
            this.totalLayout = totalLayout;
        }

    }
}
