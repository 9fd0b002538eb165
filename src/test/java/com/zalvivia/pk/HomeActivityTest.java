package com.zalvivia.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {

	// The app's start: the launcher's screen with its title bar, the saved bills
	// hidden, and the two forms it opens.
	@Test
	public void start() throws Exception {
		Activity home = launch().get();
		assertTrue(home instanceof HomeActivity);
		assertEquals(context.getString(R.string.app_name), text(home, R.id.title));
		for (int id : new int[] {R.id.textViewMyBill, R.id.btnMyZalviVia, R.id.btnMyMepcoBill}) {
			assertEquals(View.GONE, home.findViewById(id).getVisibility());
		}
		assertEquals(context.getString(R.string.label_lesco_bill), text(open(home, R.id.btnLesco, MainActivity.class), R.id.title));
		assertEquals(context.getString(R.string.label_mepco_bill), text(open(home, R.id.btnMepco, MepcoActivity.class), R.id.title));
	}

	// Coming back to Home after a form saved its flag shows that form's bill and the "my bill" text.
	@Test
	public void savedBillShowsOnRestart() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		prefs.edit().putBoolean("mepco", true).commit();
		Activity home = controller.pause().stop().restart().start().resume().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.btnMyMepcoBill).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.textViewMyBill).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.btnMyZalviVia).getVisibility());
	}

	// Offline, the forms still open with no toast; only the saved bills are refused.
	@Test
	public void savedBillNeedsNetwork() throws Exception {
		prefs.edit().putBoolean("lesco", true).commit();
		Activity home = launch().get();
		offline();
		open(home, R.id.btnLesco, MainActivity.class);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		refused(home, R.id.btnMyZalviVia, "No Internet Connection");
		refused(home, R.id.btnMyMepcoBill, "No Internet Connection");
	}

	// Each screen loads its banner, pauses it with the screen and resumes it again.
	@Test
	public void bannersFollowTheirScreens() {
		Intent bill = new Intent().putExtra("mepco_ref_num", "12345");
		Object[][] screens = {{HomeActivity.class, R.id.adViewHome}, {MainActivity.class, R.id.adViewLesco},
				{MepcoActivity.class, R.id.adViewMepco}, {WebViewActivity.class, R.id.adViewLescoWeb},
				{WebMepcoActivity.class, R.id.adViewWebMepco}};
		for (Object[] screen : screens) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class), bill).setup();
			AdView banner = controller.get().findViewById((Integer) screen[1]);
			assertNotNull(banner.request);
			controller.pause();
			assertTrue(banner.paused);
			controller.resume();
			assertTrue(!banner.paused);
		}
	}
}
