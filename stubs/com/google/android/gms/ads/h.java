// Stand-in for the ad service's interstitial: a loaded request makes it ready, and showing it
// shows nothing, so the ad is closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

	private b_2 listener;
	private boolean ready;

	public h(Context context) {
	}

	// Sets the ad unit id.
	public void a(String adUnitId) {
	}

	public void a(b_2 listener) {
		this.listener = listener;
	}

	// Loads an interstitial for this request.
	public void a(d_2 request) {
		ready = true;
	}

	public boolean b() {
		return ready;
	}

	// Shows the interstitial; it closes at once and tells its listener.
	public void c() {
		ready = false;
		listener.a();
	}
}
