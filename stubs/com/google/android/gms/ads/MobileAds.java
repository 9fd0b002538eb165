// Stand-in for the ad service's entry point: it starts nothing, as no ad is fetched here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	// Initialises the ad service for this app id.
	public static void initialize(Context context, String appId) {
	}
}
