/*
 * Applies a finished TopicsByReplyThread load on the UI thread, but only while the host
 * NewTopicsActivity still reports order type 1; otherwise the result is dropped.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.activity.NewTopicsActivity;
import talmero.baobaowd.gson.GsonHelper;

final class TopicsByReplyUiTask implements Runnable {
  final TopicsByReplyThread thread;

  TopicsByReplyUiTask(TopicsByReplyThread thread) {
    this.thread = thread;
  }

  @Override
  public final void run() {
	// The cast requires the fragment to be hosted by NewTopicsActivity.
	if((thread.fragment.getActivity() != null) && (((NewTopicsActivity) thread.fragment.getActivity()).getOrderType() == 1)){
      if(thread.result != null && thread.result.getCode().equals("0")){
        thread.topics = GsonHelper.gsonToObj(thread.result.getResult(), new TopicsByReplyListType(this));
        thread.fragment.noDataStatus(thread.topics);
        thread.fragment.refreshTopic(thread.topics,thread.loadMode,1);
      }
      // The refresh or load-more indicator is finished even when the request failed, so the list
      // never stays stuck loading for a matching order type.
      if(thread.loadMode == 0){
        thread.fragment.mListView.onRefreshComplete();
      }else{
    	thread.fragment.mListView.onLoadMoreComplete();
      }
    } 
  }
}
