/*
 * Checks the More tab's buttons and the points rule for ads: start launches with zigong and
 * switches to tab 2, press only idles rather than settles, and started takes the next started
 * activity's class name. Stored points are kept in default preferences under jifen.
 */
package com.mirorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirorel.activity.MainActivity;

import net.youmi.android.offers.PointsManager;
import net.youmi.android.spot.SpotManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab, and ads with points. */
public class MoreTabTest extends AppTestBase {
    MainActivity activity;

    MainActivity start() throws Exception {
        activity = launchWithZigong(true);
        activity.getTabHost().setCurrentTab(2);
        return activity;
    }

    void press(int button) {
        activity.findViewById(button).performClick();
        idle();
    }

    String started() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and null means nothing more was started.
        return shadowOf((Activity) activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void moreTabButtonsDoTheirJobs() throws Exception {
        start();
        press(R.id.more_changecity);
        assertEquals("选择城市", shadowOf(latestDialog()).getTitle().toString());
        press(R.id.more_about);
        AlertDialog about = latestDialog();
        assertEquals("关于", shadowOf(about).getTitle().toString());
        // The about text is the first child of the dialog's custom frame.
        TextView aboutText = (TextView) ((FrameLayout) about.findViewById(android.R.id.custom)).getChildAt(0);
        assertTrue(aboutText.getText().toString().startsWith("公交查询：按线路、站点和换乘查询城市公交"));
        press(R.id.more_feedback);
        assertEquals("com.umeng.fb.ConversationActivity", started());
        press(R.id.more_checkupdate);
        // Check update opens no new dialog and, with feedback's intent already taken, starts
        // nothing.
        assertSame(about, latestDialog());
        assertNull(shadowOf((Activity) activity).getNextStartedActivity());
        press(R.id.more_commended);
        // The toast asks for 300 points, the amount the next test stores to remove the ads.
        assertEquals("您可以通过下载广告获得积分，永久去除广告，目前您还需要300个积分就OK了^_^。", ShadowToast.getTextOfLatestToast());
        assertEquals("net.youmi.android.offers.OffersActivity", started());
        press(R.id.more_exit);
        exitDialogFinishes(activity);
    }

    @Test
    public void storedPointsOf300RemoveTheAds() throws Exception {
        // 300 is written to jifen before launch so the app finds it at start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("jifen", 300).commit();
        start();
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.adcontainer)).getChildCount());
        // Neither the banner container nor the spot ad is filled, and the offers button then
        // starts nothing.
        assertFalse(SpotManager.getInstance(activity).isLoaded());
        press(R.id.more_commended);
        assertNull(shadowOf((Activity) activity).getNextStartedActivity());
    }

    @Test
    public void pointsReportedAboveTheStoredOnesAreStored() throws Exception {
        // The points service reports 350 while preferences hold none, so start stores 350, which
        // removes the ads; the base class resets the service to 0 after each test.
        PointsManager.setPointsForTest(350);
        start();
        assertEquals(350, PreferenceManager.getDefaultSharedPreferences(activity).getInt("jifen", 0));
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.adcontainer)).getChildCount());
    }
}
