// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a transit plan of one route.
package com.baidu.mapapi;

public class MKTransitRoutePlan extends MKRoutePlan {

    MKTransitRoutePlan(MKRoute route) {
        super(route);
    }

    public int getNumRoute() {
        return getNumRoutes();
    }
}
