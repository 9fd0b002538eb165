package com.zalvivia.pk;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener{
    
	final MainActivity mainActivity;

	MainAdListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	// Reloads the interstitial and continues the pending search.
	@Override
    public void onAdClosed() {
    	mainActivity.requestAd();
    	// resumePendingSearch unboxes pendingClickId, so a search click must have stored it first.
    	mainActivity.resumePendingSearch();
    }

}
