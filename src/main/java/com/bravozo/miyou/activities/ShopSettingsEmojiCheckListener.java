package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.EditText;

import com.bravozo.miyou.utils.InputValidator;
import com.bravozo.miyou.views.ToastHelper;

/**
 * Text containing emoji is rejected with a toast. Any other text goes unchanged, with fieldType,
 * to updateShopInfo.
 */
class ShopSettingsEmojiCheckListener implements View.OnClickListener
{
	final ShopSettingsActivity activity;
	private final EditText input;
	private final int fieldType;

	ShopSettingsEmojiCheckListener(ShopSettingsActivity activity, EditText input, int fieldType) {
		this.activity = activity;
		this.input = input;
		this.fieldType = fieldType;
	}

	@Override
	public void onClick(View v) {
		if (InputValidator.containsEmoji(input.getText().toString())) {
			ToastHelper.getInstance().show(activity, "暂不支持Emoji表情哦~");
		} else {
			activity.updateShopInfo(input.getText().toString(), fieldType);
		}
	}
}
