/*
 * WebView client for WebHtmlActivity. Its only override, shouldOverrideUrlLoading, returns the
 * base WebViewClient result, so URL loading follows the platform default.
 */
package talmero.baobaowd.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebHtmlViewClient extends WebViewClient {
	final WebHtmlActivity activity;

	WebHtmlViewClient(WebHtmlActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
