package talmero.baobaowd.help;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.db.ShopDBHelper;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.entity.LocalMenu;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.ShopHttpRequest;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

/**
 * Stores the fetched menus, then always reads back from the local database.
 */
public class ShopHttpHelper$shopAsnycTask
    extends AsyncTask<Void, Void, List<LocalMenu>>
    {
      private ShopHttpHelper$ShopDataCallback mCallback = null;
      private Context mContext;
      private Dialog mDialog = null;
      private boolean mIsShowDialog;

      public ShopHttpHelper$shopAsnycTask(Context context, boolean showDialog, ShopHttpHelper$ShopDataCallback callback)
      {
        this.mContext = context;
        this.mCallback = callback;
        this.mIsShowDialog = showDialog;
      }

      protected List<LocalMenu> doInBackground(Void[] params)
      {
        List<LocalMenu> menus = null;
        ResultDTO resultDTO = ShopHttpRequest.getInstance(this.mContext).getMenu();
        // On a network or server failure this returns null without reading the database, so cached
        // menus are not returned.
        if ((resultDTO == null) || (!resultDTO.getCode().equals("0")))
          return menus;
        String result = resultDTO.getResult();
        if (!TextUtils.isEmpty(result))
        {
          List menuList = (List)GsonHelper.gsonToObj(result, new TypeToken<List<LocalMenu>>() {});

          ShopDBHelper.insertShopMenu(this.mContext, menuList);
        }  
        // Reached even when the result string is empty, so the cached menus from earlier runs are
        // returned.
        menus = ShopDBHelper.getShopMenu(this.mContext);

        return menus;
      }

      protected void onPostExecute(List<LocalMenu> menus)
      {
        if ((this.mIsShowDialog) && (this.mDialog != null))
          this.mDialog.dismiss();
        if (this.mCallback != null)
          this.mCallback.getMenu( menus);
        super.onPostExecute(menus);
      }

      protected void onPreExecute()
      {
        if (this.mIsShowDialog)
          this.mDialog = DialogHelper.showProgressDialog(this.mContext, this.mContext.getResources().getString(R.string.loginloading));
        super.onPreExecute();
      }
    }
