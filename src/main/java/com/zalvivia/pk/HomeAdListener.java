package com.zalvivia.pk;

class HomeAdListener extends com.google.android.gms.ads.b_2{
    
	final HomeActivity homeActivity;

	HomeAdListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	// Reloads the interstitial and continues the pending action.
	@Override
    public void a() {
    	homeActivity.requestAd();
    	// resumePendingBill unboxes pendingClickId, so a click must have stored it first.
    	homeActivity.resumePendingBill();
    }

}
