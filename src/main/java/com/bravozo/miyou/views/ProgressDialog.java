package com.bravozo.miyou.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bravozo.miyou.R;

/**
 * A dialog with a title, a horizontal progress bar, a message and a cancel button (layout
 * view_progressdialog). The caller fills the views it gets from the getters.
 */
public class ProgressDialog extends Dialog {

	public ProgressDialog(Context context) {
		super(context, R.style.AlertDialogStyle);
		setContentView(R.layout.view_progressdialog);
	}

	public View getTitleView() {
		return findViewById(R.id.view_update_title);
	}

	public View getMessageView() {
		return findViewById(R.id.view_progress_message_tv);
	}

	public View getProgressBar() {
		return findViewById(R.id.view_update_progress);
	}

	public void setCancelButtonListener(View.OnClickListener listener) {
		findViewById(R.id.view_update_btn).setOnClickListener(listener);
	}
}
