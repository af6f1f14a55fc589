/*
 * Binds a list of string maps to item_withdrawals_list rows showing a masked account, an id, a
 * timestamp, an amount and a status. getView colors the status and amount text by matching
 * "status" against five literal values, with a default color for anything else. It then masks
 * "bankNum": phone numbers and emails when the bank name is the literal "支付宝", and the last four
 * characters otherwise. SimpleAdapter inflates or reuses the row, and its text views are cached in
 * a holder tag.
 */
package com.bravozo.miyou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.InputValidator;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawalAdapter extends SimpleAdapter {
    private ArrayList<HashMap<String, String>> items;
    Context context;

    public WithdrawalAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        super(context, items, R.layout.item_withdrawals_list, new String[]{}, new int[]{});
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        WithdrawalViewHolder holder;

        if (items != null) {
            view = super.getView(position, convertView, parent);

            if (convertView == null) {
                holder = new WithdrawalViewHolder();

                holder.name = (TextView) view.findViewById(R.id.item_withdrawals_list_name);
                holder.time = (TextView) view.findViewById(R.id.item_withdrawals_list_time);
                holder.price = (TextView) view.findViewById(R.id.item_withdrawals_list_price);
                holder.status = (TextView) view.findViewById(R.id.item_withdrawals_list_status);
                holder.id = (TextView)view.findViewById(R.id.item_withdrawals_list_id);

                view.setTag(holder);
            } else {
                holder = (WithdrawalViewHolder) convertView.getTag();
            }

            final HashMap<String, String> item = items.get(position);
            // status, bankNum, bankName and datecreated must be non-null, since methods are called
            // on them. The key read below is "datecreated", not "dateCreate".
            String status = item.get("status");
            // Status and amount always share one color. Every branch sets both, so a recycled row
            // never keeps the previous row's color.
            if (status.equals("申请中")) {
                holder.status.setTextColor(context.getResources().getColor(R.color.orange));
                holder.price.setTextColor(context.getResources().getColor(R.color.orange));
            } else if (status.equals("银行处理中")) {
                holder.status.setTextColor(context.getResources().getColor(R.color.blue));
                holder.price.setTextColor(context.getResources().getColor(R.color.blue));
            } else if (status.equals("提现成功")) {
                holder.status.setTextColor(context.getResources().getColor(R.color.green_light0));
                holder.price.setTextColor(context.getResources().getColor(R.color.green_light0));
            } else if (status.equals("提现失败")) {
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
                holder.price.setTextColor(context.getResources().getColor(R.color.red));
            } else if (status.equals("申请取消")) {
                holder.status.setTextColor(context.getResources().getColor(R.color.text_gray));
                holder.price.setTextColor(context.getResources().getColor(R.color.text_gray));
            } else {
                holder.status.setTextColor(context.getResources().getColor(R.color.text_black_light));
                holder.price.setTextColor(context.getResources().getColor(R.color.text_black_light));
            }

            String str = item.get("bankNum");
            if (item.get("bankName").equals("支付宝")) {
                if (InputValidator.isPhoneNumber(str)) {
                    str = str.substring(0,3) + "***" + str.substring(str.length()-4, str.length());
                } else if (InputValidator.isEmail(str)) {
                    str = str.substring(0, Math.min(3, str.indexOf('@'))) + "***" + str.substring(str.indexOf('@'), str.length());
                }
            } else {
                // Values of four characters or fewer are shown unmasked.
                if (str.length() > 4) {
                    str = "**** **** **** " + str.substring(str.length() - 4, str.length());
                }
            }
            holder.name.setText(str);
            holder.id.setText(item.get("id"));
            // Each "T" becomes a space and each "Z" is dropped.
            str = item.get("datecreated").replaceAll("T", " ").replaceAll("Z", "");
            holder.time.setText(str);
            // money is shown as stored, behind the "￥" sign, with no number formatting.
            str = item.get("money");
            holder.price.setText("￥" + str);
            holder.status.setText(status);
        }
        return view;
    }

    private class WithdrawalViewHolder {
        TextView name;
        TextView time;
        TextView price;
        TextView status;
        TextView id;
    }
}
