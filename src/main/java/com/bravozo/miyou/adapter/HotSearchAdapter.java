/*
 * Shows hot search terms as a plain list, with each row a single TextView filled from the hotName
 * value of a string map.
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
import java.util.HashMap;

/**
 * 热门搜索列表
 * */
public class HotSearchAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private ArrayList<HashMap<String, String>> items;
	
	public HotSearchAdapter(Context context,ArrayList<HashMap<String, String>> items) {		
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	public int getCount() {
		// Reads the caller's list directly, so the list must not be null.
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotSearchViewHolder viewHolder = null;
		if(convertView == null) {
			viewHolder = new HotSearchViewHolder();
			// Inflating with a null parent means the root layout parameters from the XML are not
			// applied; the lint warning for this is suppressed.
			convertView = inflater.inflate(R.layout.item_hot_search, null);			
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_hot_search_name_tv);
			convertView.setTag(viewHolder);
			}else {
				viewHolder = (HotSearchViewHolder) convertView.getTag();
			}
		HashMap<String, String> mHashMap = items.get(position);
		String hotName = mHashMap.get("hotName");
		// A missing hotName leaves the row's text empty.
		viewHolder.nameText.setText(hotName);
		return convertView;
	}
	
	private class HotSearchViewHolder {
		TextView nameText;
		}
}
