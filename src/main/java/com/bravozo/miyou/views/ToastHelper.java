/*
 * Keeps one lazily created instance. Each show call inflates a fresh view_toast layout, writes the
 * message into its toast_tv and shows it as a short Toast built on the application context.
 */
package com.bravozo.miyou.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bravozo.miyou.R;

/**
 * Shows short toasts in the app's own look (layout view_toast).
 */
public class ToastHelper {

	private static ToastHelper instance;

	public static ToastHelper getInstance() {
		if (instance == null) {
			instance = new ToastHelper();
		}
		return instance;
	}

	public void show(Context context, String message) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
		((TextView) view.findViewById(R.id.toast_tv)).setText(message);
		Toast toast = new Toast(context.getApplicationContext());
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}
}
