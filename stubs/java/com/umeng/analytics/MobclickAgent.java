// Stand-in for the umeng analytics agent (com.umeng.analytics.MobclickAgent): nothing is sent;
// the calls are recorded (the page resumed, pause count, the signed-in profile) so a run can read them.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static String resumedPage;
    private static int resumeCount;
    private static int pauseCount;
    private static String profileId;

    public static void onResume(Context context) {
        resumeCount++;
        resumedPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        pauseCount++;
        resumedPage = null;
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }

    public static String getResumedPage() {
        return resumedPage;
    }

    public static int getResumeCount() {
        return resumeCount;
    }

    public static int getPauseCount() {
        return pauseCount;
    }

    public static String getProfileId() {
        return profileId;
    }
}
