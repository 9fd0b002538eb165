/*
 * Keeps MainActivity's sub-division clear button in step with the watched text by reading
 * clearSubDivButton from the activity given at construction; the other two callbacks do nothing.
 */
package com.zalvivia.pk;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SubDivWatcher implements TextWatcher {

	final MainActivity mainActivity;

	SubDivWatcher(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	// Shows the clear button while the field holds text.
	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE rather than GONE keeps the button's space in the layout; an empty field, as
		// after clearing, hides it.
		mainActivity.clearSubDivButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
