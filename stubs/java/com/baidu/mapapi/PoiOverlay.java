// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the layer of found places.
package com.baidu.mapapi;

import android.app.Activity;

import java.util.ArrayList;

public class PoiOverlay extends Overlay {
    ArrayList<MKPoiInfo> data;

    public PoiOverlay(Activity activity, MapView mapView) {
    }

    public void setData(ArrayList<MKPoiInfo> data) {
        this.data = data;
    }
}
