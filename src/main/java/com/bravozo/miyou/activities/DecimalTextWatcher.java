/*
 * Keeps one EditText in decimal form as the user types: at most two digits after the point, a 0
 * before a bare point, and no digit after a leading 0 unless a point follows.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class DecimalTextWatcher implements TextWatcher
{
	final GoodsPopActivity activity;

	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if (s.toString().contains("."))
		{
			// Decimals are length - 1 - index of the point, e.g. "3.456" gives 5 - 1 - 1 = 3, so
			// it is cut to "3.45" with the cursor at its end.
			if (s.length() - 1 - s.toString().indexOf(".") > 2)
			{
				s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
				inputField.setText(s);
				inputField.setSelection(s.length());
			}
		}
		if (s.toString().trim().substring(0).equals("."))
		{
			s = "0" + s;
			inputField.setText(s);
			inputField.setSelection(2);
		}

		// e.g. "05" is reset to "0" and the later digit dropped, while "0.5" passes because its
		// second character is the point.
		if (s.toString().startsWith("0") && s.toString().trim().length() > 1)
		{
			if (!s.toString().substring(1, 2).equals("."))
			{
				inputField.setText(s.subSequence(0, 1));
				inputField.setSelection(1);
				return;
			}
		}
	}

	DecimalTextWatcher(GoodsPopActivity activity, EditText inputField) {
		this.activity=activity;
		this.inputField=inputField;
	}

	private final  EditText inputField;
}
