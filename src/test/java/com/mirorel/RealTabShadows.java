package com.mirorel;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity, TabHost and TabSpec replace the framework's tabs with a record of
 * specs (no tab content, a TabHost of their own). These empty shadows take their place, so the real framework
 * code runs, as on a device. Registered in robolectric.properties.
 */
public class RealTabShadows {

    /**
     * Extends ShadowActivityGroup so the shadow of TabActivity's superclass, ActivityGroup, still
     * applies to the methods TabActivity inherits.
     */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * Android 15's ActivityThread asks whether an intent starts an SDK-sandbox activity, through a system context
     * that Robolectric leaves null; no intent here does. With this answer a tab can start its activity.
     */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
            isInAndroidSdk = false)
    public static class NoSandboxActivities {
        /**
         * Static and protected like the framework method, so Robolectric can intercept the call.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // False for every intent, so ActivityThread never reads the null system context.
            return false;
        }
    }
}
