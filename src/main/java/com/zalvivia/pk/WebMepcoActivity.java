/*
 * Shows the bill page for the reference number passed in the "mepco_ref_num" extra inside a
 * WebView, with a title progress bar and a banner ad. The page client keeps navigation inside the
 * view and turns any link containing nErr=1 into a local error page plus a toast. After each page
 * finishes, the title is set to a fixed string. WebMepcoChromeClient reports load progress through
 * the activity field.
 */
package com.zalvivia.pk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WebMepcoActivity extends Activity {
	
	WebView webView;
	Bundle extras;
	/**
	 * Self-reference set in onCreate; WebMepcoChromeClient calls setProgress through it.
	 */
	Activity activity;
	String url;
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The progress feature is requested before setContentView so the title can show the value
		// the chrome client sets.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.activity_web_mepco);
		
		activity = this;		
		extras = getIntent().getExtras();
		
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebViewClient(new WebMepcoViewClient());
		webView.setWebChromeClient(new WebMepcoChromeClient(this));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		
		// The extra is appended as is; if it is missing, the text null is appended.
		url = "http://203.0.113.10:888/mepcobill/general/"+ extras.getString("mepco_ref_num");
		
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		
        adView = (AdView) findViewById(R.id.adViewWebMepco);
		adView.loadAd(new AdRequest.Builder().build());
		
		// Loading starts last, so the first page already uses the clients and settings above.
		webView.loadUrl(url);
	}  
	
private class WebMepcoViewClient extends WebViewClient {

		@Override
        public void onPageFinished(WebView view, String url) {
                // Each finished page resets the title to the same string.
                activity.setTitle(R.string.your_bill_mepco);
                super.onPageFinished(view, url);
        }       
        
        @Override
    	public boolean shouldOverrideUrlLoading(WebView view, String url){
    		// Any link containing nErr=1 is replaced by an inline error page instead of being
    		// followed.
    		if (url.contains("nErr=1")) {
    			view.loadDataWithBaseURL("", "<h1 style='color: red;'>Invalid Refrence Number</h1>", "text/html", "UTF-8", "");
    			Toast.makeText(getApplicationContext(), "Invalid Refrence Number" , Toast.LENGTH_LONG).show();
    		}else {
    			view.loadUrl(url);
    		}
    		// Returns true in both branches because each branch has already loaded something
    		// itself.
    		return true;
    	}	    
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}
}
