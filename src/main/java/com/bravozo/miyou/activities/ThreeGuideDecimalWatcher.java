/*
 * Keeps a decimal input to at most two fractional digits, turns a lone "." into "0.", and drops
 * the digits after a leading 0 that is not followed by a point.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class ThreeGuideDecimalWatcher implements TextWatcher
{
	final ThreeGuideActivity activity;
	private final EditText input;

	ThreeGuideDecimalWatcher(ThreeGuideActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.toString().contains(".")) {
			// The digits after the point number length - 1 - index, so for "3.456" that is 5 - 1 -
			// 1 = 3, and the text is cut to "3.45".
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 3);
				// setText fires this watcher again with the shortened text.
				input.setText(s);
				input.setSelection(s.length());
			}
		}

		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			input.setText(s);
			input.setSelection(2);
		}

		if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
			// "05" becomes "0", while "0.5" is kept.
			if (!s.toString().substring(1, 2).equals(".")) {
				input.setText(s.subSequence(0, 1));
				input.setSelection(1);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
