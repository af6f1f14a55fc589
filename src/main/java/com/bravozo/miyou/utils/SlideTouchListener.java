/*
 * Touch listener for SlideHelper that hides the bars when the finger moves up by more than the
 * slop and shows them when it moves down, once the list is past its spacer row. It returns false
 * so the list still scrolls.
 */
package com.bravozo.miyou.utils;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchListener implements View.OnTouchListener {
	final ListScrollHelper.SlideHelper owner;

    /**
     * -1 marks that no reference point is set.
     */
    float startY = -1, currentY = -1;
    int lastDelta = 0, delta = 0;
    
	SlideTouchListener(ListScrollHelper.SlideHelper slideHelper) {
		 owner = slideHelper;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = event.getY();
            currentY = event.getY();
            delta = 0;
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            // Resetting lets the next gesture start clean even if its DOWN is missed.
            startY = currentY = -1;
            delta = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            if (startY < 0)
                startY = event.getY();
            // Position 0 is the spacer header; near the top, SlideScrollListener shows the bars
            // instead.
            if (owner.listView.getFirstVisiblePosition() > 0) {
            	float y = event.getY();
                // Example with slop 9: startY 200 and y 215 give delta +15, so showViews runs and
                // startY becomes 215.
                if (Math.abs(y - startY) > owner.slop) {
                	currentY = y;
                	delta = (int) (currentY - startY);
                    if (lastDelta != delta) {
                        if (delta < 0) {
                        	owner.hideViews();
                        } else {
                        	owner.showViews();
                        }
                    }
                    // Re-basing on each dispatch makes every further slop-sized move trigger
                    // again.
                    startY = currentY;
                }
            }
            break;
        }
		return false;
	}

}
