// Stand-in for the ad service's banner view: it shows nothing and fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	// What the screen last asked of the banner.
	public d_2 request;
	public boolean paused;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Loads the banner for this request.
	public void a(d_2 request) {
		this.request = request;
	}

	// Pauses the banner.
	public void b() {
		paused = true;
	}

	// Resumes the banner.
	public void c() {
		paused = false;
	}
}
