package talmero.baobaowd.service;

import android.content.Context;
import android.os.Handler;

import talmero.baobaowd.application.BaoBaoWDApplication;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.serverinterface.GetTodayArticle;
import talmero.baobaowd.util.UserHelper;

/*package*/
final class TodayArticleThread extends Thread {
	ResultDTO result;
	Context context;
	private User user;
	private Handler handler;

	public TodayArticleThread(Context context) {
		super();
		this.context = context;
		user = UserHelper.getUser();
		handler = ((BaoBaoWDApplication) context.getApplicationContext()).getHandler();
	}

	public void run() {
		if (user != null) {
			GetTodayArticle task = new GetTodayArticle(context, user.getUid(), user.getToken());
			result = task.getConnect();
			if (handler != null)
				handler.post(new TodayArticleNotifier(this));
		}
	}
}
