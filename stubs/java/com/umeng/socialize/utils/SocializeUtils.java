// Stand-in for the umeng social SDK's utils (com.umeng.socialize.utils.SocializeUtils): sendAnalytic
// reports a share event; here it is kept (the last one and a count) so a run can read it back.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.media.UMediaObject;

public class SocializeUtils {
    private static int eventCount;
    private static String lastEventId;
    private static String lastContent;
    private static UMediaObject lastMedia;
    private static String lastPlatform;

    public static void sendAnalytic(Context context, String eventId, String content, UMediaObject media,
            String platform) {
        eventCount++;
        lastEventId = eventId;
        lastContent = content;
        lastMedia = media;
        lastPlatform = platform;
    }

    public static int getEventCount() {
        return eventCount;
    }

    public static String getLastEventId() {
        return lastEventId;
    }

    public static String getLastContent() {
        return lastContent;
    }

    public static UMediaObject getLastMedia() {
        return lastMedia;
    }

    public static String getLastPlatform() {
        return lastPlatform;
    }
}
