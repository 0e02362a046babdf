/*
 * Binds a list of Board items to list rows, inflating item_board only when no row can be reused
 * and caching its child views in a HolderView kept as the row's tag. Each getView call first
 * resets the row to a default icon with the extra-image area hidden. It then fills in the name,
 * description and feed count, shows attachments when there are any, and sets the follow icon and
 * its click listener for that board. The constructor stores the given list itself, so later
 * changes to it appear once the list is redrawn.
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
import talmero.baobaowd.data.Board;
import talmero.baobaowd.util.AttachmentHelper;
import talmero.baobaowd.util.BoardHelper;

import java.io.Serializable;
import java.util.List;

public class BoardAdapter extends BaseAdapter {
	Context mContext;
    /**
     * Backing list, read on every call. Its size is the row count, so it must not be null.
     */
    private List<Board> mDataList;
	public BoardAdapter(List<Board> mDataList, Context mContext) {
		super();
		this.mDataList = mDataList;
		this.mContext = mContext;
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
		// The id is just the position, so it does not stay with a board if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Board board = mDataList.get(position);
		HolderView holder;
		// A null convertView means there is no row to reuse, so the row is inflated and its views
		// are cached once. Otherwise the holder stored by an earlier call is read back from the
		// tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_board, null);
			holder = new HolderView();
			holder.setBoardIv((ImageView)convertView.findViewById(R.id.boardIv));
			holder.setTitle_tv((TextView) convertView.findViewById(R.id.title_tv));
			holder.setCount_tv((TextView) convertView.findViewById(R.id.count_tv));
			holder.setDetail_tv((TextView)convertView.findViewById(R.id.detail_tv));
			holder.setAttentionIv((ImageView)convertView.findViewById(R.id.attentionIv));
			holder.setImg_layout((RelativeLayout)convertView.findViewById(R.id.img_layout));
			convertView.setTag(holder);
		}else{
			holder=(HolderView)convertView.getTag();
		}
		holder.getTitle_tv().setText(board.getBoardName());
		holder.getDetail_tv().setText(board.getBoardDesc());
		// Count followed by the article string: a feedCount of 12 shows "12" with that string
		// appended.
		holder.getCount_tv().setText(board.getFeedCount()+mContext.getString(R.string.article));
		// Reset the icon and hide the image area before looking at attachments, because a reused
		// row may still show the previous board's images.
		holder.getBoardIv().setImageResource(R.drawable.icon_all);
		holder.getImg_layout().setVisibility(View.GONE);
		List<Attachment> attachmentList = board.getAttachmentList();
		if(attachmentList!=null&&attachmentList.size()>0)
		{
			BoardHelper.setBoardIv(holder.getBoardIv(), board, mContext);
			// Images from the second attachment on go to the image area: with 3 attachments,
			// subList(1, 3) passes the last 2. With a single attachment the area stays hidden.
			if(attachmentList.size()>1)
			{
				attachmentList= attachmentList.subList(1, attachmentList.size());
				AttachmentHelper.showBoardImgs(mContext, attachmentList, holder.getImg_layout());
			}
		}
		// Board id 1 gets no follow icon; every other board shows it.
		if(board.getBoardId()==1)
		{
			holder.getAttentionIv().setVisibility(View.GONE);
		}else{
			holder.getAttentionIv().setVisibility(View.VISIBLE);
		}
		// Attention 1 shows the delatt icon and 0 shows the atten icon.
		if(board.getAttention()==1)
		{
			holder.getAttentionIv().setImageResource(R.drawable.delatt_ic);
		}
		else if(board.getAttention()==0)
		{
			holder.getAttentionIv().setImageResource(R.drawable.atten_ic);
		}
		
		// A new listener on each bind ties the click to this row's current board, not to whatever
		// board the reused view showed before.
		holder.getAttentionIv().setOnClickListener(new BoardAttentionClickListener(BoardAdapter.this, board));
		return convertView;
	}

	/**
	 * Caches the six child views of item_board, so findViewById runs only when a row is first
	 * inflated.
	 */
	public class HolderView implements Serializable {
		private static final long serialVersionUID = 1L;
		private ImageView boardIv;
		private TextView title_tv;
		private TextView count_tv;
		private TextView detail_tv;
		private ImageView attentionIv;
		private RelativeLayout img_layout;
		public ImageView getAttentionIv() {
			return attentionIv;
		}
		public ImageView getBoardIv() {
			return boardIv;
		}
		public TextView getCount_tv() {
			return count_tv;
		}
		public TextView getDetail_tv() {
			return detail_tv;
		}
		public RelativeLayout getImg_layout() {
			return img_layout;
		}
		public TextView getTitle_tv() {
			return title_tv;
		}
		public void setAttentionIv(ImageView attentionIv) {
			this.attentionIv = attentionIv;
		}
		public void setBoardIv(ImageView boardIv) {
			this.boardIv = boardIv;
		}
		public void setCount_tv(TextView count_tv) {
			this.count_tv = count_tv;
		}
		public void setDetail_tv(TextView detail_tv) {
			this.detail_tv = detail_tv;
		}
		public void setImg_layout(RelativeLayout img_layout) {
			this.img_layout = img_layout;
		}
		public void setTitle_tv(TextView title_tv) {
			this.title_tv = title_tv;
		}
	}

	/**
	 * Callback type with a single refresh method; BoardAdapter does not implement it itself.
	 */
	public interface NotifyData {
		public void notityRefresh();
	}
}
