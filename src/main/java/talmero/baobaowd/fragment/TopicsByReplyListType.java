/*
 * Captures the generic List<Topic> type so GsonHelper can parse the topic list in
 * TopicsByReplyUiTask.
 */
package talmero.baobaowd.fragment;

import com.google.gson.reflect.TypeToken;

import talmero.baobaowd.data.Topic;

import java.util.List;

final class TopicsByReplyListType extends TypeToken<List<Topic>> {
  final TopicsByReplyUiTask callback;

  TopicsByReplyListType(TopicsByReplyUiTask callback) {
    this.callback = callback;
  }
}
