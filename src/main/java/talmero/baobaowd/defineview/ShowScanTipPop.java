/*
 * Shows a small tip popup just below a parent view. Its dismiss override tells an optional
 * callback before the window closes.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import talmero.baobaowd.R;
import talmero.baobaowd.util.ConversionHelper;

public class ShowScanTipPop extends PopupWindow {
    private Context mContext;
    private View mVParent;
    private View mContentView;
    
    public interface dismissCallback{
        void onDismiss();
    }
    
    private dismissCallback mCallback;

    public ShowScanTipPop(Context context, View parent) {
        super(context);
        mContext = context;
        mVParent = parent;
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.show_scan_tip_layout, null);
        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Because the popup can be touched outside and takes focus, tapping outside it or pressing
        // back dismisses it, which runs the override below.
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(mContentView);
    }
    
    @Override
    public void dismiss() {
        if(mCallback != null){
            mCallback.onDismiss();
        }
        super.dismiss();
    }
    
    public void setCallback(dismissCallback callback){
        mCallback = callback;
    }

    public void show() {
        if (mVParent != null) {
            // The negative y offset lifts the popup 10 dp, so it overlaps the bottom of the parent
            // view. Nothing is shown when the parent is null.
            this.showAsDropDown(mVParent, 0, -ConversionHelper.dipToPx(10, mContext));
        }
    }
}
