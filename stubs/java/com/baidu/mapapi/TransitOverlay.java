// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the layer of a transit plan.
package com.baidu.mapapi;

import android.app.Activity;

public class TransitOverlay extends Overlay {
    MKTransitRoutePlan plan;

    public TransitOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKTransitRoutePlan plan) {
        this.plan = plan;
    }
}
