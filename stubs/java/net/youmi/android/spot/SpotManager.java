// Stand-in for the Youmi spot (interstitial) ad SDK (net.youmi.android.spot): no ads are fetched or drawn;
// each context's manager only keeps whether spot ads were loaded.
package net.youmi.android.spot;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class SpotManager {
    private static final Map<Context, SpotManager> managers = new WeakHashMap<Context, SpotManager>();

    private boolean loaded;

    public static synchronized SpotManager getInstance(Context context) {
        SpotManager manager = managers.get(context);
        if (manager == null) {
            manager = new SpotManager();
            managers.put(context, manager);
        }
        return manager;
    }

    public void loadSpotAds() {
        loaded = true;
    }

    public void showSpotAds(Context context) {
    }

    public boolean isLoaded() {
        return loaded;
    }
}
