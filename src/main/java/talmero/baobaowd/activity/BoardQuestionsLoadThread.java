/*
 * Fetches one batch of board questions off the main thread through GetBoardQuestions and stores
 * the ResultDTO in result. It then posts a BoardQuestionsResultRunnable, which reads result,
 * questions and minSeqId from this object to update the activity.
 */
package talmero.baobaowd.activity;

import android.os.Handler;

import talmero.baobaowd.data.Question;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetBoardQuestions;

import java.util.List;

final class BoardQuestionsLoadThread extends Thread
{

	final BoardQuestionsActivity activity;
	/**
	 * Bound to the looper of the constructing thread, which is where the result runnable runs.
	 */
	private Handler handler = new Handler();
	/**
	 * pageIndex, pageSize and lastId stay 0; minSeqId drives paging and is 0 for a refresh.
	 */
	private int pageIndex = 0;
	private int pageSize = 0;
	private long lastId = 0;
	long minSeqId;
	private long boardId;
	private String city;
	private int bbStatus;
	private String babyBirthday;
	ResultDTO result;
	List<Question> questions;
	
	public BoardQuestionsLoadThread(BoardQuestionsActivity activity, long minSeqId, long boardId, String city, int bbStatus, String babyBirthday)
	{
		super();
		this.activity = activity;
		this.minSeqId = minSeqId;
		this.boardId = boardId;
		this.city = city;
		this.bbStatus = bbStatus;
		this.babyBirthday = babyBirthday;
	}

	@Override
	public final void run()
	{
		GetBoardQuestions getBoardQuestions = new GetBoardQuestions(activity.mUser.getUid(), activity.mUser.getToken(), pageIndex, pageSize, lastId, minSeqId, boardId, city, bbStatus, babyBirthday);
		result = getBoardQuestions.getConnect();
		this.handler.post(new BoardQuestionsResultRunnable(this));
	}

}
