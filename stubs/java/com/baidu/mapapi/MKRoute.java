// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: a route, made of steps.
package com.baidu.mapapi;

public class MKRoute {
    private final MKStep[] steps;

    MKRoute(MKStep... steps) {
        this.steps = steps;
    }

    public int getNumSteps() {
        return steps.length;
    }

    public MKStep getStep(int index) {
        return steps[index];
    }
}
