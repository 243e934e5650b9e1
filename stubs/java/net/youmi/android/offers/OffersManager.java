// Stand-in for the Youmi offers SDK (net.youmi.android.offers): the offers wall is the service's own screen,
// started by Intent and not written.
package net.youmi.android.offers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class OffersManager {
    private final Context context;

    private OffersManager(Context context) {
        this.context = context;
    }

    public static OffersManager getInstance(Context context) {
        return new OffersManager(context);
    }

    public void onAppLaunch() {
    }

    public void showOffersWall() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, "net.youmi.android.offers.OffersActivity"));
        context.startActivity(intent);
    }
}
