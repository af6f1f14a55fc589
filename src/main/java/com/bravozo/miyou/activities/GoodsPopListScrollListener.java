/*
 * Toggles the activity's category and status bars as the goods list scrolls; onScrollStateChanged
 * does nothing.
 */
package com.bravozo.miyou.activities;

import android.view.View;
import android.widget.AbsListView;

class GoodsPopListScrollListener implements AbsListView.OnScrollListener
{
	final GoodsPopActivity activity;
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{

	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// categoryLayout is hidden on every scroll callback and shown again only when the list
		// holds exactly three items.
		activity.categoryLayout.setVisibility(View.INVISIBLE);
		// statusLayout shows once the first visible position is past 1.
		if (firstVisibleItem > 1)
		{
			activity.statusLayout.setVisibility(View.VISIBLE);
		} else
		{
			activity.statusLayout.setVisibility(View.INVISIBLE);
		}
		// This check runs last, so for three items it overrides the position-based statusLayout
		// choice above.
		if (totalItemCount == 3)
		{
			activity.statusLayout.setVisibility(View.INVISIBLE);
			activity.categoryLayout.setVisibility(View.VISIBLE);
		}

	}
	GoodsPopListScrollListener(GoodsPopActivity a) {activity=a;};
}
