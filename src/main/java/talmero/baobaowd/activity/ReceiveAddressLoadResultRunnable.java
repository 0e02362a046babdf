/*
 * UI-thread half of the address load. On every outcome it closes the progress dialog and
 * re-enables the four fields that ReceiveAddressLoadThread disabled. On code "0" with at least one
 * address, the first one becomes mOldReceiverAddress and fills the form, and the whole list is
 * saved as JSON through LightDBHelper.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.data.ReceiverAddress;
import talmero.baobaowd.db.LightDBHelper;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.util.DialogHelper;

final class ReceiveAddressLoadResultRunnable implements Runnable {
    final ReceiveAddressLoadThread loadThread;

    ReceiveAddressLoadResultRunnable(ReceiveAddressLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public final void run() {
        DialogHelper.cancelProgressDialog(loadThread.activity.mProgressDialog);
        loadThread.activity.mConsigneeEt.setEnabled(true);
        loadThread.activity.mPhoneNumberEt.setEnabled(true);
        loadThread.activity.mZipcodeEt.setEnabled(true);
        loadThread.activity.mDetailAddressEt.setEnabled(true);
        // On a null, failed or empty result, mOldReceiverAddress stays as it was and the fields
        // keep their current text.
        if (loadThread.result != null && loadThread.result.getCode().equals("0")) {
            if (loadThread.addresses != null && loadThread.addresses.size() > 0) {
                loadThread.activity.mOldReceiverAddress = loadThread.addresses.get(0);
                LightDBHelper.setReceiveAddress(GsonFactory.getGsonInstance().toJson(loadThread.addresses),
                                                            loadThread.activity);
                ReceiverAddress address = loadThread.addresses.get(0);
                loadThread.activity.setTvValue(address);
            }
        }
    }
}
