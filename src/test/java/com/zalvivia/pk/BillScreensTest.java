/*
 * Checks the two bill screens reached from Home's saved-bill buttons. It covers the URL each
 * builds from saved preferences, the MEPCO title set only when its page finishes, and, on both
 * screens, how progress and links are handled.
 */
package com.zalvivia.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BillScreensTest extends AppTest {

	// A saved bill, opened from Home through the interstitial and its listener.
	Activity savedBill(int button, Class<? extends Activity> type) throws Exception {
		// Values are stored with commit() before launch, so they are on disk when Home and the
		// bill screen read them.
		prefs.edit().putString("batch_num", "12").putString("sub_div", "11").putString("lesco_ref_num", "1234567")
				.putString("ru", "U").putString("mepco_ref_num", "12345").commit();
		return open(launch().get(), button, type);
	}

	@Test
	public void lescoBill() throws Exception {
		Activity bill = savedBill(R.id.btnMyZalviVia, WebViewActivity.class);
		assertEquals(context.getString(R.string.your_bill_lesco), bill.getTitle().toString());
		// Each saved value becomes one query parameter: batch_num to BatchNo, sub_div to SubDiv,
		// lesco_ref_num to RefNo, ru to RU.
		assertEquals("http://203.0.113.20/Default.aspx?BatchNo=12&SubDiv=11&RefNo=1234567&RU=U",
				shadowOf((WebView) bill.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void mepcoBillTitledWhenFinished() throws Exception {
		Activity bill = savedBill(R.id.btnMyMepcoBill, WebMepcoActivity.class);
		WebView webView = bill.findViewById(R.id.webView1);
		String url = shadowOf(webView).getLastLoadedUrl();
		assertEquals("http://203.0.113.10:888/mepcobill/general/12345", url);
		String title = context.getString(R.string.your_bill_mepco);
		// The title must not yet be the bill title, proving that the finish callback sets it.
		assertTrue(!title.equals(bill.getTitle().toString()));
		// Robolectric loads no page, so the client's callback is called by hand.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
		assertEquals(title, bill.getTitle().toString());
	}

	// Both bill screens: page progress fills the window's bar, a link with nErr=1 gives the local
	// error page and toast, and any other link loads in the same WebView.
	@Test
	public void progressAndLinks() throws Exception {
		for (Activity bill : new Activity[] {savedBill(R.id.btnMyZalviVia, WebViewActivity.class),
				savedBill(R.id.btnMyMepcoBill, WebMepcoActivity.class)}) {
			WebView webView = bill.findViewById(R.id.webView1);
			ShadowWebView shadow = shadowOf(webView);
			shadow.getWebChromeClient().onProgressChanged(webView, 50);
			// The feature progress bar sits in the window's decor view under the framework id, not
			// in the app layout.
			ProgressBar bar = bill.getWindow().getDecorView().findViewById(Resources.getSystem().getIdentifier("progress_horizontal", "id", "android"));
			// Progress arrives as 0 to 100 but the window bar runs to 10000, so 50 must become 50
			// * 100 = 5000.
			assertEquals(5000, bar.getProgress());

			// Returning true means the client handled the link itself; for nErr=1 it loads local
			// HTML through loadDataWithBaseURL.
			assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://bill.test/?nErr=1"));
			assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("Invalid Refrence Number"));
			assertEquals("Invalid Refrence Number", ShadowToast.getTextOfLatestToast());
			// nErr=0 is not the error case, so the link is loaded into this same WebView.
			assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://bill.test/?nErr=0"));
			assertEquals("http://bill.test/?nErr=0", shadow.getLastLoadedUrl());
		}
	}
}
