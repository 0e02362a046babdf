/*
 * Posts a new topic through a fluent builder. The setters fill fields, and startRequestOfBG()
 * builds a Topic from title, content and boardId. A new thread then sends it as JSON through
 * CreatePostTopic and hands the result to HandleHttpRefreshUI.handle(), which runs the subclass
 * hook on that thread and shows the toast on the UI thread.
 */
package talmero.baobaowd.serverinterface;

import android.app.Activity;

import talmero.baobaowd.data.Topic;
import talmero.baobaowd.gson.GsonFactory;
import talmero.baobaowd.util.UserHelper;

import java.util.List;
import java.util.UUID;

/**
 * 发帖：设置好内容后startRequestOfBG()在后台用CreatePostTopic发出，结果交给HandleHttpRefreshUI。
 */
public class TopicSender
{
	private final Activity activity;
	private String content;
	private String title;
	private Long boardId;
	private Long userId;
	private String nickName;
	private List<String> imgs;

	private TopicSender(Activity activity)
	{
		this.activity = activity;
	}

	public static TopicSender create(Activity activity)
	{
		return new TopicSender(activity);
	}

	public TopicSender setContent(String content)
	{
		this.content = content;
		return this;
	}

	public TopicSender setTitle(String title)
	{
		this.title = title;
		return this;
	}

	public TopicSender setBoard(Long boardId)
	{
		this.boardId = boardId;
		return this;
	}

	public TopicSender setUserId(Long userId)
	{
		this.userId = userId;
		return this;
	}

	public TopicSender setNickName(String nickName)
	{
		this.nickName = nickName;
		return this;
	}

	/**
	 * 本地图片路径（这个发帖方式不上传图片）
	 */
	public TopicSender setImgs(List<String> imgs)
	{
		this.imgs = imgs;
		return this;
	}

	public void startRequestOfBG(final HandleHttpRefreshUI handler)
	{
		// The Topic is built on the calling thread, so later setTitle, setContent or setBoard
		// calls do not change a request that has already started. Each call gets a fresh random
		// UUID string.
		final Topic topic = new Topic(UUID.randomUUID().toString(), title, content, boardId, null, null, null, null);
		new Thread()
		{
			@Override
			public void run()
			{
				// userId and the token are read inside the thread when it runs, not when
				// startRequestOfBG() is called.
				CreatePostTopic request = new CreatePostTopic(userId, UserHelper.getUser().getToken(),
						GsonFactory.getGsonInstance().toJson(topic));
				// Calls postConnect() directly, so the topic is always POSTed. A null result,
				// meaning failure, still reaches the handler, which then shows the error toast.
				handler.handle(request.postConnect());
			}
		}.start();
	}
}
