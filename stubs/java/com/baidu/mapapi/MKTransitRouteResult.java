// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a transit route search's result.
package com.baidu.mapapi;

public class MKTransitRouteResult extends MKRouteResult<MKTransitRoutePlan> {

    MKTransitRouteResult(MKPlanNode start, MKTransitRoutePlan plan) {
        super(start, plan);
    }
}
