// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the places a search found.
package com.baidu.mapapi;

import java.util.ArrayList;
import java.util.Arrays;

public class MKPoiResult {
    private final ArrayList<MKPoiInfo> pois;

    MKPoiResult(MKPoiInfo... pois) {
        this.pois = new ArrayList<MKPoiInfo>(Arrays.asList(pois));
    }

    public int getCurrentNumPois() {
        return pois.size();
    }

    public MKPoiInfo getPoi(int index) {
        return pois.get(index);
    }

    public ArrayList<MKPoiInfo> getAllPoi() {
        return pois;
    }
}
