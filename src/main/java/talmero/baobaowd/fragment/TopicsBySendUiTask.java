/*
 * Applies a finished TopicsBySendThread load on the UI thread, but only while the host
 * NewTopicsActivity still reports order type 2; otherwise the result is dropped.
 */
package talmero.baobaowd.fragment;

import talmero.baobaowd.activity.NewTopicsActivity;
import talmero.baobaowd.gson.GsonHelper;

final class TopicsBySendUiTask implements Runnable {
  final TopicsBySendThread thread;

  TopicsBySendUiTask(TopicsBySendThread thread) {
    this.thread = thread;
  }

  @Override
  public final void run() {
	// The cast requires the fragment to be hosted by NewTopicsActivity.
	if((thread.fragment.getActivity() != null) && (((NewTopicsActivity) thread.fragment.getActivity()).getOrderType() == 2)){
      if(thread.result != null && thread.result.getCode().equals("0")){
        thread.topics = GsonHelper.gsonToObj(thread.result.getResult(), new TopicsBySendListType(this));
        thread.fragment.noDataStatus(thread.topics);
        thread.fragment.refreshTopic(thread.topics,thread.loadMode,2);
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
