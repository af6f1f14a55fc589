package com.bravozo.miyou.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;

/**
 * An iOS-style input dialog: optional title and message, a text field, one or two buttons. Call
 * builder() first; each setter returns this dialog so calls can be chained, and show() puts it on
 * screen. A button click runs its listener, then dismisses the dialog.
 */
public class IOSEditDialog {

	private Context context;
	private Dialog dialog;
	private TextView titleText;
	private TextView msgText;
	private EditText editText;
	private Button negButton;
	private Button posButton;
	private ImageView lineImage;
	private boolean showPosButton = false;
	private boolean showNegButton = false;

	public IOSEditDialog(Context context) {
		this.context = context;
	}

	public IOSEditDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_editdialog, null);
		titleText = (TextView) view.findViewById(R.id.txt_title);
		msgText = (TextView) view.findViewById(R.id.txt_msg);
		editText = (EditText) view.findViewById(R.id.edit_input);
		negButton = (Button) view.findViewById(R.id.btn_neg);
		posButton = (Button) view.findViewById(R.id.btn_pos);
		lineImage = (ImageView) view.findViewById(R.id.img_line);

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
		dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public IOSEditDialog setTitle(String title) {
		titleText.setText(title);
		titleText.setVisibility(View.VISIBLE);
		return this;
	}

	public IOSEditDialog setMsg(String msg) {
		msgText.setText(msg);
		msgText.setVisibility(View.VISIBLE);
		return this;
	}

	public EditText getEditText() {
		return editText;
	}

	/** The text shows as the input field's hint. */
	public IOSEditDialog setHint(String hint) {
		editText.setHint(hint);
		return this;
	}

	public IOSEditDialog setPositiveButton(String text, View.OnClickListener listener) {
		showPosButton = true;
		posButton.setText(text);
		posButton.setOnClickListener(IOSAlertDialog.thenDismiss(dialog, listener));
		return this;
	}

	public IOSEditDialog setNegativeButton(String text, View.OnClickListener listener) {
		showNegButton = true;
		negButton.setText(text);
		negButton.setOnClickListener(IOSAlertDialog.thenDismiss(dialog, listener));
		return this;
	}

	public void show() {
		// A dialog given no button still gets one "确定" that closes it.
		if (!showPosButton && !showNegButton) {
			setPositiveButton("确定", null);
		}
		posButton.setVisibility(showPosButton ? View.VISIBLE : View.GONE);
		negButton.setVisibility(showNegButton ? View.VISIBLE : View.GONE);
		lineImage.setVisibility(showPosButton && showNegButton ? View.VISIBLE : View.GONE);
		dialog.show();
	}
}
