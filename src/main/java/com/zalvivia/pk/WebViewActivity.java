/*
 * Shows a bill page built from four extras (batch number, sub-division, reference number and unit)
 * inside a WebView, with a title progress bar and a banner ad. The title is set once at creation.
 * Navigation stays inside the view, and links containing nErr=1 are replaced by a local error page
 * plus a toast. WebViewChromeClient drives the progress bar through the activity field.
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

public class WebViewActivity extends Activity {
	
	WebView webView;
	Bundle extras;
	Activity activity;
	String url;
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The progress feature is requested before setContentView so the title can show the value
		// the chrome client sets.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.activity_web_view);
		
		activity = this;
		
		activity.setTitle(R.string.your_bill_lesco);
		
		extras = getIntent().getExtras();
		
		webView = (WebView) findViewById(R.id.webView1);
		
		webView.setWebViewClient(new WebViewPageClient()); 
		webView.setWebChromeClient(new WebViewChromeClient(this));
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		
		// Values are concatenated without URL encoding; e.g. batch 12, sub-division 34, ref 567
		// and unit U produce BatchNo=12&SubDiv=34&RefNo=567&RU=U, and any missing extra becomes
		// the text null.
		url = "http://203.0.113.20/Default.aspx?BatchNo=" + extras.getString("batch_num") +
				"&SubDiv=" + extras.getString("sub_div") +
				"&RefNo=" + extras.getString("lesco_ref_num") +
				"&RU=" + extras.getString("ru");
		
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		
        adView = (AdView) findViewById(R.id.adViewLescoWeb);
		adView.loadAd(new AdRequest.Builder().build());
		
		// Loading starts last, so the first page already uses the clients and settings above.
		webView.loadUrl(url);
	}
	
	private class WebViewPageClient extends WebViewClient {
		    
	        
	        @Override
	        public void onPageFinished(WebView view, String url) {
	                // Only defers to the superclass; the title was fixed in onCreate.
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
