/*
 * Binds Subject objects to list rows and reuses each row's child views through a
 * SubjectAdapterHolderView stored as the row's tag. getView inflates the layout only when it gets
 * no view to recycle, and caches the child lookups in the holder. On every call, whether the row
 * is new or reused, it rewrites the info line, the title and the image area. The image area
 * depends on how many attachments the subject has. Each row therefore shows only the current
 * subject's data, even after reuse.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;
import talmero.baobaowd.data.Subject;
import talmero.baobaowd.util.DateHelper;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends BaseAdapter{
	private List<Subject> mDataList;
	private Context mContext;
	private boolean downloading;
	
    
    public SubjectAdapter(List<Subject> list, Context context) {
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
		SubjectAdapterHolderView holderView;
		// The item is read before the view check, so an out-of-range position throws before
		// anything is inflated.
		Subject subject = mDataList.get(position);
		if (convertView == null){
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.subject_list_item, null);
			holderView = new SubjectAdapterHolderView(this);
			holderView.setInfoIv((ImageView)convertView.findViewById(R.id.info_iv));
			holderView.setMoreImgTv((TextView)convertView.findViewById(R.id.more_tv));
			holderView.setSubjectTv((TextView)convertView.findViewById(R.id.subject_tv));
			holderView.setFromTv((TextView)convertView.findViewById(R.id.from_tv));
			holderView.setMarkTv((TextView)convertView.findViewById(R.id.mark_tv));
			
            convertView.setTag(holderView);
		} else {
			// The tag is assumed to be a SubjectAdapterHolderView, which holds for every row this
			// method inflated.
			holderView = (SubjectAdapterHolderView) convertView.getTag();
		}
		// Built from the view count, the user_read string, six spaces and DateHelper.getRoleTime
		// of the post time. For example, 12 views gives "12" followed by that string and then the
		// formatted time.
		String fromString = subject.getViewCount()+mContext.getString(R.string.user_read)+
		"      "+DateHelper.getRoleTime(subject.getPostTime());
		holderView.getFromTv().setText(fromString);
		holderView.getSubjectTv().setText(subject.getTitle());
		// The cast requires getAttachmentList to return an ArrayList or null; any other List type
		// throws ClassCastException.
		ArrayList <Attachment> attachmentList= (ArrayList<Attachment>) subject.getAttachmentList();
		if (attachmentList!=null && attachmentList.size()>0) {
			// The more indicator shows only for two or more attachments: 2 gives VISIBLE, and 1
			// gives GONE.
			if (attachmentList.size()>1) {
				holderView.getMoreImgTv().setVisibility(View.VISIBLE);
			} else {
				holderView.getMoreImgTv().setVisibility(View.GONE);
			}
			showAttachment(holderView.getInfoIv(),attachmentList);
		} else {
			// With no attachments, the indicator, default image and click listener are all reset,
			// so a recycled row drops the previous subject's state.
			holderView.getMoreImgTv().setVisibility(View.GONE);
			holderView.getInfoIv().setImageResource(R.drawable.new_middle_default);
			holderView.getInfoIv().setOnClickListener(new SubjectClickListener(this));
		}
		
		return convertView;
	}

	private void showAttachment(ImageView iv,ArrayList <Attachment> attachmentList) {
		
	}
}
