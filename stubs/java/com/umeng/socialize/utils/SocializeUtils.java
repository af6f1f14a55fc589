// Stand-in for the umeng social SDK's utils (com.umeng.socialize.utils.SocializeUtils): sendAnalytic
// reports a share event; here nothing is sent or kept.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.media.UMediaObject;

public class SocializeUtils {

    public static void sendAnalytic(Context context, String eventId, String content, UMediaObject media,
            String platform) {
    }
}
