/*
 * Feeds a list with one row per map in items, showing the map's "type" value, styled orange when
 * it equals selectedType and gray otherwise. Rows are inflated once and then reused through a
 * ViewHolder kept in the view's tag. setSelectedType only stores the new value, so the caller must
 * notify the adapter (for example with notifyDataSetChanged) before the rows restyle.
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

public class AdvTypeAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Each map must hold a "type" entry, because getView calls equals on it; a map without one
	 * makes that call throw.
	 */
	private ArrayList<HashMap<String, String>> items;
	private String selectedType;
	
	public AdvTypeAdapter(Context context, ArrayList<HashMap<String, String>> items, String selectedType){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.selectedType = selectedType;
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
	
	public void setSelectedType(String selectedType){
		this.selectedType = selectedType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		// Child views are inflated and looked up only for a fresh row; a recycled row already
		// carries its holder in the tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_categories_type, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_categories_type_name_tv);
			holder.layoutView = (LinearLayout) convertView.findViewById(R.id.item_categories_type_ly);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		String type = items.get(position).get("type");
		// The comparison is exact and case-sensitive, and a null selectedType matches no row.
		if(type.equals(selectedType)){
			holder.layoutView.setBackgroundResource(R.drawable.btn_white_orange_off);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
		}else{
			holder.layoutView.setBackgroundResource(R.drawable.btn_white_gray_fillet);
			holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_deep1));
		}
		holder.nameView.setText(type);
		return convertView;
	}
	
	private class ViewHolder {
        TextView nameView;
        LinearLayout layoutView;
    }
}
