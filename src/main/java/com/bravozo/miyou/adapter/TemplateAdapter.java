/*
 * Shows decoration templates, each with a name, an image resource id stored as text, and a use
 * button whose label and style mark the template in use. selectedIndex is one-based: the row at
 * position p counts as in use when p + 1 equals it, so a value of 0 marks no row. Tapping the
 * button goes through a TemplateClickListener bound to the row's position, which calls
 * OnTemplateClickListener. setSelectedIndex only stores the value, so the list must be refreshed
 * before rows restyle.
 */
package com.bravozo.miyou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravozo.miyou.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TemplateAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Each map needs "template_name" and "template_image", and the latter holds an integer
	 * drawable id written as decimal text.
	 */
	private ArrayList<HashMap<String, String>> items;

	/**
	 * One-based index of the template in use.
	 */
	private int selectedIndex;
	OnTemplateClickListener listener;
	public TemplateAdapter(Context context, 
			OnTemplateClickListener listener, 
			ArrayList<HashMap<String, String>> items, 
			int selectedIndex){
		this.context = context;
		this.listener = listener;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.selectedIndex = selectedIndex;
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
	
	public void setSelectedIndex(int index){
		this.selectedIndex = index;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_decorate_template, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_decorate_template_tv);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_decorate_template_iv);
			holder.checkedLayout = (RelativeLayout) convertView.findViewById(R.id.item_decorate_template_checked_btn);
			holder.checkedIcon = (ImageView) convertView.findViewById(R.id.item_decorate_template_checked_iv);
			holder.checkedText = (TextView) convertView.findViewById(R.id.item_decorate_template_checked_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// A missing or non-numeric image id throws here; the exception is printed and the rest of
		// this row's update is skipped, but the click listener below is still set.
		try {
			HashMap<String, String> item = items.get(position);
			
			holder.nameView.setText(item.get("template_name"));
			holder.iconView.setImageResource(Integer.parseInt(item.get("template_image")));
			// For example, a selectedIndex of 3 highlights position 2, which is the third row.
			if(position+1 == selectedIndex){
				// The green label and visible check icon mark the template in use, while every
				// other row is reset to the black style with no icon.
				holder.checkedText.setText("正在使用");
				holder.checkedText.setTextColor(context.getResources().getColor(R.color.green));
				holder.checkedIcon.setVisibility(View.VISIBLE);
				holder.checkedLayout.setBackgroundResource(R.drawable.selector_btn_bg_white_green_fillet);
			}else{
				holder.checkedText.setText("立即使用");
				holder.checkedText.setTextColor(context.getResources().getColor(R.color.text_black));
				holder.checkedIcon.setVisibility(View.GONE);
				holder.checkedLayout.setBackgroundResource(R.drawable.selector_btn_bg_white_black_fillet);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is rebound on every call so recycled rows report their current position.
		holder.checkedLayout.setOnClickListener(new TemplateClickListener(this, position));
		return convertView;
	}

	public interface OnTemplateClickListener{
		void onTemplateClick(int position);
	}
	
	private class ViewHolder {
        TextView nameView;
        ImageView iconView;
        RelativeLayout checkedLayout;
        ImageView checkedIcon;
        TextView checkedText;
    }
}
