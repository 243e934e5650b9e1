// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a driving route search's result.
package com.baidu.mapapi;

public class MKDrivingRouteResult extends MKRouteResult<MKRoutePlan> {

    MKDrivingRouteResult(MKPlanNode start, MKRoutePlan plan) {
        super(start, plan);
    }
}
