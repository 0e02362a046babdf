/*
 * Adapter that shows Portal items as rows of one layout, each row either a subject card or a topic
 * card. getView reuses rows through a HolderView kept in the view's tag and sets both title views
 * from the portal title. It then picks the card by portal type: 1 shows the subject layout and 2
 * shows the topic layout. The card is filled from the portal's referenced object, which is turned
 * into a Subject or Topic by serialising it to JSON and parsing it back. Rows of any other type
 * keep the visibility and content left by whichever row was recycled.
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

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Portal;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.data.Topic;
import talmero.baobaowd.expression.ExpressionHelper;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.ConversionHelper;
import talmero.baobaowd.util.DateHelper;
import talmero.baobaowd.util.PortalHelper;
import talmero.baobaowd.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PortalsAdapter extends BaseAdapter {

	/**
	 * The list is held, not copied, so edits by the caller show up once the adapter is told its
	 * data changed.
	 */
	private List<Portal> mDataList;
	Context mContext;

	public PortalsAdapter(List<Portal> dataList, Context context) {
		mDataList = dataList;
		mContext = context;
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
		// The id is just the position, so it does not stay with an item when the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Portal mPortal = mDataList.get(position);
		HolderView mviewHolder = null;
		// Inflates with a null parent, so the layout root's own layout parameters are not applied.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.newtopicsactivity, null);
			
			mviewHolder = new HolderView();
			mviewHolder.setInfoIv((ImageView) convertView.findViewById(R.id.topic_info_iv));
			mviewHolder.setContentTv((TextView) convertView.findViewById(R.id.topic_content_tv));
			mviewHolder.setImgLayout((RelativeLayout) convertView.findViewById(R.id.topic_image_background));
			mviewHolder.setSubjectTv((TextView) convertView.findViewById(R.id.subject_title));
			mviewHolder.setTopicSubjectTv((TextView) convertView.findViewById(R.id.subject_topic_title));
			mviewHolder.setReadCountTv((TextView) convertView.findViewById(R.id.subject_readcount));
			mviewHolder.setTimeTv((TextView) convertView.findViewById(R.id.subject_time));
			mviewHolder.setReplyCountTv((TextView) convertView.findViewById(R.id.subject_replycount));
			mviewHolder.setMarkTv((TextView) convertView.findViewById(R.id.portal_mark));
			mviewHolder.setSubjectLayout((RelativeLayout) convertView.findViewById(R.id.subject_layout));
			mviewHolder.setTopicLayout((RelativeLayout) convertView.findViewById(R.id.listitem_topic));
			mviewHolder.setPortalLayout((RelativeLayout) convertView.findViewById(R.id.portal_layout));
			mviewHolder.setSubjectIv((ImageView) convertView.findViewById(R.id.subject_iv));
			mviewHolder.setReadAllTv((TextView) convertView.findViewById(R.id.portal_readall));
			// Stores the holder so later calls with this recycled view skip the findViewById
			// lookups.
			convertView.setTag(mviewHolder);
		} else {
			mviewHolder = (HolderView) convertView.getTag();
		}
		mviewHolder.getSubjectTv().setText(ExpressionHelper.getShowexpressionText(mContext, mPortal.getTitle()));
		mviewHolder.getTopicSubjectTv().setText(ExpressionHelper.getShowexpressionText(mContext, mPortal.getTitle()));
		mviewHolder.getReadAllTv().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		
		// Type 1 is a subject and type 2 is a topic, and each hides the other's layout because
		// recycled rows may have shown it.
		if(mPortal.getPortalType() == (byte)1){
			mviewHolder.getSubjectLayout().setVisibility(View.VISIBLE);
			mviewHolder.getTopicLayout().setVisibility(View.GONE);
			
			mviewHolder.getMarkTv().setText(mContext.getString(R.string.subject_subject));
			mviewHolder.getMarkTv().setBackgroundColor(mContext.getResources().getColor(R.color.topbgcolor));
			
			// The JSON round trip converts whatever getReferObj returns into a Subject. When the
			// result is null the image keeps the previous row's content.
			Subject subject = GsonHelper.gsonToObj(GsonHelper.gsonTojson(mPortal.getReferObj()), Subject.class);
			if(subject != null){
				// The cast requires getAttachmentList to return an ArrayList; any other List type
				// throws ClassCastException.
				ArrayList<Attachment> attachList = (ArrayList<Attachment>) subject.getAttachmentList();
				setImageViewParams(mviewHolder.getSubjectIv());
				AttachmentHelper.showSubjectAttachment(mviewHolder.getSubjectIv(), attachList);
			}
			
		} else if(mPortal.getPortalType() == (byte)2){
			mviewHolder.getSubjectLayout().setVisibility(View.GONE);
			mviewHolder.getTopicLayout().setVisibility(View.VISIBLE);
			
			Topic topic = GsonHelper.gsonToObj(GsonHelper.gsonTojson(mPortal.getReferObj()), Topic.class);
			if(topic != null){
				ArrayList<Attachment> attachList = (ArrayList<Attachment>) topic.getAttachmentList();
				PortalHelper.showAttachment(mContext, mviewHolder.getImgLayout(), mviewHolder.getInfoIv(), attachList);
				// Concatenating with "" makes a String, so setText does not take the count as a
				// string resource id.
				mviewHolder.getReadCountTv().setText("" + topic.getViewCount() + "");
				mviewHolder.getTimeTv().setText(DateHelper.getRoleTime(mPortal.getPostTime()));
				mviewHolder.getReplyCountTv().setText("" + topic.getCommentCount() + "");
				mviewHolder.getContentTv().setText(ExpressionHelper.getShowexpressionText(mContext, topic.getContent()));
			}
		}

		return convertView;
	}
	
	/**
	 * Sets the image width to the screen width minus 15 dp on each side. For example, on a 1080-px
	 * screen where 30 dp is 90 px, the width becomes 990 px. It edits the view's existing
	 * RelativeLayout params in place, so the view must already sit in a RelativeLayout, and the
	 * change takes effect on the next layout pass.
	 */
	private void setImageViewParams(ImageView imageView){
		int minMargin = 15;
		int screenWidth = ToastHelper.getScreenWidth(mContext);
		int defaultImgWidth = screenWidth - ConversionHelper.dipToPx(minMargin * 2, mContext);
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		params.width = defaultImgWidth;
		
	}

	/**
	 * Caches one row's views, filled once when the row is first inflated and read on every reuse.
	 * It holds only fields with getters and setters.
	 */
	public class HolderView implements Serializable {
		
		private static final long serialVersionUID = 1L;
		
		private ImageView infoIv, subjectIv;
		private TextView contentTv, subjectTv, topicSubjectTv, readCountTv, replyCountTv, timeTv, markTv, readAllTv;
		private RelativeLayout imgLayout, portalLayout, subjectLayout, topicLayout;

		public ImageView getInfoIv() {
			return infoIv;
		}

		public ImageView getSubjectIv() {
			return subjectIv;
		}

		public TextView getContentTv() {
			return contentTv;
		}

		public TextView getSubjectTv() {
			return subjectTv;
		}

		public TextView getTopicSubjectTv() {
			return topicSubjectTv;
		}

		public TextView getReadCountTv() {
			return readCountTv;
		}

		public TextView getReplyCountTv() {
			return replyCountTv;
		}

		public TextView getTimeTv() {
			return timeTv;
		}

		public TextView getMarkTv() {
			return markTv;
		}

		public TextView getReadAllTv() {
			return readAllTv;
		}

		public RelativeLayout getImgLayout() {
			return imgLayout;
		}

		public RelativeLayout getPortalLayout() {
			return portalLayout;
		}

		public RelativeLayout getSubjectLayout() {
			return subjectLayout;
		}

		public RelativeLayout getTopicLayout() {
			return topicLayout;
		}

		public void setInfoIv(ImageView infoIv) {
			this.infoIv = infoIv;
		}

		public void setSubjectIv(ImageView subjectIv) {
			this.subjectIv = subjectIv;
		}

		public void setContentTv(TextView contentTv) {
			this.contentTv = contentTv;
		}

		public void setSubjectTv(TextView subjectTv) {
			this.subjectTv = subjectTv;
		}

		public void setTopicSubjectTv(TextView topicSubjectTv) {
			this.topicSubjectTv = topicSubjectTv;
		}

		public void setReadCountTv(TextView readCountTv) {
			this.readCountTv = readCountTv;
		}

		public void setReplyCountTv(TextView replyCountTv) {
			this.replyCountTv = replyCountTv;
		}

		public void setTimeTv(TextView timeTv) {
			this.timeTv = timeTv;
		}

		public void setMarkTv(TextView markTv) {
			this.markTv = markTv;
		}

		public void setReadAllTv(TextView readAllTv) {
			this.readAllTv = readAllTv;
		}

		public void setImgLayout(RelativeLayout imgLayout) {
			this.imgLayout = imgLayout;
		}

		public void setPortalLayout(RelativeLayout portalLayout) {
			this.portalLayout = portalLayout;
		}

		public void setSubjectLayout(RelativeLayout subjectLayout) {
			this.subjectLayout = subjectLayout;
		}

		public void setTopicLayout(RelativeLayout topicLayout) {
			this.topicLayout = topicLayout;
		}
		
	}
}
