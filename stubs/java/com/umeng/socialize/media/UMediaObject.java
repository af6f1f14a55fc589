// Stand-in for the umeng social SDK's media type (com.umeng.socialize.media.UMediaObject):
// what UMSocialService.setShareMedia takes, an image or a platform's share content.
package com.umeng.socialize.media;

public interface UMediaObject {
}
