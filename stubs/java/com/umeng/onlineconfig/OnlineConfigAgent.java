// Stand-in for the umeng online config agent (com.umeng.onlineconfig.OnlineConfigAgent): there is no
// config server, so no key has a value (null).
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public String getConfigParams(Context context, String key) {
        return null;
    }
}
