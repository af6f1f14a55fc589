package com.bravozo.miyou.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravozo.miyou.R;

/**
 * A small spinning "please wait" dialog. create() only builds it; the caller shows and dismisses it.
 */
public class LoadingDialog {

	public static Dialog create(Context context, String msg) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
		ImageView image = (ImageView) view.findViewById(R.id.loading_image);
		TextView tip = (TextView) view.findViewById(R.id.loading_tip);
		image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
		tip.setText(msg);

		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		return dialog;
	}
}
