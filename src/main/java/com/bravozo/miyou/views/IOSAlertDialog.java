package com.bravozo.miyou.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;

/**
 * An iOS-style alert: optional title and message, one or two buttons. Call builder() first; each
 * setter returns this dialog so calls can be chained, and show() puts it on screen. A button click
 * runs its listener, then dismisses the dialog.
 */
public class IOSAlertDialog {

	private Context context;
	private Dialog dialog;
	private TextView titleText;
	private TextView msgText;
	private Button negButton;
	private Button posButton;
	private ImageView lineImage;
	private boolean showPosButton = false;
	private boolean showNegButton = false;

	public IOSAlertDialog(Context context) {
		this.context = context;
	}

	public IOSAlertDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
		titleText = (TextView) view.findViewById(R.id.txt_title);
		msgText = (TextView) view.findViewById(R.id.txt_msg);
		negButton = (Button) view.findViewById(R.id.btn_neg);
		posButton = (Button) view.findViewById(R.id.btn_pos);
		lineImage = (ImageView) view.findViewById(R.id.img_line);

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
		dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public IOSAlertDialog setTitle(String title) {
		titleText.setText(title);
		titleText.setVisibility(View.VISIBLE);
		return this;
	}

	public IOSAlertDialog setMsg(String msg) {
		msgText.setText(msg);
		msgText.setVisibility(View.VISIBLE);
		return this;
	}

	public IOSAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public IOSAlertDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public IOSAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		showPosButton = true;
		posButton.setText(text);
		posButton.setOnClickListener(thenDismiss(dialog, listener));
		return this;
	}

	public IOSAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		showNegButton = true;
		negButton.setText(text);
		negButton.setOnClickListener(thenDismiss(dialog, listener));
		return this;
	}

	/** A button's click: its listener, if any, then the dialog is dismissed. */
	static View.OnClickListener thenDismiss(final Dialog dialog, final View.OnClickListener listener) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				dialog.dismiss();
			}
		};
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
