// Stand-in for the umeng social SDK's share image (com.umeng.socialize.media.UMImage):
// keeps the image url it was made from (none when made from a drawable resource).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
    }

    public String getUrl() {
        return url;
    }
}
