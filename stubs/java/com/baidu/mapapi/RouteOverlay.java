// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the layer of a driving or walking route.
package com.baidu.mapapi;

import android.app.Activity;

public class RouteOverlay extends Overlay {
    MKRoute route;

    public RouteOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKRoute route) {
        this.route = route;
    }
}
