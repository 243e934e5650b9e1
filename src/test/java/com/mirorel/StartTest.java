/*
 * Checks what the launched MainActivity shows. With no city stored, it expects three tabs, the
 * title, one banner in the ad container, loaded spot ads and the city dialog listing more than ten
 * provinces. With a city stored, the line query field is laid out above the banner.
 */
package com.mirorel;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.mirorel.activity.MainActivity;

import net.youmi.android.spot.SpotManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsTabsTitleBannerAndCityDialog() throws Exception {
        MainActivity activity = launchApp();

        TabHost tabHost = activity.getTabHost();
        assertEquals(3, tabHost.getTabWidget().getTabCount());
        assertEquals("公交查询", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adcontainer)).getChildCount());
        // In the SpotManager stub, isLoaded turns true only after loadSpotAds, and each context
        // has its own manager, so this proves the app called it for this activity.
        assertTrue(SpotManager.getInstance(activity).isLoaded());

        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("选择城市", shadowOf(dialog).getTitle().toString());
        Spinner province = (Spinner) dialog.findViewById(R.id.province);
        assertTrue(province.getCount() > 10);
    }

    @Test
    public void withACityStoredTheLineQueryFormIsOnTheScreenAboveTheBanner() throws Exception {
        MainActivity activity = launchWithZigong(true);

        View field = activity.findViewById(R.id.buslineACT);
        View banner = ((LinearLayout) activity.findViewById(R.id.adcontainer)).getChildAt(0);
        assertTrue(field.getHeight() > 0);
        // Expects 50dp in pixels, for example 75 at density 1.5. The tolerance of 1 allows for the
        // AdView stub truncating to an int.
        assertEquals(50 * activity.getResources().getDisplayMetrics().density, banner.getHeight(), 1);
        int[] fieldAt = new int[2];
        int[] bannerAt = new int[2];
        field.getLocationInWindow(fieldAt);
        banner.getLocationInWindow(bannerAt);
        // In window coordinates, the field's bottom edge must not pass the banner's top, so the
        // banner does not cover it.
        assertTrue(fieldAt[1] + field.getHeight() <= bannerAt[1]);
    }
}
