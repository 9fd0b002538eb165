package com.zalvivia.pk;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener{
    
	final HomeActivity homeActivity;

	HomeAdListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	// Reloads the interstitial and continues the pending action.
	@Override
    public void onAdClosed() {
    	homeActivity.requestAd();
    	// resumePendingBill unboxes pendingClickId, so a click must have stored it first.
    	homeActivity.resumePendingBill();
    }

}
