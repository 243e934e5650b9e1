// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a found place.
package com.baidu.mapapi;

public class MKPoiInfo {
    public String name;
    public String address;
    public GeoPoint pt;

    MKPoiInfo(String name, String address, GeoPoint pt) {
        this.name = name;
        this.address = address;
        this.pt = pt;
    }
}
