// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: what the route searches share: their start and plans.
package com.baidu.mapapi;

class MKRouteResult<P> {
    private final MKPlanNode start;
    private final P plan;

    MKRouteResult(MKPlanNode start, P plan) {
        this.start = start;
        this.plan = plan;
    }

    public int getNumPlan() {
        return 1;
    }

    public P getPlan(int index) {
        return plan;
    }

    public MKPlanNode getStart() {
        return start;
    }
}
