// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a start or end of a route search.
package com.baidu.mapapi;

public class MKPlanNode {
    public String name;
    public GeoPoint pt;
}
