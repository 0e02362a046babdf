/*
 * Shows attachments as pages of a ViewPager that scrolls without an end. getCount reports
 * Integer.MAX_VALUE, and initItem maps each pager position back to an attachment index with
 * position modulo the list size. Each call to instantiateItem inflates a new page and adds it to
 * the pager. destroyItem removes the page again. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged makes the pager rebuild all live pages. saveState keeps nothing, so the
 * pages are always built fresh.
 */
package talmero.baobaowd.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import talmero.baobaowd.R;
import talmero.baobaowd.data.Attachment;

import java.util.List;

public class StorePagerAdapter extends PagerAdapter{
	private List<Attachment> mAttachmentList;
	private Context mContext;
	private boolean downloading;
	Handler handler = new Handler();
    
    public StorePagerAdapter(List<Attachment> attachmentList, Context context) {
    	this.mContext = context;
    	this.mAttachmentList = attachmentList;
    }

	@Override
	public int getCount() {
		// The count is effectively unbounded (zero with no attachments) so swiping never reaches
		// an end; every real index comes from position % list size.
		return mAttachmentList.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override  
    public Object instantiateItem(View container, int position) {
		View ret = initItem(position);  
        ((ViewPager) container).addView(ret, 0);
        return ret;
    }
	
	@Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
	
	@Override  
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return arg0 == arg1;
    }
	
	@Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
	
	/**
	 * Only call this with a non-empty list: a list size of zero makes the modulo throw
	 * ArithmeticException. For a size of 3, position 7 gives index 7 % 3 = 1, so the text reads
	 * "dijige1".
	 */
	public View initItem(int position) {
		System.out.println("position%mAttachmentList.size()="+position%mAttachmentList.size()+"   position="+position);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// The layout is inflated with no parent, and instantiateItem attaches it afterwards.
		View bannerLayout = inflater.inflate(R.layout.store_pager_item, null);
		ImageView bannerIv = (ImageView)bannerLayout.findViewById(R.id.store_item_imageView);
		TextView infoTV = (TextView)bannerLayout.findViewById(R.id.info_tv);
		bannerLayout.findViewById(R.id.left_arrow);
		bannerLayout.findViewById(R.id.right_arrow);
		bannerIv.setOnClickListener(new StorePagerClickListener(this));
		infoTV.setText("dijige"+position%mAttachmentList.size());
        return bannerLayout;
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public Parcelable saveState() {
		// Returning null means a recreated pager restores no page state.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public void startUpdate(View container) {}
}
