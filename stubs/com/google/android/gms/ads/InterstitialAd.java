// Stand-in for the ad service's interstitial: a loaded request makes it ready, and showing it
// shows nothing, so the ad is closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	// Loads an interstitial for this request.
	public void loadAd(AdRequest request) {
		ready = true;
	}

	public boolean isLoaded() {
		return ready;
	}

	// Shows the interstitial; it closes at once and tells its listener.
	public void show() {
		ready = false;
		listener.onAdClosed();
	}
}
