/*
 * Items are only collected by addSheetItem; show() turns them into rows each time it is called, so
 * items added after one show appear on the next. builder() must run before any setter or show(),
 * since it creates the dialog and views they use; a setter called earlier throws a
 * NullPointerException.
 */
package com.bravozo.miyou.views;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices that slides up from the bottom of the screen, with a "取消" row under it.
 * Call builder() first; the setters return this sheet so calls can be chained. Tapping an item
 * runs its listener with the item's number (1 for the first), then dismisses the sheet.
 */
public class ActionSheetDialog {

	private Context context;
	private Dialog dialog;
	private TextView titleText;
	private TextView cancelText;
	private LinearLayout contentLayout;
	private ScrollView contentScroll;
	private boolean showTitle = false;
	/**
	 * Kept in order of addition; the entry at index i becomes item number i+1.
	 */
	private List<SheetItem> sheetItems = new ArrayList<SheetItem>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
		view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
		contentScroll = (ScrollView) view.findViewById(R.id.sLayout_content);
		contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
		titleText = (TextView) view.findViewById(R.id.txt_title);
		cancelText = (TextView) view.findViewById(R.id.txt_cancel);
		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only dismisses; no item listener is called.
				dialog.dismiss();
			}
		});

		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		// Anchored at the bottom with MATCH_PARENT width and WRAP_CONTENT height, the sheet spans
		// the bottom edge and is as tall as its rows.
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		// With a title shown, the first item also gets the 1-pixel divider gap under it.
		showTitle = true;
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnItemClickListener listener) {
		sheetItems.add(new SheetItem(name, color, listener));
		return this;
	}

	public void show() {
		setSheetItems();
		dialog.show();
	}

	private void setSheetItems() {
		// Rows are a fixed 45dp tall; at density 2.0 that is (int)(45 * 2 + 0.5) = 90 pixels.
		int itemHeight = DensityUtils.dip2px(context, 45);
		// Long lists scroll inside half the screen height.
		if (sheetItems.size() >= 7) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentScroll.getLayoutParams();
			params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
			contentScroll.setLayoutParams(params);
		}
		// Clearing first lets show() run again without duplicating rows.
		contentLayout.removeAllViews();
		for (int i = 0; i < sheetItems.size(); i++) {
			// Copied into final locals so each click listener keeps its own item and its 1-based
			// number.
			final int index = i + 1;
			final SheetItem sheetItem = sheetItems.get(i);
			TextView textView = new TextView(context);
			textView.setText(sheetItem.name);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			textView.setGravity(Gravity.CENTER);
			textView.setBackgroundColor(context.getResources().getColor(R.color.white));
			textView.setTextColor(context.getResources().getColor(sheetItem.color.colorId));
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener runs before the dismiss, and is called without a null check, so
					// every item needs one.
					sheetItem.listener.onItemClick(index);
					dialog.dismiss();
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
			// The container's line colour shows through this gap as a divider.
			if (i > 0 || showTitle) {
				params.topMargin = 1;
			}
			contentLayout.addView(textView, params);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(int which);
	}

	public enum SheetItemColor {
		/**
		 * Each constant carries a colour resource id, resolved when its row is built.
		 */
		Red(R.color.actionsheet_red), Orange(R.color.orange);

		final int colorId;

		SheetItemColor(int colorId) {
			this.colorId = colorId;
		}
	}

	/**
	 * One pending row, holding its name, colour and listener until show() builds the view.
	 */
	private static class SheetItem {
		final String name;
		final SheetItemColor color;
		final OnItemClickListener listener;

		SheetItem(String name, SheetItemColor color, OnItemClickListener listener) {
			this.name = name;
			this.color = color;
			this.listener = listener;
		}
	}
}
