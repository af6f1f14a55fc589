// Stand-in for the umeng social SDK's per-service share configuration (SocializeConfig):
// SSO handlers, custom platforms, removed platforms and the platform order.
// Handlers added with addToSocialSDK() are registered for every service (kept here statically).
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    /** Platforms that need no handler: the app lists and posts to them without registering one. */
    private static final Set<SHARE_MEDIA> BUILT_IN = EnumSet.of(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);
    private static final Map<SHARE_MEDIA, UMSsoHandler> registered =
            new LinkedHashMap<SHARE_MEDIA, UMSsoHandler>();

    private final Map<SHARE_MEDIA, UMSsoHandler> ssoHandlers = new LinkedHashMap<SHARE_MEDIA, UMSsoHandler>();
    private final List<CustomPlatform> customPlatforms = new ArrayList<CustomPlatform>();
    private final Set<SHARE_MEDIA> removed = EnumSet.noneOf(SHARE_MEDIA.class);
    private final List<SHARE_MEDIA> platformOrder = new ArrayList<SHARE_MEDIA>();

    public static void register(UMSsoHandler handler) {
        registered.put(handler.getPlatform(), handler);
    }

    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.put(handler.getPlatform(), handler);
    }

    /** The handler (set on this service or registered for all) whose request code this is, or null. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        for (UMSsoHandler handler : ssoHandlers.values()) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        for (UMSsoHandler handler : registered.values()) {
            if (handler.getRequestCode() == requestCode) {
                return handler;
            }
        }
        return null;
    }

    public void setSinaCallbackUrl(String url) {
    }

    public void addCustomPlatform(CustomPlatform platform) {
        customPlatforms.add(platform);
    }

    public List<CustomPlatform> getCustomPlatforms() {
        return customPlatforms;
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
        removed.addAll(Arrays.asList(platforms));
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
        platformOrder.clear();
        platformOrder.addAll(Arrays.asList(platforms));
    }

    /** The platforms this service offers, in the order set, the others after them. */
    public List<SHARE_MEDIA> getPlatforms() {
        Set<SHARE_MEDIA> available = EnumSet.copyOf(BUILT_IN);
        available.addAll(registered.keySet());
        available.addAll(ssoHandlers.keySet());
        available.removeAll(removed);
        List<SHARE_MEDIA> result = new ArrayList<SHARE_MEDIA>();
        for (SHARE_MEDIA platform : platformOrder) {
            if (available.remove(platform)) {
                result.add(platform);
            }
        }
        result.addAll(available);
        return result;
    }
}
