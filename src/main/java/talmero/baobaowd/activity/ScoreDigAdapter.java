/*
 * List adapter for the points screen, where each Dig row shows its title and an icon chosen by its
 * flag. It keeps the list passed to its constructor by reference. ScoreLoadResultRunnable refills
 * activity.mList and calls notifyDataSetChanged on mAdapter to redraw the rows.
 */
package talmero.baobaowd.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Dig;

import java.util.List;

final class ScoreDigAdapter extends BaseAdapter {
    final ScoreActivity activity;

    private final Context context;
	
	private List<Dig> digs;

    /**
     * The raw List parameter is stored unchecked as List<Dig>, so its elements must be Dig objects
     * or getView fails on the cast.
     */
    public ScoreDigAdapter(ScoreActivity activity, Context context, List videoList) {
        super();
        this.activity = activity;
        this.digs = videoList;
        this.context = context;
    }

    @Override
	public int getCount() {
		// A null list gives zero rows instead of failing.
		return digs != null ? digs.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		if (digs != null) {
			digs.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View resultView;
        ScoreDigViewHolder holder;
		Dig dig = digs.get(position);
        // Rows are recycled. A new row is inflated and gets a ScoreDigViewHolder as its tag, and a
        // recycled row reuses the holder from its tag.
        if (convertView == null) {
        	convertView = LayoutInflater.from(context).inflate(R.layout.digadapter, null);
			holder = new ScoreDigViewHolder(this, convertView);
			convertView.setTag(holder);
        } else {
        	holder = (ScoreDigViewHolder) convertView.getTag();
        }
        resultView = convertView;
		holder.titleView.setText(dig.title);
		// Flag "0" hides the icon, "1" shows jf_add and "2" shows jf_red. An empty flag or any
		// other value leaves the icon as the recycled row had it.
		if (!TextUtils.isEmpty(dig.flag)) {
			if (dig.flag.equals("0")) {
				holder.flagIcon.setVisibility(View.GONE);
			} else if (dig.flag.equals("1")) {
				holder.flagIcon.setVisibility(View.VISIBLE);
				holder.flagIcon.setImageResource(R.drawable.jf_add);
			} else if (dig.flag.equals("2")) {
				holder.flagIcon.setVisibility(View.VISIBLE);
				holder.flagIcon.setImageResource(R.drawable.jf_red);
			}
		}
        return resultView;
    }
	
}
