/*
 * Shows an article in a WebView and toggles its favourite state. showArticle sets mArticle, which
 * fav() later reads. Both background requests post their UI updates through mHandler, which
 * belongs to the main thread.
 */
package talmero.baobaowd.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import talmero.baobaowd.R;
import talmero.baobaowd.activitybase.BaseActivity;
import talmero.baobaowd.data.Article;
import talmero.baobaowd.data.User;
import talmero.baobaowd.dto.ResultDTO;
import talmero.baobaowd.gson.GsonHelper;
import talmero.baobaowd.serverinterface.CancelFavArticle;
import talmero.baobaowd.serverinterface.FavArticle;
import talmero.baobaowd.serverinterface.GetTodayArticle;
import talmero.baobaowd.util.BroadCastHelper;
import talmero.baobaowd.util.UserHelper;

/**
 * 文章详情：显示 "article" 的标题和正文；从今日文章通知进入（"from"=notify）时先取今日文章。
 * 收藏按钮收藏或取消收藏，成功后发 "cancelfavarticle" 广播让列表跟着改。
 */
public class KnowledgeDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView mTitleTv;
	private WebView mWebView;
	private ImageView mFavIv;
	private Article mArticle;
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
		mFavIv = (ImageView) findViewById(R.id.fav_iv);
		mFavIv.setOnClickListener(this);
	}

	@Override
	public void initData() {
		super.initData();
		// An article passed in the intent takes priority. Only when it is absent does the notify
		// path fetch today's article over the network.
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
							// On a failed or empty response nothing is shown, and mArticle stays
							// null, so the favourite button does nothing.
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
		MobclickAgent.onPageStart("文章详情");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("文章详情");
	}

	@Override
	public void onClick(View v) {
		if (v == mFavIv) {
			// Taps before an article is loaded are ignored.
			if (mArticle != null) {
				fav();
			}
			return;
		}
		// Every other registered view, which here means only the back button, closes the screen.
		finish();
	}

	/** 收藏或取消收藏当前文章 */
	private void fav() {
		// Captured once, so a later showArticle call cannot change which article this request
		// updates.
		final Article article = mArticle;
		// Decides the direction from the current flag. null or 0 means add to favourites, and 1
		// means remove.
		final boolean fav = article.getIsFav() == null || article.getIsFav() != 1;
		final User user = UserHelper.getUser();
		// Kept disabled until the response arrives, which blocks overlapping requests. It is
		// re-enabled on both success and failure.
		mFavIv.setEnabled(false);
		new Thread() {
			@Override
			public void run() {
				final ResultDTO result = fav ? new FavArticle(user.getUid(), user.getToken(), article.getArticleId()).postConnect()
						: new CancelFavArticle(user.getUid(), user.getToken(), article.getArticleId()).postConnect();
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mFavIv.setEnabled(true);
						if (result != null && result.getCode().equals("0")) {
							// The flag is updated locally only after the server confirms the
							// change, so the icon never shows an unsaved state.
							article.setIsFav((byte) (fav ? 1 : 0));
							showFav(article);
							if (fav) {
								BroadCastHelper.sendFavArticleBroadcast(KnowledgeDetailActivity.this, article.getArticleId());
							} else {
								BroadCastHelper.sendCancelFavArticleBroadcast(KnowledgeDetailActivity.this, article.getArticleId());
							}
							Toast.makeText(KnowledgeDetailActivity.this, fav ? R.string.favsuccess : R.string.cancelfavsuccess,
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(KnowledgeDetailActivity.this, fav ? R.string.favfailed : R.string.cancelfavfailed,
									Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}.start();
	}

	private void showFav(Article article) {
		// Only a flag of exactly 1 shows the selected icon. null counts as not favourited.
		mFavIv.setImageResource(article.getIsFav() != null && article.getIsFav() == 1 ? R.drawable.knowledge_favselected
				: R.drawable.knowledge_fav);
	}

	/** 有正文时显示正文，否则打开文章链接 */
	private void showArticle(Article article) {
		mArticle = article;
		showFav(article);
		mTitleTv.setText(article.getTitle());
		// Inline HTML content is preferred. The URL is used only when there is no content. If both
		// are empty, the WebView keeps whatever it showed before.
		if (!TextUtils.isEmpty(article.getContent())) {
			// A null base URL means relative links inside the content have no base to resolve
			// against.
			mWebView.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
		} else if (!TextUtils.isEmpty(article.getUrl())) {
			mWebView.loadUrl(article.getUrl());
		}
	}
}
