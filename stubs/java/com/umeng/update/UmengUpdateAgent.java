// Stand-in for the umeng update SDK's agent (com.umeng.update.UmengUpdateAgent). There is no update
// server: update/forceUpdate answer "no update" (status 1) to the registered listener on the main thread.
// The settings are kept; showUpdateDialog only keeps the answer it was asked to show.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    public static final int STATUS_NO_UPDATE = 1;

    private static boolean updateOnlyWifi = true;
    private static boolean updateAutoPopup = true;
    private static UmengUpdateListener updateListener;
    private static int checkCount;
    private static UpdateResponse shownResponse;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static boolean isUpdateOnlyWifi() {
        return updateOnlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static boolean isUpdateAutoPopup() {
        return updateAutoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void update(Context context) {
        check();
    }

    public static void forceUpdate(Context context) {
        check();
    }

    private static void check() {
        checkCount++;
        final UmengUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(STATUS_NO_UPDATE, null);
            }
        });
    }

    public static int getCheckCount() {
        return checkCount;
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        shownResponse = response;
    }

    public static UpdateResponse getShownResponse() {
        return shownResponse;
    }
}
