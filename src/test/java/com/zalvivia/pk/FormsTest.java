/*
 * Drives the LESCO and MEPCO forms opened from Home. A complete search must save each value to
 * default SharedPreferences, pass it as an extra to the bill screen and set the form's flag, which
 * Home reads to show saved bills. A refused search only toasts and sets no flag. Saved values must
 * come back with working clear buttons.
 */
package com.zalvivia.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormsTest extends AppTest {

	/**
	 * setText fires the field's TextWatchers, so typing here also updates its clear button.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	// Search passes through the interstitial that is ready, and its listener runs the search.
	@Test
	public void lescoSearch() throws Exception {
		Activity form = open(launch().get(), R.id.btnLesco, MainActivity.class);
		type(form, R.id.batch_num, "12");
		type(form, R.id.sub_div, "11");
		type(form, R.id.ref_num, "1234567");
		((Spinner) form.findViewById(R.id.spinner1)).setSelection(1);
		Activity bill = open(form, R.id.btn_search, WebViewActivity.class);
		// Spinner position 1 must yield "R"; each key names both the preference and the intent
		// extra.
		String[][] values = {{"batch_num", "12"}, {"sub_div", "11"}, {"lesco_ref_num", "1234567"}, {"ru", "R"}};
		for (String[] value : values) {
			assertEquals(value[1], prefs.getString(value[0], null));
			assertEquals(value[1], bill.getIntent().getStringExtra(value[0]));
		}
		// The flag is read with default false, so true proves the search wrote it.
		assertEquals(true, prefs.getBoolean("lesco", false));
	}

	@Test
	public void lescoSearchRefused() throws Exception {
		Activity form = open(launch().get(), R.id.btnLesco, MainActivity.class);
		type(form, R.id.batch_num, "12");
		type(form, R.id.ref_num, "1234567");
		// sub_div is left empty, so online the form refuses for the missing field.
		refused(form, R.id.btn_search, "Please fill all fields.");
		// Offline with sub_div still empty, the network toast is shown instead, so the connection
		// is checked before the fields.
		offline();
		refused(form, R.id.btn_search, "Internet Connection Not Found");
		// Neither refusal may write the flag.
		assertFalse(prefs.contains("lesco"));
	}

	// A saved value comes back with its clear button; clearing empties the field and hides the
	// button, and typing shows it again.
	static void checkClear(Activity form, int field, int button, String saved) {
		// The values were saved before launch, so the form must restore them when created.
		assertEquals(saved, text(form, field));
		View clear = form.findViewById(button);
		assertEquals(View.VISIBLE, clear.getVisibility());
		// After the click the field is empty, and its watcher, seeing length 0, hides the button.
		clear.performClick();
		assertEquals("", text(form, field));
		assertEquals(View.INVISIBLE, clear.getVisibility());
		// One character is enough, since any length above 0 shows the button.
		type(form, field, "7");
		assertEquals(View.VISIBLE, clear.getVisibility());
	}

	@Test
	public void lescoFormUpkeep() throws Exception {
		prefs.edit().putString("batch_num", "12").putString("sub_div", "11").putString("lesco_ref_num", "1234567").commit();
		Activity form = open(launch().get(), R.id.btnLesco, MainActivity.class);
		checkClear(form, R.id.batch_num, R.id.btn_clear_txt, "12");
		checkClear(form, R.id.sub_div, R.id.btn_clear_txt2, "11");
		checkClear(form, R.id.ref_num, R.id.btn_clear_txt3, "1234567");
	}

	@Test
	public void mepcoSearch() throws Exception {
		Activity form = open(launch().get(), R.id.btnMepco, MepcoActivity.class);
		type(form, R.id.ref_num, "12345");
		Activity bill = open(form, R.id.btn_search, WebMepcoActivity.class);
		assertEquals("12345", bill.getIntent().getStringExtra("mepco_ref_num"));
		assertEquals("12345", prefs.getString("mepco_ref_num", null));
		assertEquals(true, prefs.getBoolean("mepco", false));
	}

	@Test
	public void mepcoSearchRefused() throws Exception {
		Activity form = open(launch().get(), R.id.btnMepco, MepcoActivity.class);
		// Online with ref_num empty, the refusal is for the missing number; once it is typed and
		// the device is offline, it is for the network.
		refused(form, R.id.btn_search, "Please provide reference number.");
		type(form, R.id.ref_num, "12345");
		offline();
		refused(form, R.id.btn_search, "Internet Connection Not Found");
		assertFalse(prefs.contains("mepco"));
	}

	@Test
	public void mepcoFormUpkeep() throws Exception {
		prefs.edit().putString("mepco_ref_num", "12345").commit();
		// The MEPCO form uses the same ids, ref_num and btn_clear_txt3, as the LESCO reference
		// field.
		checkClear(open(launch().get(), R.id.btnMepco, MepcoActivity.class), R.id.ref_num, R.id.btn_clear_txt3, "12345");
	}
}
