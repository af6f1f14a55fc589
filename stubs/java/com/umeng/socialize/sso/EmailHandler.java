// Stand-in for the umeng social SDK's e-mail handler (com.umeng.socialize.sso.EmailHandler).
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class EmailHandler extends UMSsoHandler {
    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.EMAIL;
    }
}
