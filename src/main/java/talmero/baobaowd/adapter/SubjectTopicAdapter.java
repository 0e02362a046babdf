/*
 * Binds Topic objects to list rows. Each row shows the title rendered by ExpressionHelper, the
 * read count, post time, reply count and content, plus the first attachment's small image. Child
 * views are found once per inflated row and cached in a SubjectTopicAdapterHolderView kept as the
 * row tag. getView rewrites every bound view on each call. showAttachment either loads an image
 * with a click listener or clears both, so a recycled row never keeps the previous topic's image.
 * The image container's background marks topics with more than one attachment.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectTopicAdapter extends BaseAdapter{
	private List<Topic> mDataList;
	Context mContext;
	private boolean downloading;
    
    public SubjectTopicAdapter(List<Topic> list, Context context) {
    	this.mDataList = list;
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
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		SubjectTopicAdapterHolderView holderView;
		Topic topic = mDataList.get(position);
		if (convertView == null){
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.subject_topic_item, null);
			holderView = new  SubjectTopicAdapterHolderView(this);
			holderView.setInfoIv((ImageView)convertView.findViewById(R.id.info_iv));
			holderView.setContentTv((TextView)convertView.findViewById(R.id.content_tv));
			holderView.setImgLayout((RelativeLayout)convertView.findViewById(R.id.img_layout));
			holderView.setSubjectTv((TextView)convertView.findViewById(R.id.subject_tv));
			holderView.setTopicSubjectTv((TextView)convertView.findViewById(R.id.topic_subject_tv));
			holderView.setReadCountTv((TextView)convertView.findViewById(R.id.read_count_tv));
			holderView.setTimeTv((TextView)convertView.findViewById(R.id.time_tv));
			holderView.setReplyCountTv((TextView)convertView.findViewById(R.id.reply_count_tv));
            convertView.setTag(holderView);
		} else {
			// The tag is assumed to be a SubjectTopicAdapterHolderView, which holds for every row
			// inflated above.
			holderView = (SubjectTopicAdapterHolderView) convertView.getTag();
		}
		// The title goes into the view with id topic_subject_tv, not into the one cached as
		// subjectTv.
		TextView subjectTv = holderView.getTopicSubjectTv();
		subjectTv.setText(ExpressionHelper.getShowexpressionText(mContext , 
				topic.getTitle()));
		// The cast requires getAttachmentList to return an ArrayList or null; any other List type
		// throws ClassCastException.
		ArrayList <Attachment> attachmentList= (ArrayList<Attachment>) topic.getAttachmentList();
		// Two or more attachments set the arrow_img_bg background. One or none removes the
		// background, which a recycled row may still carry.
		if (attachmentList!=null && attachmentList.size()>1) {
			holderView.getImgLayout().setBackgroundResource(R.drawable.arrow_img_bg);
		} else {
			holderView.getImgLayout().setBackgroundDrawable(null);
		}
		// Called even for a null or empty list; showAttachment then clears the image and click
		// listener a recycled row last showed.
		showAttachment(holderView.getInfoIv(),attachmentList);
		// Concatenating with "" turns the count into text; passing an int to setText would instead
		// look it up as a string resource id.
		holderView.getReadCountTv().setText(""+topic.getViewCount());
		holderView.getTimeTv().setText(DateHelper.getRoleTime(topic.getPostTime()));
		holderView.getReplyCountTv().setText(""+topic.getCommentCount());
		holderView.getContentTv().setText(topic.getContent());
		return convertView;
	}
	
	private void showAttachment(ImageView imageView, ArrayList <Attachment> attachmentList) {
		if (attachmentList!=null && attachmentList.size()>0) {
			// Only the first attachment is displayed, but the click listener receives the whole
			// list as well as that attachment.
			Attachment attachment = attachmentList.get(0);
			// The placeholder is set before the asynchronous load, so a recycled row doesn't show
			// the earlier topic's picture while the new one downloads.
			imageView.setImageResource(R.drawable.new_middle_default);
			String imageUrl = attachment.getFileUrl();
			// AttachmentHelper turns the first attachment's URL into its small-image URL, using
			// the application context.
			imageUrl = AttachmentHelper.getSmallFileUrl(BaoBaoWDApplication.context, attachment.getFileUrl());
			ImageLoader.getInstance().displayImage(imageUrl, imageView, BaoBaoWDApplication.mOptions);
			imageView.setOnClickListener(new SubjectTopicImageClickListener(this,attachmentList,attachment));
		} else {
			// Cancelling the pending load keeps a late download from an earlier binding from
			// filling this now-empty row.
			ImageLoader.getInstance().cancelDisplayTask(imageView);
			imageView.setImageDrawable(null);
			imageView.setOnClickListener(null);
		}
	}
}
