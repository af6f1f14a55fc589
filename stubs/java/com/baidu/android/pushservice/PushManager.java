// Stand-in for the Baidu push SDK's manager (com.baidu.android.pushservice.PushManager): no push
// server; the calls switch a kept state (push work on/off, location based push on/off) that can be read back.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    private static boolean working;
    private static boolean lbsEnabled;

    public static void resumeWork(Context context) {
        working = true;
    }

    public static void stopWork(Context context) {
        working = false;
    }

    public static void enableLbs(Context context) {
        lbsEnabled = true;
    }

    public static void disableLbs(Context context) {
        lbsEnabled = false;
    }

    public static boolean isWorking() {
        return working;
    }

    public static boolean isLbsEnabled() {
        return lbsEnabled;
    }
}
