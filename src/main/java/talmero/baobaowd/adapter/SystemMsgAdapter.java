/*
 * Builds each row in code as a vertical LinearLayout with two TextViews, content first and time
 * second. A recycled row is refilled by child index.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import talmero.baobaowd.data.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息中心的系统消息列表：每行显示消息内容和时间。
 */
public class SystemMsgAdapter extends BaseAdapter {

	private Context mContext;
	private List<Message> mDataList;
	/**
	 * One formatter per adapter; SimpleDateFormat is not thread-safe, and here it is used only
	 * from getView on the UI thread.
	 */
	private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

	public SystemMsgAdapter(List<Message> list, Context context) {
		mDataList = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		// The list must be non-null, because its size is read directly.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row;
		if (convertView == null) {
			row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.VERTICAL);
			// 20 pixels of padding on every side.
			row.setPadding(20, 20, 20, 20);
			row.addView(new TextView(mContext));
			row.addView(new TextView(mContext));
		} else {
			// A recycled row is assumed to be the two-child layout built above.
			row = (LinearLayout) convertView;
		}
		Message message = mDataList.get(position);
		((TextView) row.getChildAt(0)).setText(message.getContentObject());
		Long time = message.getTimestamp();
		((TextView) row.getChildAt(1)).setText(time == null ? "" : mFormat.format(new Date(time)));
		return row;
	}
}
