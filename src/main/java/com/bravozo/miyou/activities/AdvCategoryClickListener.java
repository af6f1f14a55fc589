package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;

class AdvCategoryClickListener implements AdapterView.OnItemClickListener {
    final AdvManageActivity activity;

    AdvCategoryClickListener(AdvManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // AdvFragment lives on page 1 of GoodsAndAdvActivity; it reads the category from these
        // extras. Both values are cast to String. Here position indexes advList directly, with no
        // shift by one.
        Intent intent = new Intent(activity, GoodsAndAdvActivity.class);
        intent.putExtra("category_name", (String) activity.advList.get(position).get("type"));
        intent.putExtra("category_id", (String) activity.advList.get(position).get("id"));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
