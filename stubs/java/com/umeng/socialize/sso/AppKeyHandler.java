// Part of the umeng social SDK stand-in: the common part of the handlers that are made with an app id
// and key (UMQQSsoHandler, QZoneSsoHandler, UMWXHandler), which keeps both.
package com.umeng.socialize.sso;

public abstract class AppKeyHandler extends UMSsoHandler {
    private final String appId;
    private final String appKey;

    protected AppKeyHandler(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
