/*
 * Gson TypeToken capturing List<ReceiverAddress> for typed address parsing; the activity reference
 * is only stored.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.ReceiverAddress;

import java.util.List;

final class ExchangeReceiverAddressListType extends TypeToken<List<ReceiverAddress>> {
    final ExchangeActivity activity;
    ExchangeReceiverAddressListType(ExchangeActivity activity) {
        this.activity = activity;
    }
}
