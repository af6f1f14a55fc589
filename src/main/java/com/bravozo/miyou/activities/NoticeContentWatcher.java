package com.bravozo.miyou.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听公告内容的输入: shows the text being typed in the notice view above the input.
 */
class NoticeContentWatcher implements TextWatcher {

	final NoticeSettingsActivity activity;

	NoticeContentWatcher(NoticeSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.contentsTv.setText(s.toString());
	}
}
