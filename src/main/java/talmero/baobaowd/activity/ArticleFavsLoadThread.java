/*
 * Fetches favourite articles on a worker thread, then posts an ArticleListLoadRunnable built from
 * this thread to the Handler. The caller supplies the activity, the minSeqId and whether this is a
 * refresh.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Article;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetFavArticles;

import java.util.List;

final class ArticleFavsLoadThread extends Thread {
	boolean isRefresh;
	ResultDTO result;
	List<Article> articles;
	
	final ArticleFavsActivity activity;
	/**
	 * Created with the thread object, so it binds to the constructing thread's Looper. The
	 * constructor must therefore run on a thread that has one, such as the UI thread.
	 */
	private Handler handler = new Handler();
	private int pageIndex = 0;
	private int pageSize = 0;
	private long maxSeqId = 0;
	private long minSeqId = 0;
	
	public ArticleFavsLoadThread(ArticleFavsActivity activity, long minSeqId, boolean isRefresh) {
		super();
		this.activity = activity;
		this.minSeqId = minSeqId;
		this.isRefresh = isRefresh;
	}

	@Override
	public void run() {
		// Runs off the UI thread with the user's uid and token and the other user's uid. Only
		// minSeqId comes from the caller; page index, page size and maxSeqId go as zero.
		result = new GetFavArticles(activity.mUser.getUid(), activity.mUser.getToken(), pageIndex, pageSize, maxSeqId, minSeqId,activity.mOtherUser.getUid()).getConnect();
		handler.post(new ArticleListLoadRunnable(ArticleFavsLoadThread.this));
	}	
}
