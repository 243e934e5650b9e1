// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a transit plan of one route.
package com.baidu.mapapi;

public class MKTransitRoutePlan {
    private final MKRoute route;

    MKTransitRoutePlan(MKRoute route) {
        this.route = route;
    }

    public int getNumRoute() {
        return 1;
    }

    public MKRoute getRoute(int index) {
        return route;
    }
}
