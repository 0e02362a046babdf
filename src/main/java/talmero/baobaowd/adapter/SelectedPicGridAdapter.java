package talmero.baobaowd.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import talmero.baobaowd.R;
import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.entity.Bimp;

/**
 * 图片Adapter
 */
public class SelectedPicGridAdapter extends BaseAdapter
{

	private int selectedPosition = -1;// 选中的位置
	private boolean shape;
	private Context mContent = null;
	private LayoutInflater inflater;

	Handler handler = new SelectedPicHandler(this);

	public SelectedPicGridAdapter(Context context)
	{
		mContent = context;
		inflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		// Caps the grid at six cells. With seven or more entries, cells 0 to 5 show indices 1 to
		// 6. With three entries there are three cells, showing indices 1, 2 and then 0. An empty
		// list gives no cells.
		if (Bimp.mBitmapList.size() >= 7)
		{
			return 6;
		}
		return (Bimp.mBitmapList.size());
	}

	public Object getItem(int position)
	{
		if (Bimp.mBitmapList.size() < 7 && position == getCount() - 1)
		{
			return Bimp.mBitmapList.get(0).toString();
		}
		return Bimp.mBitmapList.get(position + 1).toString();
	}

	public long getItemId(int position)
	{

		return 0;
	}

	public void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}

	public int getSelectedPosition()
	{
		return selectedPosition;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.selected_pic_grid_item, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.selected_pic_grid_item_iv);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// The placeholder is set first, so a recycled cell does not keep its previous image while
		// the new one loads.
		holder.image.setImageResource(R.drawable.icon_addpic_unfocused);
		String path;
		if (Bimp.mBitmapList.size() < 7 && position == getCount() - 1)
		{
			path = Bimp.mBitmapList.get(0).toString();
		}
		else
		{
			path = Bimp.mBitmapList.get(position + 1).toString();
		}

		if (!path.startsWith("drawable://"))
		{
			path = ImageDownloader.Scheme.FILE.wrap(path);
		}

		ImageLoader.getInstance().displayImage(path, holder.image, BaoBaoWDApplication.mOptions);
		return convertView;
	}

	public void update()
	{
		loading();
	}

	public void loading()
	{
		new Thread(new SelectedPicRefreshRunnable(this)).start();
	}

	public boolean isShape()
	{
		return shape;
	}

	public void setShape(boolean shape)
	{
		this.shape = shape;
	}

	public static class ViewHolder
	{
		/**
		 * 图片
		 */
		public ImageView image;
	}
}
