/*
 * Opens the advertorial detail screen for a tapped search-result row. It passes the row's id,
 * image URL and title as intent extras, then plays a left-slide transition.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;

import java.util.HashMap;

// 帖子详情页面（广告）
class AdvertorialItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAdvertorialActivity activity;


    AdvertorialItemClickListener(SearchAdvertorialActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The list position is shifted down by one before indexing advertorialList, so row 1
            // maps to entry 0. Position 0 gives index -1; the exception is caught and only logged,
            // so nothing opens.
            HashMap<String, String> selectedItem = activity.advertorialList.get(position - 1);

            String advertorialId = (String) selectedItem.get("advertorialId");
            String title = (String) selectedItem.get("title");
            String imageUrl = (String) selectedItem.get("image");
                Intent intent = new Intent(activity, AdvDetailActivity.class);
                intent.putExtra("ad_id", advertorialId);
                intent.putExtra("ad_imageUrl", imageUrl);
                intent.putExtra("ad_title", title);
                activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
