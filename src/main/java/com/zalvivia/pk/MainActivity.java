/*
 * Entry form for a bill lookup that needs batch, sub-division and reference fields plus a unit
 * chosen from a spinner. onCreate prefills the text fields from shared preferences, so the last
 * successful search reappears. On a live network, pressing search shows the interstitial if one is
 * loaded and records the click; MainAdListener later calls requestAd and then resumePendingSearch.
 * If no ad is loaded, submitSearch runs at once. submitSearch validates the fields, stores them
 * along with the "lesco" flag the home screen reads, then opens WebViewActivity with the same
 * values as extras.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Package-private clear buttons; in onClick each one blanks one text field.
	 */
	Button clearBatchButton, clearSubDivButton, clearRefButton;
	private EditText batchNumField, subDivField, refNumField;
	private Spinner unitSpinner;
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
	 * Queues a new interstitial load; MainAdListener calls it after each close.
	 */
	final void requestAd(){
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	// Continues the search that was held back while the interstitial was shown.
	final void resumePendingSearch(){
		// Runs after the ad closes, so the fields are read as they are then, not as they were at
		// the click.
		if(pendingClickId == R.id.btn_search) {
			submitSearch();
		}
	}
	
	private void submitSearch() {
		String batchNumText = batchNumField.getText().toString();
        String subDivText = subDivField.getText().toString();
        String refText = refNumField.getText().toString();
        // String.valueOf turns a null selection into the text "null" rather than throwing.
        String ruText = String.valueOf(unitSpinner.getSelectedItem());
        
        // All three text fields must be non-empty, and the spinner value is not checked; e.g.
        // batch "12", empty sub-division and ref "34" fails, shows the toast and saves nothing.
        if (!batchNumText.equals("") && !refText.equals("") && !subDivText.equals("")) {
            // Values are saved before launching, so both the home shortcut and this form's prefill
            // see them; apply writes asynchronously.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("batch_num", batchNumText);
            editor.putString("sub_div", subDivText);
            editor.putString("lesco_ref_num", refText);
            editor.putString("ru", ruText);
            // Sets the flag that makes the home screen show its shortcut.
            editor.putBoolean("lesco", true);
            editor.apply();
			
			// The extras carry the typed values directly rather than re-reading the preferences.
			Intent myIntent = new Intent(this, WebViewActivity.class);
			myIntent.putExtra("batch_num", batchNumText);
			myIntent.putExtra("sub_div", subDivText);
			myIntent.putExtra("lesco_ref_num", refText);
			myIntent.putExtra("ru", ruText);
			startActivity(myIntent);
		}else{
			Toast.makeText(getApplicationContext(), "Please fill all fields." , Toast.LENGTH_LONG).show();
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
            		}else {
                		Toast.makeText(getApplicationContext(), "Internet Connection Not Found" , Toast.LENGTH_LONG).show();
                	}
            	}
        	    // Each clear button empties only its own field; stored preferences are left
        	    // unchanged.
        	    if (v.getId() ==R.id.btn_clear_txt) {
        	    	batchNumField.setText("");
            	}
        	    if (v.getId() ==R.id.btn_clear_txt2) {
        	    	subDivField.setText("");
            	}
        	    if (v.getId() ==R.id.btn_clear_txt3) {
        	    	refNumField.setText("");
            	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The title feature is requested before setContentView and its layout is set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_titlebar);
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(R.string.label_lesco_bill);
				
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// The listener reloads the ad and continues the held search after each close.
		interstitial.setAdListener(new MainAdListener(this));
		requestAd();
        
        Button myButton = (Button) findViewById(R.id.btn_search);
        clearBatchButton = (Button) findViewById(R.id.btn_clear_txt);
        clearSubDivButton = (Button) findViewById(R.id.btn_clear_txt2);
        clearRefButton = (Button) findViewById(R.id.btn_clear_txt3);
        
        batchNumField = (EditText) findViewById(R.id.batch_num);
        subDivField = (EditText) findViewById(R.id.sub_div);
        refNumField = (EditText) findViewById(R.id.ref_num);

        unitSpinner = (Spinner) findViewById(R.id.spinner1);
        
        // The watchers are attached before the prefill below, so those setText calls also reach
        // them.
        batchNumField.addTextChangedListener(new BatchNumWatcher(this));
        subDivField.addTextChangedListener(new SubDivWatcher(this));
        refNumField.addTextChangedListener(new RefNumWatcher(this));

        myButton.setOnClickListener(this);
        clearBatchButton.setOnClickListener(this);
        clearSubDivButton.setOnClickListener(this);
        clearRefButton.setOnClickListener(this);
        
        // Empty saved values are skipped, leaving each field as it was inflated.
        String batchNum = prefs.getString("batch_num", "");
        if (!batchNum.equals("")) {
        	batchNumField.setText(batchNum);
        }
        String subDiv = prefs.getString("sub_div", "");
        if (!subDiv.equals("")) {
        	subDivField.setText(subDiv);
        }
        String refNum = prefs.getString("lesco_ref_num", "");
        if (!refNum.equals("")) {
        	refNumField.setText(refNum);
        }
        
        adView = (AdView) findViewById(R.id.adViewLesco);
        adView.loadAd(new AdRequest.Builder().build());
        
        batchNumField.requestFocus();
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
