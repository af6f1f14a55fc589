/*
 * Opens GoodsDetailActivity for a tapped goods row, passing its id, image URL and name as extras,
 * and plays the slide-left animation.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;

import java.util.HashMap;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsActivity activity;

	GoodsListItemClickListener(GoodsActivity goodsActivity) {
		this.activity = goodsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 前两项为列表头部
		if (position > 1) {
			try {

				// Rows sit two positions behind the adapter index, so a tap at position 2 reads
				// goodsList entry 0; any exception, such as an index past the end of the list, is
				// only logged.
				HashMap<String, String> hashmap = activity.goodsList.get(position - 2);
				String gid = (String) hashmap.get("goodsId");
				String name = (String) hashmap.get("goodsFn");
				String imageUrl = (String) hashmap.get("image");
				// The intent is stored in the activity's shared intent field rather than in a
				// local variable.
				activity.intent = new Intent(activity, GoodsDetailActivity.class);
				activity.intent.putExtra("g_id", gid);
				activity.intent.putExtra("g_imageUrl", imageUrl);
				activity.intent.putExtra("g_name", name);
				activity.startActivity(activity.intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
