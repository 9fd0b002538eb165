/*
 * Home screen that opens two entry forms and, once those forms have saved their preferences, shows
 * shortcut buttons that reopen the matching bill pages. The "lesco" and "mepco" preference flags
 * decide which shortcuts are visible; onCreate reads them, and updateBillButtons reads them again
 * on onRestart. On a live network, a shortcut click first shows the interstitial if one is loaded
 * and stores the clicked view id in pendingClickId. When the ad closes, HomeAdListener calls
 * requestAd and then resumePendingBill, which opens the page. If no ad is loaded, the page opens
 * directly.
 */
package com.zalvivia.pk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class HomeActivity extends Activity implements View.OnClickListener{
	
	private SharedPreferences prefs;
	/**
	 * Cached copies of the "lesco" and "mepco" flags; both default to false when unset.
	 */
	private Boolean lescoEnabled;
	private Boolean mepcoEnabled;
	private Button zalviViaButton;
	private Button mepcoBillButton;
	private TextView billTextView;
	private AdView adView;
	private InterstitialAd interstitial;
	/**
	 * View id of a shortcut click held while the interstitial shows; it is null until the first
	 * such click and is only ever overwritten, never cleared.
	 */
	private Integer pendingClickId;
	
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	         = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // Only the presence of an active network is tested; its connected state is not consulted.
	    return activeNetworkInfo != null;
	}

	/**
	 * Starts loading a fresh interstitial; it runs once at creation and again after each close, so
	 * a later click can find one loaded.
	 */
	final void requestAd(){
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Re-reads both flags and reveals the matching views; it only ever sets VISIBLE, so a view
	 * once shown stays shown for this activity instance.
	 */
	private void updateBillButtons() {
		lescoEnabled = prefs.getBoolean("lesco", false);
		mepcoEnabled = prefs.getBoolean("mepco", false);
		
		if(lescoEnabled) {
			zalviViaButton.setVisibility(View.VISIBLE);		
		}
		if(mepcoEnabled) {
			mepcoBillButton.setVisibility(View.VISIBLE);
		}
		// The label appears when at least one flag is true; e.g. lesco true and mepco false shows
		// the label with only the first shortcut.
		if(lescoEnabled || mepcoEnabled) {
			billTextView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Rebuilds the request from the four saved strings; any key never saved is passed as an
	 * empty-string extra.
	 */
	private void openZalviVia() {
		Intent myIntent = new Intent(this, WebViewActivity.class);
		myIntent.putExtra("batch_num", prefs.getString("batch_num", ""));
		myIntent.putExtra("sub_div", prefs.getString("sub_div", ""));
		myIntent.putExtra("lesco_ref_num", prefs.getString("lesco_ref_num", ""));
		myIntent.putExtra("ru", prefs.getString("ru", ""));
		startActivity(myIntent);
	}
	
	/**
	 * Passes the saved reference string, or an empty string if none was stored.
	 */
	private void openMepcoBill() {
		Intent myIntent = new Intent(this, WebMepcoActivity.class);
		myIntent.putExtra("mepco_ref_num", prefs.getString("mepco_ref_num", ""));
		startActivity(myIntent);
	}
	
	// Continues the click that was held back while the interstitial was shown.
	final void resumePendingBill(){
		// Only the two shortcut ids open a page; any other held id does nothing.
		if(pendingClickId == R.id.btnMyZalviVia) {
			openZalviVia();
		}
		if(pendingClickId == R.id.btnMyMepcoBill) {
			openMepcoBill();
		}
	}
	
	@Override
	public void onClick(View v) { 

    	// The two form buttons open their screens whatever the network state.
    	if(v.getId() ==R.id.btnLesco) {    		
    		Intent myIntent = new Intent(this, MainActivity.class);
    		startActivity(myIntent);
    	}
    	if(v.getId() ==R.id.btnMepco) {    		
    		Intent myIntent = new Intent(this, MepcoActivity.class);
    		startActivity(myIntent);
    	}
    	
    	// The network check gates only the shortcut buttons; within it, a loaded ad is shown first
    	// and the page opens later.
    	if(isNetworkAvailable()) {
    		if (v.getId()==R.id.btnMyZalviVia) {
    			if(interstitial.isLoaded()) {
    				// The id is stored before show() because the page opens from the close
    				// callback, not here.
    				pendingClickId = v.getId();
    				interstitial.show();
    			} else {
    				openZalviVia();
    			}    			
    		}
    		if (v.getId()==R.id.btnMyMepcoBill) {
    			if(interstitial.isLoaded()) {
    				pendingClickId = v.getId();
    				interstitial.show();
    			} else {
    				openMepcoBill();
    			}    			    			 		    		
    		}
    	}
    	else if (v.getId()==R.id.btnMyZalviVia || v.getId()==R.id.btnMyMepcoBill) {
    		Toast.makeText(getApplicationContext(), "No Internet Connection" , Toast.LENGTH_LONG).show();
    	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The custom title feature is requested before setContentView and its layout is set after
		// it, the order the window API requires.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_home);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_titlebar);
				
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// The ad SDK is initialised before the first interstitial is built and loaded below.
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// The listener reloads the ad and continues the held click after each close.
		interstitial.setAdListener(new HomeAdListener(this));
		requestAd();
		
		lescoEnabled = prefs.getBoolean("lesco", false);
		mepcoEnabled = prefs.getBoolean("mepco", false);
		
		Button lescoButton = (Button) findViewById(R.id.btnLesco);
		Button mepcoButton = (Button) findViewById(R.id.btnMepco);
		
		zalviViaButton = (Button) findViewById(R.id.btnMyZalviVia);
		mepcoBillButton = (Button) findViewById(R.id.btnMyMepcoBill);
		
		billTextView = (TextView) findViewById(R.id.textViewMyBill);
		
		// Applies the same visibility rules as updateBillButtons to the freshly inflated views.
		if(lescoEnabled) {
			zalviViaButton.setVisibility(View.VISIBLE);		
		}
		if(mepcoEnabled) {
			mepcoBillButton.setVisibility(View.VISIBLE);
		}
		if(lescoEnabled || mepcoEnabled) {
			billTextView.setVisibility(View.VISIBLE);
		}
		
		lescoButton.setOnClickListener(this);
		mepcoButton.setOnClickListener(this);

		zalviViaButton.setOnClickListener(this);
		mepcoBillButton.setOnClickListener(this);
        
        adView = (AdView) findViewById(R.id.adViewHome);
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onPause() {
		// Pauses banner ad work while the screen is not in front; onResume resumes it after
		// calling the superclass.
		adView.pause();
		super.onPause();
	}
	
	@Override
	protected void onRestart() {
		// Runs on return from a stopped state, e.g. after a form has just saved its flag, so the
		// new shortcut appears without recreating the screen.
		updateBillButtons();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}
}
