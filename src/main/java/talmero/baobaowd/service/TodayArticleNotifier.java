package talmero.baobaowd.service;

import android.content.Intent;

import talmero.baobaowd.R;
import talmero.baobaowd.activity.KnowledgeDetailActivity;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.util.NotificationHelper;

final class TodayArticleNotifier implements Runnable {
	final TodayArticleThread task;
	
	TodayArticleNotifier(TodayArticleThread todayArticleThread) {
		task = todayArticleThread;
	}

	public void run() {
		if (task.result != null && task.result.getCode().equals("0")) {
			Article myArticle = null;
			if (task.result.getResult() != null && !task.result.getResult().equals("")) {
				myArticle = GsonHelper.gsonToObj(task.result.getResult(), Article.class);
			}
			if (myArticle != null) {
				Intent intent = new Intent();
				intent.setClass(task.context, KnowledgeDetailActivity.class);
				intent.putExtra("from", "notify");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				NotificationHelper.showNotifyById(
						task.context,
						task.context.getString(R.string.read_today) 
						+ myArticle.getTitle(), intent, 
						NotificationHelper.KNOWLEDGETOPICID++);
			}
		}
	}
}
