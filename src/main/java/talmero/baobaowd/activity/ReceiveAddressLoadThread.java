/*
 * Loads the user's saved receiver addresses. The constructor runs on the calling thread: it shows
 * a loading dialog and disables the consignee, phone, zip and detail fields until the result
 * arrives. run() fetches with the user's uid and token, parses the list only on code "0", and
 * posts ReceiveAddressLoadResultRunnable through the Handler.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.R;
import talmero.baobaowd.data.ReceiverAddress;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetReceiveAddress;
import talmero.baobaowd.util.DialogHelper;

import java.util.List;

final class ReceiveAddressLoadThread extends Thread {
    final ExchangeActivity activity;
    /**
     * Created in the constructor's thread, so the posted runnable runs on that thread's Looper and
     * can touch the views.
     */
    private Handler handler = new Handler();
    ResultDTO result;
    List<ReceiverAddress> addresses;
    public ReceiveAddressLoadThread(ExchangeActivity activity) {
        this.activity = activity;
        activity.mProgressDialog = DialogHelper.showProgressDialog(activity, activity.getString(R.string.loading_address));
        activity.mConsigneeEt.setEnabled(false);
        activity.mPhoneNumberEt.setEnabled(false);
        activity.mZipcodeEt.setEnabled(false);
        activity.mDetailAddressEt.setEnabled(false);
    }

    @Override
    public final void run() {
        GetReceiveAddress personData = new GetReceiveAddress(activity.mUser.getUid(), activity.mUser.getToken());
        result = personData.getConnect();
        if (result != null && result.getCode().equals("0")) {
            // The JSON is parsed here on the worker thread, so the runnable only has to update the
            // UI; addresses stays null when the code is not "0".
            addresses = GsonHelper.gsonToObj(result.getResult(),
                    new ReceiveAddressListTypeToken(this));
        }
        handler.post(new ReceiveAddressLoadResultRunnable(this));
    }
}
