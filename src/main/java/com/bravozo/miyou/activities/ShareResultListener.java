/*
 * Share callback for the promotion screen. It receives the start and completion events of a social
 * share and takes no action on either.
 */
package com.bravozo.miyou.activities;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {

    final ShopPromoteActivity activity;

    ShareResultListener(ShopPromoteActivity act) {
        activity = act;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int i, SocializeEntity socializeEntity) {

    }
}
