/*
 * Shows color swatches built from strings parsed by Color.parseColor and puts a check image on the
 * swatch equal to selectedColor. Taps are reported through OnColorClickListener with the swatch's
 * index. Each getView gives the swatch a fresh ColorClickListener, so a reused view reports its
 * current position. setSelectedColor only stores the value, so the list must be refreshed before
 * the check moves.
 */
package com.bravozo.miyou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bravozo.miyou.R;

public class ColorPickerAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Each entry must be a string that Color.parseColor accepts, such as "#FF8800", and its index
	 * is what onColorClick receives.
	 */
	private String[] colors;
	private String selectedColor;
	OnColorClickListener listener;

	public ColorPickerAdapter(Context context, 
			OnColorClickListener listener, 
			String[] colors, 
			String selectedColor){
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.listener = listener;
		this.colors = colors;
		this.selectedColor = selectedColor;
	}

    @Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void setSelectedColor(String selectedColor){
		this.selectedColor = selectedColor;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if(convertView == null){
			
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_textcolor, null);
			holder.colorView = (ImageView) convertView.findViewById(R.id.item_textcolor_bg);
			holder.checkedView = (ImageView) convertView.findViewById(R.id.item_textcolor_checked);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Parsing and the check update share one try block, so a bad color string or a null
		// selectedColor leaves the row with the state it already had, and the exception is only
		// printed.
		try {
			
			holder.colorView.setBackgroundColor(Color.parseColor(colors[position]));
			if(selectedColor.equals(colors[position])){
				holder.checkedView.setVisibility(View.VISIBLE);
			}else{
				holder.checkedView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is set on every bind, not just on inflation, because a recycled view must
		// report its new position.
		holder.colorView.setOnClickListener(new ColorClickListener(this, position));
		return convertView;
	}
	
	public interface OnColorClickListener{
		void onColorClick(int positon);
	}
	
	private class ViewHolder {
        ImageView colorView;
        ImageView checkedView;
    }
}
