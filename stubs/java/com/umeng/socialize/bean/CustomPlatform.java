// Stand-in for the umeng social SDK's custom share platform (com.umeng.socialize.bean.CustomPlatform):
// an extra entry of the share panel that runs the app's own click listener.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class CustomPlatform {
    public final String showWord;
    public SocializeListeners.OnSnsPlatformClickListener mClickListener;

    public CustomPlatform(String keyword, String showWord, int icon) {
        this.showWord = showWord;
    }
}
