/*
 * Restricts an EditText to decimal input with the same three steps as DecimalTextWatcher: cut to
 * two decimals, put 0 before a bare point, and reduce a leading 0 followed by a digit to just 0.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class GoodsPopRatioInputWatcher implements TextWatcher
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
			// e.g. "1.234" has 5 - 1 - 1 = 3 decimals, so it is rewritten to "1.23" and the cursor
			// moved to its end.
			if (s.length() - 1 - s.toString().indexOf(".") > 2)
			{
				s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
				inputField.setText(s);
				inputField.setSelection(s.length());
			}
		}
		// A lone "." becomes "0." with the cursor after the point at index 2.
		if (s.toString().trim().substring(0).equals("."))
		{
			s = "0" + s;
			inputField.setText(s);
			inputField.setSelection(2);
		}

		if (s.toString().startsWith("0") && s.toString().trim().length() > 1)
		{
			if (!s.toString().substring(1, 2).equals("."))
			{
				// Only the first character is kept, e.g. "07" becomes "0".
				inputField.setText(s.subSequence(0, 1));
				inputField.setSelection(1);
				return;
			}
		}
	}

	GoodsPopRatioInputWatcher(GoodsPopActivity activity, EditText inputField) {
		this.activity=activity;
		this.inputField=inputField;
	}

	private final  EditText inputField;
}
