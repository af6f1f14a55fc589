// Stand-in for the umeng social SDK's custom share platform (com.umeng.socialize.bean.CustomPlatform):
// an extra entry of the share panel that runs the app's own click listener.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;

public class CustomPlatform {
    public final String keyword;
    public final String showWord;
    public final int icon;
    public SocializeListeners.OnSnsPlatformClickListener mClickListener;

    public CustomPlatform(String keyword, String showWord, int icon) {
        this.keyword = keyword;
        this.showWord = showWord;
        this.icon = icon;
    }
}
