/*
 * Validates the exchange form and submits the gift exchange; offline it only shows a toast. Online
 * it reads the four trimmed fields and rejects any empty field, a phone that is not 11 characters,
 * a zip code that is not 6, or a missing province. An existing, unchanged address goes straight to
 * ExchangeGiftThread. A changed or missing address is filled in and sent to AddressSaveThread
 * together with the gift ids.
 */
package talmero.baobaowd.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import talmero.baobaowd.R;
import talmero.baobaowd.data.ReceiverAddress;
import talmero.baobaowd.util.NetworkStatus;

final class ExchangeSubmitListener implements View.OnClickListener {
    final ExchangeActivity activity;

    ExchangeSubmitListener(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (NetworkStatus.getNetWorkStatus(activity) > 0) {
            String consignee = activity.mConsigneeEt.getText().toString().trim();
            String phone = activity.mPhoneNumberEt.getText().toString().trim();
            String zipCode = activity.mZipcodeEt.getText().toString().trim();
            String address = activity.mDetailAddressEt.getText().toString().trim();
            
            // The checks run in order and return at the first failure, so only one toast appears
            // per click.
            if (TextUtils.isEmpty(consignee) ||
                TextUtils.isEmpty(phone) ||
                TextUtils.isEmpty(zipCode) ||
                TextUtils.isEmpty(address)) {
                Toast.makeText(activity, activity.getString(R.string.input_empty),
                                Toast.LENGTH_SHORT).show();
                return;
            }
            
            // Only the length is checked: any 11-character string passes this step.
            if (phone.length() != 11) {
                Toast.makeText(activity, activity.getString(R.string.phone_error),
                                Toast.LENGTH_SHORT).show();
                return;
            }
            
            if (zipCode.length() != 6) {
                Toast.makeText(activity, activity.getString(R.string.zipcode_error),
                                Toast.LENGTH_SHORT).show();
                return;
            }
            
            if (TextUtils.isEmpty(activity.mNewProvince)) {
                Toast.makeText(activity, activity.getString(R.string.province_empty),
                                Toast.LENGTH_SHORT).show();
                return;
            }

            // mOldReceiverAddress holds the first address loaded by ReceiveAddressLoadThread, or
            // one created by an earlier submit on this screen. Null means there is no address yet.
            if (activity.mOldReceiverAddress != null) {
                // If the form matches the stored address, nothing needs saving, so the exchange
                // starts at once with the existing address id.
                if (!activity.isChanged(consignee, phone, zipCode, address, activity.mNewProvince)) {
                	ExchangeGiftThread giftThread = new ExchangeGiftThread(activity,
                                                                     activity.getGiftIds(),
                                                                     phone, 
                                                                     consignee, 
                                                                     activity.mOldReceiverAddress.getAddrId());
                	giftThread.start();
                    return;
                }
                // 更新地址字段
                activity.mOldReceiverAddress.setName(consignee);
                activity.mOldReceiverAddress.setPhone(phone);
                activity.mOldReceiverAddress.setZip(zipCode);
                activity.mOldReceiverAddress.setAddress(address);
                activity.mOldReceiverAddress.setUid(activity.mUser.getUid());
                if (!TextUtils.isEmpty(activity.mNewProvince)) {
                    // mNewProvince is split on "-" into state, city and district; for example,
                    // "A-B-C" gives state A, city B and district C.
                    String[] spilt = activity.mNewProvince.split("-");
                    activity.mOldReceiverAddress.setState(spilt[0]);
                    activity.mOldReceiverAddress.setCity(spilt[1]);
                    activity.mOldReceiverAddress.setDistrict(spilt[2]);
                }
                // The gift ids go along with the address, so in this branch the exchange is not
                // started from this listener.
                AddressSaveThread sendQuizThread = 
                        new AddressSaveThread(activity, activity.mOldReceiverAddress,
                                        activity.getGiftIds());
                sendQuizThread.start();
                return;
            }

            // A new ReceiverAddress is built from the form and kept on the activity, so a later
            // submit takes the update branch above.
            activity.mOldReceiverAddress = new ReceiverAddress(activity.mUser.getUid(), consignee,
                                                      phone, zipCode, address);
            if (!TextUtils.isEmpty(activity.mNewProvince)) {
                String[] spilt = activity.mNewProvince.split("-");
                activity.mOldReceiverAddress.setState(spilt[0]);
                activity.mOldReceiverAddress.setCity(spilt[1]);
                activity.mOldReceiverAddress.setDistrict(spilt[2]);
            }
            AddressSaveThread sendQuizThread = 
                    new AddressSaveThread(activity, activity.mOldReceiverAddress, activity.getGiftIds());
            sendQuizThread.start();
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_network_get_msg), Toast.LENGTH_SHORT).show();
        }
    }
}
