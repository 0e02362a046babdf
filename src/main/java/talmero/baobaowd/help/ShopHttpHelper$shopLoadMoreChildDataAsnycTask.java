package talmero.baobaowd.help;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

/**
 * Fetches one further page of children for parentID with no database caching.
 */
public class ShopHttpHelper$shopLoadMoreChildDataAsnycTask
    extends AsyncTask<Void, Void, List<CateItem>>
    {
      private ShopHttpHelper$ShopDataCallback mCallback = null;
      private Context mContext;
      private Dialog mDialog = null;
      private boolean mIsShowDialog;
      private String mParentID;
      private int mPageIndex;
      private int mPageSize;

      public ShopHttpHelper$shopLoadMoreChildDataAsnycTask(Context context,  boolean showDialog, String parentID,
    		  int pageIndex, int pageSize, ShopHttpHelper$ShopDataCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsShowDialog = showDialog;
        this.mParentID = parentID;
        this.mPageIndex = pageIndex;
        this.mPageSize = pageSize;
      }

      protected List<CateItem> doInBackground(Void[] params)
      {
    	List<CateItem> items = null;
        ResultDTO resultDTO = ShopHttpRequest.getInstance(this.mContext).getMoreChilds( this.mParentID, this.mPageIndex,  this.mPageSize);
        if ((resultDTO != null) && (resultDTO.getCode().equals("0")))
        {
          String result = resultDTO.getResult();
          if (!TextUtils.isEmpty(result))
        	  items = (List<CateItem>)GsonHelper.gsonToObj(result, new TypeToken<List<CateItem>>() {});
          // On success this can still be null if the result string is empty, so callers cannot
          // tell that case apart from a failure.
          return items;
        }  
        return null;
      }

      protected void onPostExecute(List<CateItem> items)
      {
        if ((this.mIsShowDialog) && (this.mDialog != null))
          this.mDialog.dismiss();
        if (this.mCallback != null)
          this.mCallback.getChildsData(items);
        super.onPostExecute(items);
      }

      protected void onPreExecute()
      {
        if (this.mIsShowDialog)
          this.mDialog = DialogHelper.showProgressDialog(this.mContext, this.mContext.getResources().getString(R.string.loginloading));
        super.onPreExecute();
      }
    }
