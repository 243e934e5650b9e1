// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a walking route search's result.
package com.baidu.mapapi;

public class MKWalkingRouteResult extends MKRouteResult<MKRoutePlan> {

    MKWalkingRouteResult(MKPlanNode start, MKRoutePlan plan) {
        super(start, plan);
    }
}
