/*
 * Keeps a price field in decimal form as the user types by rewriting the EditText whenever the
 * text breaks one of three rules, then placing the cursor at the end of the kept text.
 */
package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PriceInputWatcher implements TextWatcher {
	final GoodsActivity activity;

	private final EditText editText;

	PriceInputWatcher(GoodsActivity goodsActivity, EditText editText) {
		this.activity = goodsActivity;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// 判断小数点后只能输入两位
		if (s.toString().contains(".")) {
			// For example, "1.234" has three digits after the dot, so it is cut to "1.23"; setText
			// re-enters this watcher, and the shorter text passes.
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
				editText.setText(s);
				editText.setSelection(s.length());
			}
		}
		// 以点开头时在前面补0
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			editText.setText(s);
			editText.setSelection(2);
		}
		// 如果第一个数字为0，第二个不为点，就不允许输入
		if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
			// For example, "05" is cut back to "0", while "0.5" passes unchanged.
			if (!s.toString().substring(1, 2).equals(".")) {
				editText.setText(s.subSequence(0, 1));
				editText.setSelection(1);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
