package talmero.baobaowd.help;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.db.ShopDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.CateItem;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopHttpHelper$shopChildDataAsnycTask
    extends AsyncTask<Void, Void, List<CateItem>>
    {
      private ShopHttpHelper$ShopDataCallback mCallback = null;
      private Context mContext;
      private Dialog mDialog = null;
      private boolean mIsMenu;
      private boolean mIsShowDialog;
      private boolean mIsSave;
      private String mMenuID;
      private String mParentID;

      public ShopHttpHelper$shopChildDataAsnycTask(Context context,boolean showDialog, String menuID, String parentID, 
    		  boolean isMenu, boolean isSave, ShopHttpHelper$ShopDataCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsShowDialog = showDialog;
        this.mParentID = parentID;
        this.mIsMenu = isMenu;
        this.mMenuID = menuID;
        this.mIsSave = isSave;
      }

      /**
       * Returns null when no request is made or the request fails. Returns an empty list when the
       * request succeeds with no items.
       */
      protected List<CateItem> doInBackground(Void[] params)
      {
    	List<CateItem> items = null;
        // Without isMenu, the request needs a non-empty parentID; otherwise nothing is fetched and
        // null is returned.
        if ((this.mIsMenu) || (!TextUtils.isEmpty(this.mParentID)))
        {
        	// isMenu chooses the key: the menu id for a menu, otherwise the parent id.
        	ResultDTO resultDTO = ShopHttpRequest.getInstance(this.mContext).getMenuChilds(this.mIsMenu ? this.mMenuID : this.mParentID);
          if ((resultDTO != null) && (resultDTO.getCode().equals("0")))
          {
            String result = resultDTO.getResult();
            if (!TextUtils.isEmpty(result))
            {
              items = (List<CateItem>)GsonHelper.gsonToObj(result, new TypeToken<List<CateItem>>() {});
              if (this.mIsSave)
              {
                // The raw JSON is stored instead of the parsed list: keyed by menu id alone for
                // menus, or by menu id plus parent id for categories.
                if (this.mIsMenu)
                  ShopDBHelper.insertShopMenuChildData(this.mContext, this.mMenuID, result);
                else
                	ShopDBHelper.saveShopMenu_CategoryItemByCateID(this.mContext, this.mMenuID, this.mParentID, result);
              }
            }
            // On success, callers get a non-null list so they can tell "no items" apart from a
            // failure, which stays null.
            if (items == null)
              items = new ArrayList<CateItem>();
          }
        }  
        
        return items;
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
