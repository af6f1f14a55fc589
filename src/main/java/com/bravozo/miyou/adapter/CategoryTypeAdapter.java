/*
 * Binds each map's "type" value to the name text of an item_categories_type row, with no selection
 * highlight. SimpleAdapter inflates or reuses the row, and the name view is cached in a holder
 * stored as the view tag.
 */
package com.bravozo.miyou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryTypeAdapter extends SimpleAdapter {
    private ArrayList<HashMap<String, String>> items;

    public CategoryTypeAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        super(context, items, R.layout.item_categories_type, new String[]{}, new int[]{});
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        CategoryTypeViewHolder holder;
        // A null list yields a null view instead of a row.
        if (items != null) {
            view = super.getView(position, convertView, parent);
            if (convertView == null) {
                holder = new CategoryTypeViewHolder();

                holder.name = (TextView) view.findViewById(R.id.item_categories_type_name_tv);

                view.setTag(holder);
            } else {
                holder = (CategoryTypeViewHolder) convertView.getTag();
            }

            final HashMap<String, String> item = items.get(position);

            holder.name.setText(item.get("type"));
        }

        return view;
    }

    private class CategoryTypeViewHolder {
        TextView name;
    }
}
