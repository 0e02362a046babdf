/*
 * Applies a finished board question load on the handler's thread. On a code "0" result it parses
 * the questions, saves and broadcasts the largest sequence id, updates the empty state and
 * refreshes the list. A minSeqId of 0 selects the refresh path; any other value selects load-more.
 */
package talmero.baobaowd.activity;

import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.BroadCastHelper;

final class BoardQuestionsResultRunnable implements Runnable
{

	final BoardQuestionsLoadThread loadThread;
	
	BoardQuestionsResultRunnable(BoardQuestionsLoadThread loadThread)
	{
		this.loadThread = loadThread;
	}

	@Override
	public final void run()
	{
		if (loadThread.result != null && loadThread.result.getCode().equals("0"))
    	{
            loadThread.questions = GsonHelper.gsonToObj(loadThread.result.getResult(), new BoardQuestionListTypeToken(this));
            
            if (loadThread.questions != null && loadThread.questions.size() > 0)
			{
            	long maxSeqId = loadThread.activity.getMaxSeqId(loadThread.questions);
    			loadThread.activity.saveMaxSeqId(maxSeqId);
    			BroadCastHelper.sendChangeMaxSeqIdBroadcast(loadThread.activity, maxSeqId);
			}
            
            // Called even when parsing gave null or an empty list.
            loadThread.activity.noDataStatus(loadThread.questions);
            
            // Passes true for a refresh and false for load-more.
            if (loadThread.minSeqId == 0)
    		{
            	loadThread.activity.refreshQuestionList(loadThread.questions, true);
    		}
    		else
    		{
    			loadThread.activity.refreshQuestionList(loadThread.questions, false);
    		}
    	}
		
		// Runs on failure too, so the matching refresh or load-more indicator always stops.
		if (loadThread.minSeqId == 0)
		{
			loadThread.activity.mListView.onRefreshComplete();
		}
		else
		{
			loadThread.activity.mListView.onLoadMoreComplete();
		}
	}

}
