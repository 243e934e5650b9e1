/*
 * Application subclass that holds the map manager (null at first), the map key string and a nested
 * general listener type with no body.
 */
package com.mirorel.map;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;

public class BMapApiDemoApp extends Application {

    BMapManager mBMapMan = null;

    // 百度地图授权Key：没有随代码发放，这里只是占位
    String mStrKey = "YOUR_MAP_KEY";

    static class MyGeneralListener implements MKGeneralListener {
    }
}
