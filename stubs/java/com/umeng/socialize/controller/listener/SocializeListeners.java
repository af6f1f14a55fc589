// Stand-in for the umeng social SDK's listener holder (com.umeng.socialize.controller.listener.SocializeListeners):
// the two listener interfaces the app implements.
package com.umeng.socialize.controller.listener;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    /** Told when a post starts and when it is done (status code, the service's entity). */
    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int statusCode, SocializeEntity entity);
    }

    /** Runs when a custom platform is chosen in the share panel. */
    public interface OnSnsPlatformClickListener {
        void onClick(Context context, SocializeEntity entity, SnsPostListener listener);
    }
}
