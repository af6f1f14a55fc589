// Stand-in for the umeng online config agent (com.umeng.onlineconfig.OnlineConfigAgent): there is no
// config server; values come from the agent's own map (null for a key it does not hold).
package com.umeng.onlineconfig;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    private final Map<String, String> params = new HashMap<String, String>();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    public synchronized String getConfigParams(Context context, String key) {
        return params.get(key);
    }

    public synchronized void setConfigParam(String key, String value) {
        params.put(key, value);
    }
}
