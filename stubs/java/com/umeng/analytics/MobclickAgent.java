// Stand-in for Umeng's analytics SDK (com.umeng.analytics), which is not served here: no statistics are sent, and the
// online parameters live in memory, none set by default; a test may set one with setOnlineParam.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, String> onlineParams = new HashMap<String, String>();

    public static void setOnlineParam(String key, String value) {
        onlineParams.put(key, value);
    }

    public static void updateOnlineConfig(Context context) {
    }

    /** The online parameter's value, "" for one not set. */
    public static String getConfigParams(Context context, String key) {
        String value = onlineParams.get(key);
        return value == null ? "" : value;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
