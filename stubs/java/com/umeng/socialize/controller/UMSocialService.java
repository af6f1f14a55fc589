// Stand-in for the umeng social SDK's share service (com.umeng.socialize.controller.UMSocialService).
// It keeps what the app sets (text, media, each platform's content, the config). openShare shows a
// plain list of the configured platforms (custom ones last); choosing a platform posts to it, choosing
// a custom platform runs its click listener. A post is not sent anywhere: it is recorded (platform,
// text, title, url, image) and reported to the listener as done. openComment is only counted.
package com.umeng.socialize.controller;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {
    /** Status code a finished post reports. */
    public static final int STATUS_OK = 200;

    private final SocializeEntity entity = new SocializeEntity();
    private final SocializeConfig config = new SocializeConfig();

    private int shareOpenCount;
    private int commentOpenCount;
    private SHARE_MEDIA lastPostedPlatform;
    private String lastPostedText;
    private String lastPostedTitle;
    private String lastPostedTargetUrl;
    private UMediaObject lastPostedImage;

    public SocializeConfig getConfig() {
        return config;
    }

    public SocializeEntity getEntity() {
        return entity;
    }

    public void setShareContent(String content) {
        entity.setShareContent(content);
    }

    public void setShareMedia(UMediaObject media) {
        entity.setShareMedia(media);
    }

    public void openShare(final Activity activity, boolean unused) {
        shareOpenCount++;
        final List<SHARE_MEDIA> platforms = config.getPlatforms();
        final List<CustomPlatform> customs = new ArrayList<CustomPlatform>(config.getCustomPlatforms());
        String[] labels = new String[platforms.size() + customs.size()];
        for (int i = 0; i < platforms.size(); i++) {
            labels[i] = platforms.get(i).getLabel();
        }
        for (int i = 0; i < customs.size(); i++) {
            labels[platforms.size() + i] = customs.get(i).showWord;
        }
        new AlertDialog.Builder(activity).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which < platforms.size()) {
                    postShare(activity, platforms.get(which), null);
                } else {
                    CustomPlatform custom = customs.get(which - platforms.size());
                    if (custom.mClickListener != null) {
                        custom.mClickListener.onClick(activity, entity, null);
                    }
                }
            }
        }).show();
    }

    public void openComment(Activity activity, boolean unused) {
        commentOpenCount++;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        share(platform, listener);
    }

    public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        share(platform, listener);
    }

    /** Records the content chosen for the platform: its own content where set, else the service's. */
    private void share(SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        BaseShareContent content = entity.getPlatformContent(platform);
        UMImage image = content == null ? null : content.getShareImage();
        String text = content == null ? null : content.getShareContent();
        lastPostedPlatform = platform;
        lastPostedText = text != null ? text : entity.getShareContent();
        lastPostedTitle = content == null ? null : content.getTitle();
        lastPostedTargetUrl = content == null ? null : content.getTargetUrl();
        lastPostedImage = image != null ? image : entity.getMedia();
        if (listener != null) {
            listener.onComplete(platform, STATUS_OK, entity);
        }
    }

    public int getShareOpenCount() {
        return shareOpenCount;
    }

    public int getCommentOpenCount() {
        return commentOpenCount;
    }

    public SHARE_MEDIA getLastPostedPlatform() {
        return lastPostedPlatform;
    }

    public String getLastPostedText() {
        return lastPostedText;
    }

    public String getLastPostedTitle() {
        return lastPostedTitle;
    }

    public String getLastPostedTargetUrl() {
        return lastPostedTargetUrl;
    }

    public UMediaObject getLastPostedImage() {
        return lastPostedImage;
    }
}
