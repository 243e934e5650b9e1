// Stand-in for the Youmi points service (net.youmi.android.offers): there is no points server and no offer
// or purchase to report, so the balance is 0 (unpaid); only a test's own call to setPointsForTest gives points.
package net.youmi.android.offers;

import android.content.Context;

public class PointsManager {
    private static final PointsManager instance = new PointsManager();

    private int points;

    public static PointsManager getInstance(Context context) {
        return instance;
    }

    public static void setPointsForTest(int points) {
        instance.points = points;
    }

    public int queryPoints() {
        return points;
    }
}
