// Stand-in for the umeng social SDK's share platform enum (com.umeng.socialize.bean.SHARE_MEDIA):
// the platforms the app names, each with the label the stand-in share panel shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    QQ("QQ"),
    QZONE("QQ空间"),
    SINA("新浪微博"),
    TENCENT("腾讯微博"),
    SMS("短信"),
    EMAIL("邮件");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
