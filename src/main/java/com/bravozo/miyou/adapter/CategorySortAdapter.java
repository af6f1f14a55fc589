/*
 * Uses the same row-reuse pattern as a type list, but the text is read from each map under a key
 * the caller chooses. The selected row gets a solid orange fill with white text, and every other
 * row gets the orange-outline drawable with gray text. setSelected only stores the value, so rows
 * restyle when the list next asks for views.
 */
package com.bravozo.miyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CategorySortAdapter  extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<HashMap<String, String>> items;
	/**
	 * key names the map entry that is shown and compared, and selected is that entry's value for
	 * the highlighted row.
	 */
	private String selected, key;
	
	public CategorySortAdapter(Context context, ArrayList<HashMap<String, String>> items, String selected, String key){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.selected = selected;
		this.key = key;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	
	public void setSelected(String selected){
		this.selected = selected;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_categories_sort, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_categories_sort_name_tv);
			holder.layoutView = (LinearLayout) convertView.findViewById(R.id.item_categories_sort_ly);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// A map lacking key gives null here and the equals call below throws, so every item needs
		// that entry.
		String name = items.get(position).get(key);
		if(name.equals(selected)){
			// Passing a color resource as the background resource fills the row with solid orange.
			holder.layoutView.setBackgroundResource(R.color.orange);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			holder.layoutView.setBackgroundResource(R.drawable.btn_white_orange_off);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_deep1));
		}
		holder.nameView.setText(name);
		return convertView;
	}

	
	private class ViewHolder {
        TextView nameView;
        LinearLayout layoutView;
    }
}
