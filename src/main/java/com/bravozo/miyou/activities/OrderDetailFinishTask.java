/*
 * Closes the order detail screen with a slide-right transition. OrderDetailHandler posts it with
 * an 800 ms delay after a failed load.
 */
package com.bravozo.miyou.activities;

import com.bravozo.miyou.R;

class OrderDetailFinishTask implements Runnable {

    final OrderDetailHandler handler;

    OrderDetailFinishTask(OrderDetailHandler orderDetailHandler) {
        handler = orderDetailHandler;
    }

    public void run() {
        handler.activity.finish();
        handler.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
