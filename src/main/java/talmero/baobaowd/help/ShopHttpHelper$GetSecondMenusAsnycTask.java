package talmero.baobaowd.help;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.Menu;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.util.DialogHelper;
import talmero.baobaowd.util.MenuHelper;

import java.util.List;

/**
 * Loads a menu level and, when it is not empty, replaces the stored menus under the same parent.
 */
public class ShopHttpHelper$GetSecondMenusAsnycTask
    extends AsyncTask<Void, Void, List<Menu>>
    {
      private ShopHttpHelper$GetMenuCallback mCallback = null;
      private Context mContext;
      private Dialog mDialog = null;
      private boolean mIsShowDialog;
      private long parentId;

      public ShopHttpHelper$GetSecondMenusAsnycTask(Context context,	boolean showDialog, long parentId, 
    		  ShopHttpHelper$GetMenuCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsShowDialog = showDialog;
        this.parentId = parentId;
      }

      protected List<Menu> doInBackground(Void[] params)
      {
    	  List<Menu> menus = null;
    	  ResultDTO re = null;
    	  // a parent id of 0 requests the top-level menus
    	  if(parentId==0)
    		  re = ShopHttpRequest.getInstance(this.mContext).getMenu();
    	  else
    		  re = ShopHttpRequest.getInstance(this.mContext).getSecondMenus(this.parentId);
		// Only code "0" counts as success; any other code or a null result leaves menus null.
		if ((re != null) && (re.getCode().equals("0")))
        {
          String result = re.getResult();
          if (!TextUtils.isEmpty(result))
            menus = (List<Menu>)GsonHelper.gsonToObj(result, new TypeToken<List<Menu>>() {});
        }
        return menus;
      }

      protected void onPostExecute( List<Menu> menus)
      {
        if ((this.mIsShowDialog) && (this.mDialog != null))
          this.mDialog.dismiss();
        // Deletion happens only after a non-empty result arrives, so a failed or empty fetch keeps
        // the previously stored menus.
        if ((menus != null) && (menus.size() > 0))
        {
          MenuHelper.deleteMenuListByParntId(this.mContext, parentId);
          MenuHelper.addMenuList(this.mContext, menus, parentId);
        }
        // The callback still runs on failure, receiving null.
        if (this.mCallback != null)
          this.mCallback.getMenu(menus, this.parentId);
        super.onPostExecute(menus);
      }

      protected void onPreExecute()
      {
        if (this.mIsShowDialog)
          this.mDialog = DialogHelper.showProgressDialog(this.mContext, this.mContext.getResources().getString(R.string.loginloading));
        super.onPreExecute();
      }
    }
