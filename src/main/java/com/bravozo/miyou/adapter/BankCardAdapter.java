/*
 * Binds a list of string maps to item_binding_list rows, each showing a logo, a card background, a
 * name, a masked account number and an id. getView takes SimpleAdapter's inflated or recycled view
 * and keeps its child views in a holder tag. It then picks the drawables and the masking rule from
 * "bankName": the literal "支付宝" uses InputValidator to mask phone numbers and emails, and any
 * other name keeps only the last four characters.
 */
package com.bravozo.miyou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bravozo.miyou.R;
import com.bravozo.miyou.utils.InputValidator;

import java.util.ArrayList;
import java.util.HashMap;

public class BankCardAdapter extends SimpleAdapter {
    private ArrayList<HashMap<String, String>> items;

    public BankCardAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        // Empty key and id arrays leave all binding to getView.
        super(context, items, R.layout.item_binding_list, new String[]{}, new int[]{});
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        BankCardViewHolder holder;

        if (items != null) {
            view = super.getView(position, convertView, parent);

            // A reused view already holds its holder as its tag.
            if (convertView == null) {
                holder = new BankCardViewHolder();
                holder.card = (RelativeLayout) view.findViewById(R.id.item_binding_list_card_rl);
                holder.logo = (ImageView) view.findViewById(R.id.item_binding_list_bank_logo);
                holder.bankName = (TextView) view.findViewById((R.id.item_binding_list_bank_tv));
                holder.number = (TextView) view.findViewById(R.id.item_binding_list_num);
                holder.id = (TextView) view.findViewById(R.id.item_binding_list_id);

                view.setTag(holder);
            } else {
                holder = (BankCardViewHolder) convertView.getTag();
            }

            final HashMap<String, String> item = items.get(position);
            // bankName and accountNum must be non-null, because equals, length and substring are
            // called on them.
            String str = item.get("bankName");
            String num = item.get("accountNum");
            if (str.equals("支付宝")) {
                holder.logo.setBackgroundResource(R.drawable.icon_alipay);
                holder.card.setBackgroundResource(R.drawable.bg_alipay);
                // Phones keep the first 3 and last 4 characters ("12345678901" becomes
                // "123***8901"). Emails keep up to 3 characters before '@' plus the domain. Anything else
                // is shown unmasked.
                if (InputValidator.isPhoneNumber(num)) {
                    num = num.substring(0,3) + "***" + num.substring(num.length()-4, num.length());
                } else if (InputValidator.isEmail(num)) {
                    num = num.substring(0, Math.min(3, num.indexOf('@'))) + "***" + num.substring(num.indexOf('@'), num.length());
                }
            } else {
                holder.logo.setBackgroundResource(R.drawable.icon_bankcard);
                holder.card.setBackgroundResource(R.drawable.bg_bankcard);
                // Numbers of four characters or fewer are shown as they are. Longer ones become a
                // fixed prefix plus the last four, so "1234567890123456" shows as "**** **** ****
                // 3456" whatever its length.
                if (num.length() > 4) {
                    num = "**** **** **** " + num.substring(num.length()-4, num.length());
                }
            }
            // Every text view is set on every bind, so a recycled row never keeps the previous
            // row's values.
            holder.id.setText(item.get("id"));
            holder.bankName.setText(str);
            holder.number.setText(num);


        }

        return view;
    }

    private class BankCardViewHolder {
        RelativeLayout card;
        ImageView logo;
        TextView bankName;
        TextView number;
        TextView id;
    }
}
