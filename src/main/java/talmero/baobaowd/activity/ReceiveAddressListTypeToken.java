/*
 * Gson TypeToken capturing List<ReceiverAddress>, used by ReceiveAddressLoadThread to parse the
 * JSON returned by GetReceiveAddress.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.ReceiverAddress;

import java.util.List;

final class ReceiveAddressListTypeToken extends TypeToken<List<ReceiverAddress>> {
    final ReceiveAddressLoadThread parent;

    ReceiveAddressListTypeToken(ReceiveAddressLoadThread parent) {
        this.parent = parent;
    }
}
