package com.zalvivia.pk;

class MepcoAdListener extends com.google.android.gms.ads.b_2{
    
	final MepcoActivity mepcoActivity;

	MepcoAdListener(MepcoActivity mepcoActivity) {
		this.mepcoActivity = mepcoActivity;
	}

	// Reloads the interstitial and continues the pending search.
	@Override
    public void a() {
    	mepcoActivity.requestAd();
    	// resumePendingSearch unboxes pendingClickId, so a search click must have stored it first.
    	mepcoActivity.resumePendingSearch();
    }

}
