/*
 * Requests topics from GetTopicsByReply on a background thread. It sends the current user's uid
 * and token with the paging, keyword, sort and tag values given to the constructor. It then posts
 * TopicsByReplyUiTask through a Handler created with this object, so the fragment is updated on
 * the constructing thread.
 */
package talmero.baobaowd.fragment;

import android.os.Handler;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetTopicsByReply;
import talmero.baobaowd.util.UserHelper;

import java.util.List;

@SuppressWarnings(value = { "unused" })
final class TopicsByReplyThread extends Thread {

  // 0 marks a pull-to-refresh load; TopicsByReplyUiTask treats any other value as load-more.
  byte loadMode;
  private Handler handler = new Handler();
  ResultDTO result;
  final TopicsFragment fragment;
  private long startId;
  private int page;
  private long lastId;
  private String keyword;
  private int sortType;
  private String tag;
  List<Topic> topics;

  public TopicsByReplyThread(TopicsFragment fragment, long startId, long lastId,
      byte loadMode,String keyword,int sortType, String tag) {
    this.fragment = fragment;
    this.startId = startId;
    // page is fixed at 0, because the constructor takes no page argument.
    this.page = 0;
    this.lastId = lastId;
    this.loadMode = loadMode;
    this.keyword=keyword;
    this.sortType = sortType;
    this.tag = tag;
  }

  @Override
  public final void run() {
    User user = UserHelper.getUser();
    result = new GetTopicsByReply(user.getUid(), user.getToken(), startId,
        page, lastId, loadMode,keyword,sortType,tag,0,0).getConnect();
    handler.post(new TopicsByReplyUiTask(this));
  }

}
