/*
 * Reports WebView load progress to the WebViewActivity window progress bar, multiplying 0 to 100
 * by 100 to fit its 0 to 10000 scale, so 30 shows as 3000.
 */
package com.zalvivia.pk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
	final WebViewActivity webViewActivity;

	WebViewChromeClient(WebViewActivity webViewActivity) {
		this.webViewActivity = webViewActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		webViewActivity.activity.setProgress(progress * 100);
	}
}
