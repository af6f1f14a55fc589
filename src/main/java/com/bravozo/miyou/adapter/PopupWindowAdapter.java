/*
 * Adapts a list of strings for a popup list, with one TextView per row, the string itself as the
 * item and its position as the id.
 */
package com.bravozo.miyou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;

import java.util.ArrayList;

public class PopupWindowAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<String> items;

	public PopupWindowAdapter(Context context, ArrayList<String> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		// Returns the string at this position; getView calls toString on it, so a null element
		// would throw there.
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopupViewHolder viewHolder;
		if (convertView == null) {
			// Inflating with a null parent means the XML root layout parameters are ignored; the
			// InflateParams lint warning is suppressed for this.
			convertView = inflater.inflate(R.layout.item_popup_window, null);
			viewHolder = new PopupViewHolder();
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.item_popup_window_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PopupViewHolder) convertView.getTag();
		}
		viewHolder.textView.setText(getItem(position).toString());
		return convertView;
	}

	public final class PopupViewHolder {
		public TextView textView;
	}
}
