/*
 * Feeds ListScrollHelper.ScrollCallbackHelper scroll and touch events for a list whose first
 * visible position is fixed at 3, recording each header callback. Scroll events must give show at
 * the top and hide on a fling away from it. Touch moves must give hide on a drag up and show on a
 * drag down.
 */
package com.bravozo.miyou.utils;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.bravozo.miyou.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ListScrollHelperTest extends AppTestCase {

	@Test
	public void theHeaderShowsAtTheTopAndOnADragDownAndHidesOnAFlingOrDragUp() {
		List<String> calls = new ArrayList<>();
		// The first visible position is fixed at 3 whatever the scroll events say.
		ListView list = new ListView(app) {
			@Override
			public int getFirstVisiblePosition() {
				return 3;
			}
		};
		ListScrollHelper.ScrollCallbackHelper helper = new ListScrollHelper.ScrollCallbackHelper();
		helper.init(app, list, 40, new ListScrollHelper.ScrollCallback() {
			public void onHeaderShow() {
				calls.add("show");
			}

			public void onHeaderHide() {
				calls.add("hide");
			}
		});
		// Clears whatever init itself reported, so only the events sent below are counted.
		calls.clear();
		helper.scrollListener.onScroll(list, 0, 5, 20);
		helper.scrollListener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		helper.scrollListener.onScroll(list, 4, 5, 20);
		assertEquals(List.of("show", "hide"), calls);

		calls.clear();
		// The events run DOWN at y 400, MOVE at 300 (up by 100, hide) and MOVE at 500 (down by
		// 200, show); y is stepped after each event.
		float y = 400;
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE}) {
			helper.touchListener.onTouch(list, MotionEvent.obtain(0, 0, action, 0, y, 0));
			y += action == MotionEvent.ACTION_DOWN ? -100 : 200;
		}
		assertEquals(List.of("hide", "show"), calls);
	}
}
