// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a driving or walking plan of one route.
package com.baidu.mapapi;

public class MKRoutePlan {
    private final MKRoute route;

    MKRoutePlan(MKRoute route) {
        this.route = route;
    }

    public int getNumRoutes() {
        return 1;
    }

    public MKRoute getRoute(int index) {
        return route;
    }
}
