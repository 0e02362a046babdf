/*
 * Runs on the Handler's thread after AdsLoadThread finishes. It turns the stored result into a
 * Question list and passes it to the board helper's ad area.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.gson.GsonHelper;

import java.util.List;

final class AdsRefreshTask implements Runnable {
	
    AdsLoadThread thread;
    
    AdsRefreshTask(AdsLoadThread thread) {
        this.thread = thread;
    }

    public void run() {
    	// A null result or any code other than "0" is dropped silently. A null or empty parsed
    	// list also leaves the ads unchanged.
    	if (thread.result != null && thread.result.getCode().equals("0")) {

        	List<Question> list = GsonHelper.gsonToObj(thread.result.getResult(), new QuestionListType(this));
        	if (list != null && list.size() > 0)
        		thread.helper.refreshADs(list);
    	}
    }
}
