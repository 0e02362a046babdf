/*
 * Checks the page number typed into the go-to-page dialog. When the number is valid and a network
 * is available, it reloads the topic detail at that page; otherwise it shows a toast.
 */
package talmero.baobaowd.activity;

import android.text.TextUtils;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.interfaces.GoPageDialogCallBack;
import talmero.baobaowd.util.NetworkStatus;
import talmero.baobaowd.util.ToastHelper;

final class GoPageDialogListener implements GoPageDialogCallBack {
	
	final TopicDetailActivity activity;
	
	GoPageDialogListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

    public final void clickSure(String paramString) {
      if (!TextUtils.isEmpty(paramString)) {
    	  // Non-numeric or too large input shows the page error toast.
    	  int i;
    	  try {
    		  i = Integer.parseInt(paramString);
    	  } catch (NumberFormatException e) {
    		  ToastHelper.show(this.activity, this.activity.getString(R.string.page_error));
    		  return;
    	  }
          // Accepts numbers up to mToatlPage other than 0. For example, with 5 pages, 3 loads page
          // 3, while 0 or 6 show the page error.
          if ((i <= this.activity.mToatlPage) && (i != 0)) {
            int j = NetworkStatus.getNetWorkStatus(this.activity);
            // A network status above zero counts as connected.
            if (j > 0) {
            	this.activity.changeLzOrNormal(i);
            }else {
                Toast.makeText(this.activity, this.activity.getString(R.string.no_available_net), Toast.LENGTH_SHORT).show();
              }
          } else {
        	  ToastHelper.show(this.activity, this.activity.getString(R.string.page_error));
          }
      }else {
    	  // An empty entry gets the same page error as an invalid one.
    	  ToastHelper.show(this.activity, this.activity.getString(R.string.page_error));
      }
    }

}
