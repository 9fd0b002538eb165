package com.zalvivia.pk;

class MainAdListener extends com.google.android.gms.ads.b_2{
    
	final MainActivity mainActivity;

	MainAdListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	// Reloads the interstitial and continues the pending search.
	@Override
    public void a() {
    	mainActivity.requestAd();
    	// resumePendingSearch unboxes pendingClickId, so a search click must have stored it first.
    	mainActivity.resumePendingSearch();
    }

}
