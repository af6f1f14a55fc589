/*
 * Lists plain strings for a sort popup as one text row each, returning the string itself from
 * getItem and its position as the id. Rows are reused through a ViewHolder kept in the view's tag.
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

public class SortPopupAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<String> items;
	
	public SortPopupAdapter(Context context, ArrayList<String> items){
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if(convertView==null){
			// The row is inflated with no parent, so its root's layout params are not applied
			// against the list.
			convertView = inflater.inflate(R.layout.item_sort_popupwin, null);
			
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.item_sort_popupwin_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The label comes from getItem, which returns the string at this position.
		holder.textView.setText(getItem(position).toString());
		return convertView;
	}
	public final class ViewHolder{
		public TextView textView;
	}
}
