// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the map's controller.
package com.baidu.mapapi;

public class MapController {
    GeoPoint center;

    public void animateTo(GeoPoint point) {
        center = point;
    }
}
