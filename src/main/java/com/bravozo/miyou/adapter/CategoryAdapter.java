/*
 * Shows a list of "type" strings in item_categories_type rows. The row whose type equals
 * selectedType gets an orange background and text, and all others are drawn gray. getView inflates
 * only when no recycled view is given and keeps the child views in a holder tag.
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

public class CategoryAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private ArrayList<HashMap<String, String>> items;
    private String selectedType;

    public CategoryAdapter(Context context, ArrayList<HashMap<String, String>> items, String selectedType) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.items = items;
        this.selectedType = selectedType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null, and getItemId returns 0, so callers cannot look up items or ids through the
     * adapter; getView reads rows from items by position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Only stores the value. Rows already on screen change only after the caller notifies the
     * adapter that its data changed.
     */
    public void setSelectedType(String type) {
        this.selectedType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        CategoryViewHolder holder;

        if (convertView == null) {
            holder = new CategoryViewHolder();
            view = inflater.inflate(R.layout.item_categories_type, null);
            holder.name = (TextView) view.findViewById(R.id.item_categories_type_name_tv);
            holder.container = (LinearLayout)view.findViewById(R.id.item_categories_type_ly);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CategoryViewHolder) convertView.getTag();
        }
        final String type = items.get(position).get("type");
        // A null selectedType matches no row, so every row is drawn gray; type itself must be
        // non-null.
        if (type.equals(selectedType)) {
            holder.container.setBackgroundResource(R.drawable.btn_white_orange_off);
            holder.name.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.container.setBackgroundResource(R.drawable.btn_white_gray_fillet);
            holder.name.setTextColor(context.getResources().getColor(R.color.gray_deep1));
        }
        holder.name.setText(type);

        return view;
    }

    private class CategoryViewHolder {
        TextView name;
        LinearLayout container;
    }
}
