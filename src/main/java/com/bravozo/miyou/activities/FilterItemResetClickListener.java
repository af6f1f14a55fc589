/*
 * Does the same filter selection as FilterItemClickListener, with the state from inshopStates, the
 * adapter highlight, 30004 and the position-to-filterValue mapping, except that goodsList is
 * emptied before paging restarts at offset 0.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bravozo.miyou.adapter.CategorySortAdapter;

class FilterItemResetClickListener implements AdapterView.OnItemClickListener
{
	final GoodsPopActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.recommendState = activity.inshopStates[position];
		filterAdapter.setSelected(activity.recommendState);
		filterAdapter.notifyDataSetChanged();
		activity.messageHandler.sendEmptyMessage(30004);
		// Position 1 gives 进店, 2 gives 不进店, and 0 or any other position gives an empty
		// filterValue.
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
		// Clearing here means the reload starts from an empty goodsList, e.g. switching from
		// position 1 to 2 drops the items shown under 进店.
		activity.goodsList.clear();
		activity.pageOffset = 0;
		activity.loadGoods();
	}
	FilterItemResetClickListener(GoodsPopActivity activity, CategorySortAdapter filterAdapter) {this.activity=activity;
		this.filterAdapter=filterAdapter;}

	private final CategorySortAdapter filterAdapter;
}
