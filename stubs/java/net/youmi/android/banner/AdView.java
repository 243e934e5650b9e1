// Stand-in for the Youmi ad SDK's banner (net.youmi.android.banner): a blank view, no ads are fetched.
package net.youmi.android.banner;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AdSize size) {
        super(context);
    }
}
