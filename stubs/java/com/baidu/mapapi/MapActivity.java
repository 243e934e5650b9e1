// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the activity that hosts a map.
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    public boolean initMapActivity(BMapManager manager) {
        return true;
    }

    protected abstract boolean isRouteDisplayed();
}
