/*
 * Binds a list of string maps to item_commission_list rows showing an order number, a timestamp, a
 * signed amount and an income or expense label. The "type" value picks the branch. The literal
 * "支出" gets red text and a minus sign; any other value, including null, gets green text, a plus
 * sign and "收入". SimpleAdapter inflates or reuses the row, and its text views are cached in a
 * holder tag.
 */
package com.bravozo.miyou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CommissionAdapter  extends SimpleAdapter{
    private ArrayList<HashMap<String, String>> items;
    private Context context;

    public CommissionAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        super(context, items, R.layout.item_commission_list, new String[]{}, new int[]{});
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        CommissionViewHolder holder;

        if (items != null) {
            view = super.getView(position, convertView, parent);

            if (convertView == null) {
                holder = new CommissionViewHolder();

                holder.name = (TextView) view.findViewById(R.id.item_commission_list_name);
                holder.time = (TextView) view.findViewById(R.id.item_commission_list_time);
                holder.price = (TextView) view.findViewById(R.id.item_commission_list_price);
                holder.status = (TextView) view.findViewById(R.id.item_commission_list_status);

                view.setTag(holder);
            } else {
                holder = (CommissionViewHolder) convertView.getTag();
            }

            final HashMap<String, String> item = items.get(position);

            String str = item.get("orderNum");
            holder.name.setText(str);
            // Every "T" becomes a space and every "Z" is removed wherever they occur, so
            // "10:30:00Z" ends as "10:30:00". dateCreate must be non-null.
            str = item.get("dateCreate").replaceAll("T", " ").replaceAll("Z", "");
            holder.time.setText(str);

            // The literal comes first, so a missing type falls to the else branch instead of
            // throwing.
            if ("支出".equals(item.get("type"))) {
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
                holder.price.setTextColor(context.getResources().getColor(R.color.red));
                // amount must be a parseable number. The pattern always prints at least one
                // integer digit and exactly two decimals, so 12.5 becomes "12.50" and 0.3 becomes
                // "0.30". The decimal separator follows the default locale.
                Double amount = Double.parseDouble(item.get("amount"));
                DecimalFormat dFormat = new DecimalFormat("##0.00");
                str = dFormat.format(amount);
                holder.price.setText("-" + str);
                holder.status.setText("支出");
            } else {
                holder.status.setTextColor(context.getResources().getColor(R.color.green));
                holder.price.setTextColor(context.getResources().getColor(R.color.green));
                Double amount = Double.parseDouble(item.get("amount"));
                DecimalFormat dFormat = new DecimalFormat("##0.00");
                str = dFormat.format(amount);
                holder.price.setText("+" + str);
                holder.status.setText("收入");
            }
        }
        return view;
    }

    private class CommissionViewHolder {
        TextView name;
        TextView time;
        TextView price;
        TextView status;
    }
}
