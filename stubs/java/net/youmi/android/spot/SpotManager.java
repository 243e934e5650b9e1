// Stand-in for the Youmi spot (interstitial) ad SDK (net.youmi.android.spot): no ads are fetched or drawn;
// it only keeps whether spot ads were loaded and how often one was asked to show.
package net.youmi.android.spot;

import android.content.Context;

public class SpotManager {
    private static final SpotManager instance = new SpotManager();

    private boolean loaded;
    private int shown;

    public static SpotManager getInstance(Context context) {
        return instance;
    }

    public void loadSpotAds() {
        loaded = true;
    }

    public void showSpotAds(Context context) {
        shown++;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getShownCount() {
        return shown;
    }
}
