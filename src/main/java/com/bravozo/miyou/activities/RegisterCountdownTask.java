/*
 * Counts the resend timer down once a second on a worker thread, posting 20003 after each
 * decrement so the handler can relabel the button. Starting from 60, it posts for 59 down to 0.
 */
package com.bravozo.miyou.activities;

class RegisterCountdownTask implements Runnable {

    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    public void run() {
        // The do-while decrements before its first check, and it stops after reaching 0 or once
        // unusedFlag is false.
        do {
            RegisterActivity registerActivity = activity;
            registerActivity.countdown--;
            activity.handler.sendEmptyMessage(20003);
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (activity.unusedFlag && activity.countdown > 0);
    }
}
