/*
 * Renders tracking events as timeline rows, where each map holds "content" and "date". The first
 * row is colored green with an orange point and the rest are gray. SimpleAdapter inflates or
 * reuses the item_tracking_detail row, but with empty from and to arrays it binds nothing, so this
 * getView fills the views itself.
 */
package com.bravozo.miyou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackingDetailAdapter extends SimpleAdapter {
	private Context context;
	private ArrayList<HashMap<String, String>> items;
	
	public TrackingDetailAdapter(Context context, ArrayList<HashMap<String, String>> items){
		// The empty key and view-id arrays leave SimpleAdapter with only the inflation and
		// recycling of rows.
		super(context, items, R.layout.item_tracking_detail, new String[]{}, 
				new int[]{});
		this.items = items;
		this.context = context;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		View view = null;
		if(items!=null){
			view = super.getView(position, convertView, viewGroup);
			// SimpleAdapter returns convertView itself when it is not null, so a recycled row's
			// tag already holds its holder and only a new row needs one built here.
			if(convertView==null ){
				holder = new ViewHolder();
				holder.pointView = (ImageView) view.findViewById(R.id.item_tracking_detail_point_iv);
				holder.contentView  = (TextView) view.findViewById(R.id.item_tracking_detail_content_tv);
				holder.dateView = (TextView) view.findViewById(R.id.item_tracking_detail_date_tv);
				view.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			HashMap<String, String> item = items.get(position);
			
			holder.contentView.setText(item.get("content"));
			holder.dateView.setText(item.get("date"));
			// Only the first row gets the highlight, and every other row is set back to gray
			// explicitly because views are reused.
			if(position==0){
				holder.contentView.setTextColor(context.getResources().getColor(R.color.green));
				holder.dateView.setTextColor(context.getResources().getColor(R.color.green));
				holder.pointView.setImageResource(R.drawable.point_tracking_orange);
			}else{
				holder.contentView.setTextColor(context.getResources().getColor(R.color.text_gray));
				holder.dateView.setTextColor(context.getResources().getColor(R.color.text_gray));
				holder.pointView.setImageResource(R.drawable.point);
			}
		}
		return view;
	}
	
	private class ViewHolder {
        ImageView pointView;
        TextView contentView;
        TextView dateView;
    }
}
