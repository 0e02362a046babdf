/*
 * Gson TypeToken capturing List<ReceiverAddress> so address JSON parses to a typed list; the
 * activity is only stored.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.ReceiverAddress;

import java.util.List;

final class ExchangeReceiverAddressesType extends TypeToken<List<ReceiverAddress>> {
    final ExchangeActivity activity;
    ExchangeReceiverAddressesType(ExchangeActivity activity) {
        this.activity = activity;
    }
}
