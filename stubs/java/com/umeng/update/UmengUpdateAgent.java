// Stand-in for Umeng's update SDK (com.umeng.update), which is not served here: there is no update server,
// so there is never a newer version and nothing is shown.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void update(Context context) {
    }
}
