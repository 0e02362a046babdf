package talmero.baobaowd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.umeng.analytics.a_2;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.GetTodayArticle;
import talmero.baobaowd.util.UserHelper;

/**
 * 文章详情：显示 "article" 的标题和正文；从今日文章通知进入（"from"=notify）时先取今日文章。
 */
public class KnowledgeDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView mTitleTv;
	private WebView mWebView;
	private final Handler mHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTemplate().doInActivity(this, R.layout.knowledgedetailactivity);
	}

	@Override
	public void findView() {
		super.findView();
		findViewById(R.id.activity_back_bt).setOnClickListener(this);
		mTitleTv = (TextView) findViewById(R.id.activity_title_tv);
		mWebView = (WebView) findViewById(R.id.webview);
	}

	@Override
	public void initData() {
		super.initData();
		Article article = getIntent().getParcelableExtra("article");
		if (article != null) {
			showArticle(article);
		} else if ("notify".equals(getIntent().getStringExtra("from"))) {
			final User user = UserHelper.getUser();
			new Thread() {
				@Override
				public void run() {
					final ResultDTO result = new GetTodayArticle(KnowledgeDetailActivity.this, user.getUid(),
							user.getToken()).getConnect();
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							if (result != null && result.getCode().equals("0")) {
								Article today = GsonHelper.gsonToObj(result.getResult(), Article.class);
								if (today != null) {
									showArticle(today);
								}
							}
						}
					});
				}
			}.start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		a_2.a("文章详情");
	}

	@Override
	public void onPause() {
		super.onPause();
		a_2.b("文章详情");
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/** 有正文时显示正文，否则打开文章链接 */
	private void showArticle(Article article) {
		mTitleTv.setText(article.getTitle());
		if (!TextUtils.isEmpty(article.getContent())) {
			mWebView.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
		} else if (!TextUtils.isEmpty(article.getUrl())) {
			mWebView.loadUrl(article.getUrl());
		}
	}
}
