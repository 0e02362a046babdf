/*
 * Captures the generic List<Topic> type so GsonHelper can parse the topic list in
 * TopicsBySendUiTask.
 */
package talmero.baobaowd.fragment;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Topic;

import java.util.List;

final class TopicsBySendListType extends TypeToken<List<Topic>> {
  final TopicsBySendUiTask callback;

  TopicsBySendListType(TopicsBySendUiTask callback) {
    this.callback = callback;
  }
}
