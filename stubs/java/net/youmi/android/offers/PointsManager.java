// Stand-in for the Youmi points service (net.youmi.android.offers): there is no points server and no offer
// or purchase to report, so the balance is always 0 (unpaid).
package net.youmi.android.offers;

import android.content.Context;

public class PointsManager {
    private static final PointsManager instance = new PointsManager();

    public static PointsManager getInstance(Context context) {
        return instance;
    }

    public int queryPoints() {
        return 0;
    }
}
