package talmero.baobaowd.help;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.R;
import talmero.baobaowd.data.HotWord;
import talmero.baobaowd.defineview.TalmeRoProgressDialog;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.ShopHttpRequest;

import java.util.List;

/**
 * Fetches the hot-word list for the given uid and token.
 */
public class ShopHttpHelper$HotWordsWithUrlRequestAsnycTask
    extends AsyncTask<Void, Void, List<HotWord>>
{
        private String token;
        private long uid;
    private ShopHttpHelper$HotWordCallback mCallback = null;
    private Context mContext;
    private TalmeRoProgressDialog mProgressDialog = null;
    /**
     * The page index is fixed at 1 and never changed, so the progress dialog is always shown.
     */
    private int mPageIndex = 1;
    private int mPageSize = 30;

    public ShopHttpHelper$HotWordsWithUrlRequestAsnycTask(Context context, long uid, String token, ShopHttpHelper$HotWordCallback callback)
    {
      this.mContext = context;
      this.mCallback = callback;
      this.uid = uid;
      this.token = token;
    }

    protected List<HotWord> doInBackground(Void[] params) {
        List<HotWord> hotWords = null;
        ResultDTO re = ShopHttpRequest.getInstance(this.mContext).getHotWordList(uid, token);
        if ((re != null) && (re.getCode().equals("0")))
        {
            String result = re.getResult();
            if (!TextUtils.isEmpty(result))
                hotWords = (List<HotWord>)GsonHelper.gsonToObj(result, new TypeToken<List<HotWord>>() {});
        }
        return hotWords;
    }

    protected void onPostExecute(List<HotWord> result) {
        // The dialog is dismissed before the callback so it does not stay up while the result is
        // handled.
        if (this.mProgressDialog != null)
            this.mProgressDialog.dismiss();
        if (this.mCallback != null)
            mCallback.getResult(result);
        super.onPostExecute(result);
    }

    protected void onPreExecute()
    {
      this.mProgressDialog = new TalmeRoProgressDialog(this.mContext, R.style.talmeroProgressDialogStyle);
      if (this.mPageIndex <= 1)
        this.mProgressDialog.show();
      super.onPreExecute();
    }
  }
