/*
 * Gson type token so the system-message result can be parsed into a List of Message despite type
 * erasure.
 */
package talmero.baobaowd.activity;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Message;

import java.util.List;

final class MessageListType extends TypeToken<List<Message>>
{
    final SystemMsgResultHandler outer;

    MessageListType(SystemMsgResultHandler outer) {
        this.outer = outer;
    }
}
