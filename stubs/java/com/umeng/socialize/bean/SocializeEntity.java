// Stand-in for the umeng social SDK's share entity (com.umeng.socialize.bean.SocializeEntity):
// what one share service holds: the share text, the general media and each platform's own content.
package com.umeng.socialize.bean;

import java.util.EnumMap;
import java.util.Map;

import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

public class SocializeEntity {
    private String shareContent;
    private UMediaObject media;
    private final Map<SHARE_MEDIA, BaseShareContent> platformContents =
            new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /** A platform's content replaces that platform's earlier one; any other media is the general one. */
    public void setShareMedia(UMediaObject media) {
        if (media instanceof BaseShareContent) {
            BaseShareContent content = (BaseShareContent) media;
            platformContents.put(content.getTargetPlatform(), content);
        } else {
            this.media = media;
        }
    }

    public UMediaObject getMedia() {
        return media;
    }

    public BaseShareContent getPlatformContent(SHARE_MEDIA platform) {
        return platformContents.get(platform);
    }
}
