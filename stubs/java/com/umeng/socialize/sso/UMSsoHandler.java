// Stand-in for the umeng social SDK's platform handler base (com.umeng.socialize.sso.UMSsoHandler):
// a handler stands for one platform; addToSocialSDK() makes that platform available to every share
// service. No authorization is started here, so authorizeCallBack does nothing.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
    private static final int REQUEST_CODE_BASE = 5600;

    public abstract SHARE_MEDIA getPlatform();

    /** The request code an authorization for this handler's platform comes back with. */
    public int getRequestCode() {
        return REQUEST_CODE_BASE + getPlatform().ordinal();
    }

    public void addToSocialSDK() {
        SocializeConfig.register(this);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
