/*
 * Single-field form for a bill lookup by reference number, prefilled from the "mepco_ref_num"
 * preference. Search uses the same network, interstitial and deferred-click flow as the other
 * form. A loaded ad is shown first with the click id kept in pendingClickId, and MepcoAdListener
 * later calls requestAd and then resumePendingSearch. submitSearch stores the number and the
 * "mepco" flag the home screen reads, then opens WebMepcoActivity with the number as an extra.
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MepcoActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Clear button for the single field, found by the btn_clear_txt3 id.
	 */
	Button clearButton;
	private EditText refNumField;
	private SharedPreferences prefs;
	private InterstitialAd interstitial;
	/**
	 * Id of the search click held while the interstitial shows; it is null until the first held
	 * click.
	 */
	private Integer pendingClickId;
	private AdView adView;
	
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	         = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
	}
	
	/**
	 * Queues a new interstitial load; MepcoAdListener calls it after each close.
	 */
	final void requestAd(){
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	// Continues the search that was held back while the interstitial was shown.
	final void resumePendingSearch(){
		// Only a held search id submits, and the field is read at close time.
		if(pendingClickId == R.id.btn_search) {
			submitSearch();
		}
	}
	
	private void submitSearch() {
		String refText = refNumField.getText().toString();
        
        // Only an exactly empty string is rejected; e.g. a single space passes and is saved.
        if (refText.equals("")) {
        	Toast.makeText(getApplicationContext(), "Please provide reference number." , Toast.LENGTH_LONG).show();
        } else {
        	SharedPreferences.Editor editor = prefs.edit();
            // Stores the number, then sets the flag that makes the home screen show its shortcut.
            editor.putString("mepco_ref_num", refNumField.getText().toString());
            editor.putBoolean("mepco", true);
            editor.apply();
			
			Intent myIntent = new Intent(this, WebMepcoActivity.class);
			myIntent.putExtra("mepco_ref_num", refText);
			startActivity(myIntent);
		}
	}
	
	@Override
	public void onClick(View v) { 

        	    // Search is gated first by the network and then by whether an interstitial is
        	    // ready.
        	    if (v.getId() ==R.id.btn_search) {
        	    	if(isNetworkAvailable()) {
        	    		if(interstitial.isLoaded()) {
        	    			// The id is stored before show() because submitSearch is deferred to
        	    			// the ad close callback.
        	    			pendingClickId = v.getId();
        	    			interstitial.show();
            			} else {
            				submitSearch();
            			}
            		} else {
                		Toast.makeText(getApplicationContext(), "Internet Connection Not Found" , Toast.LENGTH_LONG).show();
                	}
            	}
        	    // Empties the field only; the saved preference is left unchanged.
        	    if (v.getId() ==R.id.btn_clear_txt3) {
        	    	refNumField.setText("");
            	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The title feature is requested before setContentView and its layout is set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_mepco);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_titlebar);
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(R.string.label_mepco_bill);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial.setAdListener(new MepcoAdListener(this));
		requestAd();
        
        Button myButton = (Button) findViewById(R.id.btn_search);
        clearButton = (Button) findViewById(R.id.btn_clear_txt3);
        
        refNumField = (EditText) findViewById(R.id.ref_num);
        
        // The watcher is attached before the prefill below, so that setText call also reaches it.
        refNumField.addTextChangedListener(new MepcoRefWatcher(this));

        myButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        
        // An empty saved value is skipped, leaving the field as it was inflated.
        String refNum = prefs.getString("mepco_ref_num", "");
        if (!refNum.equals("")) {
        	refNumField.setText(refNum);
        }
        
        adView = (AdView) findViewById(R.id.adViewMepco);
        adView.loadAd(new AdRequest.Builder().build());
                
        refNumField.requestFocus();
	}

	@Override
	protected void onPause() {
		// Pauses banner ad work while the screen is not in front; onResume resumes it after
		// calling the superclass.
		adView.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}
	
}
