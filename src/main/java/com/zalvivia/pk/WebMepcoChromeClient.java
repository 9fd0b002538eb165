/*
 * Forwards WebView load progress to the activity's window progress bar, scaling 0 to 100 onto the
 * window's 0 to 10000 range; e.g. 45 becomes 4500.
 */
package com.zalvivia.pk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebMepcoChromeClient extends WebChromeClient {
	final WebMepcoActivity webMepcoActivity;

	WebMepcoChromeClient(WebMepcoActivity webMepcoActivity) {
		this.webMepcoActivity = webMepcoActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		webMepcoActivity.activity.setProgress(progress * 100);
	}
}
