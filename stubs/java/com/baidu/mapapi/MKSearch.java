// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served here: the search service. No search server is reached: a place search finds the place named by its keyword, a route search one plan of one route between the two places; answers come on the main looper, as the SDK's do.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {
    public static final int ERROR_RESULT_NOT_FOUND = 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    /**
     * Points come from the name's hash, not from a map server query as in the Baidu SDK, so the
     * same name always gives the same point.
     */
    static GeoPoint pointOf(String name) {
        int hash = name.hashCode() & 0x7fffffff;
        return new GeoPoint(hash % 90000000, hash % 180000000);
    }

    private static MKPlanNode located(MKPlanNode node) {
        MKPlanNode result = new MKPlanNode();
        result.name = node.name;
        result.pt = node.pt != null ? node.pt : pointOf(node.name);
        return result;
    }

    private static MKRoute route(String mode, MKPlanNode start, MKPlanNode end) {
        return new MKRoute(new MKStep(mode + "：从【" + start.name + "】出发"),
                new MKStep(mode + "：到达【" + end.name + "】"));
    }

    public int poiSearchInCity(final String city, final String key) {
        mainHandler.post(new Runnable() {
            public void run() {
                if (key == null || key.trim().length() == 0) {
                    listener.onGetPoiResult(null, 0, ERROR_RESULT_NOT_FOUND);
                } else {
                    listener.onGetPoiResult(new MKPoiResult(new MKPoiInfo(key.trim(), city, pointOf(key.trim()))), 0, 0);
                }
            }
        });
        return 0;
    }

    /**
     * The city arguments are ignored, and a single fixed two-step plan is built from the node
     * names, unlike the SDK, which asks its route server.
     */
    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        final MKDrivingRouteResult result = new MKDrivingRouteResult(located(start),
                new MKRoutePlan(route("驾车", start, end)));
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onGetDrivingRouteResult(result, 0);
            }
        });
        return 0;
    }

    public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
        final MKTransitRouteResult result = new MKTransitRouteResult(located(start),
                new MKTransitRoutePlan(route("公交", start, end)));
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onGetTransitRouteResult(result, 0);
            }
        });
        return 0;
    }

    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        final MKWalkingRouteResult result = new MKWalkingRouteResult(located(start),
                new MKRoutePlan(route("步行", start, end)));
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onGetWalkingRouteResult(result, 0);
            }
        });
        return 0;
    }
}
