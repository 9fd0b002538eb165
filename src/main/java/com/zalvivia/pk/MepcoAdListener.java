package com.zalvivia.pk;

import com.google.android.gms.ads.AdListener;

class MepcoAdListener extends AdListener{
    
	final MepcoActivity mepcoActivity;

	MepcoAdListener(MepcoActivity mepcoActivity) {
		this.mepcoActivity = mepcoActivity;
	}

	// Reloads the interstitial and continues the pending search.
	@Override
    public void onAdClosed() {
    	mepcoActivity.requestAd();
    	// resumePendingSearch unboxes pendingClickId, so a search click must have stored it first.
    	mepcoActivity.resumePendingSearch();
    }

}
