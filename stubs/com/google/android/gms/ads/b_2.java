// Stand-in for the ad service's listener: a() is called when an interstitial is closed.
package com.google.android.gms.ads;

public abstract class b_2 {

	public abstract void a();
}
