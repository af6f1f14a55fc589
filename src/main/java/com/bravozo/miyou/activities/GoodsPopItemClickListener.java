/*
 * Opens GoodsDetailActivity for a tapped goods row, passing the row's id, image URL and name as
 * extras, stores the Intent in the shared activity.intent field and uses the left-push animations.
 */
package com.bravozo.miyou.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.R;

import java.util.HashMap;

class GoodsPopItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final GoodsPopActivity activity;

	@SuppressWarnings(
	{ "unchecked", "rawtypes" })
	@Override
	public  void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions 0 and 1 are skipped, and position p maps to goodsList entry p - 2, e.g.
		// position 2 opens the first item.
		if (position > 1)
		{
			// Any exception, such as a position past the end of goodsList, is printed and the tap
			// is ignored.
			try
			{
				HashMap map = (HashMap) activity.goodsList.get(position - 2);
				String goodsId = (String) map.get("goodsId");
				String goodsName = (String) map.get("goodsFn");
				String grassImageUrl = (String) map.get("image");
				activity.intent = new Intent(activity, GoodsDetailActivity.class);
				activity.intent.putExtra("g_id", goodsId);
				activity.intent.putExtra("g_imageUrl", grassImageUrl);
				activity.intent.putExtra("g_name", goodsName);
				activity.startActivity(activity.intent);
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	GoodsPopItemClickListener(GoodsPopActivity a) {activity=a;};
}
