/*
 * Touch listener for ScrollCallbackHelper that follows vertical finger movement on the list. Each
 * time the finger travels more than the helper's slop from the last reference point, it dispatches
 * a header callback. It never consumes the event.
 */
package com.bravozo.miyou.utils;

import android.view.MotionEvent;
import android.view.View;

class CallbackTouchListener implements View.OnTouchListener {
	final ListScrollHelper.ScrollCallbackHelper owner;

	/**
	 * -1 marks that no gesture reference point is set.
	 */
	float startY = -1, currentY = -1;
    int lastDelta = 0, delta = 0;
    
	CallbackTouchListener(ListScrollHelper.ScrollCallbackHelper callbackHelper) {
		owner = callbackHelper;
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startY = event.getY();
            currentY = event.getY();
            delta = 0;
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            // Resetting to -1 lets a MOVE that arrives without a DOWN start a fresh reference
            // point.
            startY = currentY = -1;
            delta = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            // Seeds the reference point when no DOWN was seen for this gesture.
            if (startY < 0)
                startY = event.getY();
            // Reacts only once the list is past position 0, the spacer header added by init; at
            // the top, the scroll listener's show rule applies instead.
            if (owner.listView.getFirstVisiblePosition() > 0) {
            	float y = event.getY();
                // Example with slop 9: startY 100 and y 88 give |-12| > 9 and delta -12, so a hide
                // is dispatched and startY moves to 88.
                if (Math.abs(y - startY) > owner.slop) {
                	currentY = y;
                	delta = (int) (currentY - startY);
                    if (lastDelta != delta) {
                        // A finger moving up dispatches onHeaderHide and moving down dispatches
                        // onHeaderShow, as SlideTouchListener hides and shows its bars.
                        if (delta < 0) {
                            owner.dispatchHeaderHide();
                        } else {
                            owner.dispatchHeaderShow();
                        }
                    }
                    // Moving the reference point means each further slop-sized step dispatches
                    // again.
                    startY = currentY;
                }
            }
            break;
        }
		// Returning false lets the list go on scrolling with this touch.
		return false;
	}

}
