/*
 * Applies a tapped recommend filter: takes the state for the position from inshopStates,
 * highlights it in the filter adapter, sends 30004, maps the position to filterValue and reloads
 * from offset 0 without clearing goodsList.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategorySortAdapter;

class FilterItemClickListener implements AdapterView.OnItemClickListener
{
	final GoodsPopActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		activity.recommendState = activity.inshopStates[position];
		filterAdapter.setSelected(activity.recommendState);
		filterAdapter.notifyDataSetChanged();
		activity.messageHandler.sendEmptyMessage(30004);
		// Position 1 sets 进店 and 2 sets 不进店; position 0 and any position past 2 set an empty
		// string, which GoodsPageLoader treats as neither literal and so requests with "1".
		switch (position)
		{
			case 0:
				activity.filterValue = "";
				break;
			case 1:
				activity.filterValue = "进店";
				break;
			case 2:
				activity.filterValue = "不进店";
				break;
			default:
				activity.filterValue = "";
				break;
		}
		activity.pageOffset = 0;
		activity.loadGoods();

	}
	FilterItemClickListener(GoodsPopActivity activity, CategorySortAdapter filterAdapter) {
		this.activity=activity;
		this.filterAdapter=filterAdapter;
	}

	private final CategorySortAdapter filterAdapter;
}
