/*
 * Tests the map tab's route planner. After a launch with zigong, openMapTab clicks tab 1 and takes
 * the tab's current embedded activity as BMapRoutePlan, and search fills start and end and presses
 * a mode button. Each answer comes as a titled dialog whose route_info list tap chooses from. The
 * map view's overlays and centre are then checked.
 */
package com.mirorel;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.PoiOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;
import com.mirorel.activity.MainActivity;
import com.mirorel.map.BMapRoutePlan;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map route planning. */
public class MapTest extends AppTestBase {
    BMapRoutePlan map;

    /** Clicks the map tab of the started app; the tab holds the map screen. */
    static BMapRoutePlan openMapTab(MainActivity activity) {
        activity.getTabHost().getTabWidget().getChildTabViewAt(1).performClick();
        idle();
        // The tab hosts an embedded activity, reached through the LocalActivityManager rather than
        // through a view lookup.
        return (BMapRoutePlan) activity.getLocalActivityManager().getCurrentActivity();
    }

    /** Starts the app with zigong stored and opens its map tab. */
    BMapRoutePlan openMap() throws Exception {
        map = openMapTab(launchWithZigong(true));
        return map;
    }

    void search(String start, String end, int button) throws Exception {
        ((TextView) map.findViewById(R.id.start)).setText(start);
        ((TextView) map.findViewById(R.id.end)).setText(end);
        map.findViewById(button).performClick();
        settle();
    }

    static ListView dialogList(String title) {
        AlertDialog dialog = latestDialog();
        // The title tells which step the dialog belongs to: choosing the start, the end, or a
        // plan.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return (ListView) dialog.findViewById(R.id.route_info);
    }

    MapView mapView() {
        return (MapView) map.findViewById(R.id.bmapView);
    }

    @Test
    public void eachKindOfSearchPutsItsPlanOnTheMap() throws Exception {
        openMap();
        // A start-only drive search runs first to record where the map centres for 火车站, the point
        // each plan must later return to.
        search("火车站", "", R.id.drive);
        BusQueryTest.tap(dialogList("选择起点"), "火车站");
        GeoPoint station = mapView().getMapCenter();
        int[] buttons = {R.id.drive, R.id.transit, R.id.walk};
        String[] modes = {"驾车", "公交", "步行"};
        // buttons and modes run in step: index 0 is drive and 驾车, 1 transit and 公交, 2 walk and 步行.
        for (int i = 0; i < buttons.length; i++) {
            search("火车站", "彩灯公园", buttons[i]);
            BusQueryTest.tap(dialogList("选择起点"), "火车站");
            BusQueryTest.tap(dialogList("选择终点"), "彩灯公园");
            ListView plans = dialogList("路线结果");
            // The row's toString is compared whole, so its field order is part of the expected
            // text.
            assertEquals("{address=" + modes[i] + "：从【火车站】出发," + modes[i] + "：到达【彩灯公园】,(点击查看地图), name=第1个方案}",
                    plans.getItemAtPosition(0).toString());
            mapView().getController().animateTo(null);
            BusQueryTest.tap(plans, "第1个方案");
            // Showing a plan must leave only one overlay, so the previous plan's is gone; i == 1
            // is the transit case.
            assertEquals(1, mapView().getOverlays().size());
            assertSame(i == 1 ? TransitOverlay.class : RouteOverlay.class, mapView().getOverlays().get(0).getClass());
            assertEquals(station.getLatitudeE6(), mapView().getMapCenter().getLatitudeE6());
            assertEquals(station.getLongitudeE6(), mapView().getMapCenter().getLongitudeE6());
        }
    }

    @Test
    public void startOnlyShowsThePlacesAndMyLocationReturnsToTheDevice() throws Exception {
        openMap();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // These degrees appear later as E6 values: 29.35 becomes 29350000 and 104.78 becomes
        // 104780000.
        here.setLatitude(29.35);
        here.setLongitude(104.78);
        // The map engine listens through the application; Robolectric keeps each context's locations apart.
        shadowOf((LocationManager) map.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        idle();

        search("汇东广场", "", R.id.drive);
        BusQueryTest.tap(dialogList("选择起点"), "汇东广场");
        assertSame(PoiOverlay.class, mapView().getOverlays().get(0).getClass());
        // The start-only search centres on the stop, not on the device, until mylocation is
        // pressed.
        assertTrue(mapView().getMapCenter().getLatitudeE6() != 29350000);

        map.findViewById(R.id.mylocation).performClick();
        assertEquals(29350000, mapView().getMapCenter().getLatitudeE6());
        assertEquals(104780000, mapView().getMapCenter().getLongitudeE6());
    }

    @Test
    public void emptyStartIsReportedAndBackOffersExit() throws Exception {
        openMap();
        search("", "", R.id.walk);
        assertEquals("请输入要查询的地址", ShadowToast.getTextOfLatestToast());
        // BACK on the map activity opens the same exit dialog as the main screen.
        map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exitDialogFinishes(map);
    }

    @Test
    public void mapWithNoStoredCityAsksForOne() throws Exception {
        MainActivity activity = launchApp();
        // With no city stored the app already shows a dialog; the map tab must open its own city
        // dialog, not leave that one as the latest.
        AlertDialog appDialog = latestDialog();
        openMapTab(activity);
        assertNotSame(appDialog, latestDialog());
        assertEquals("选择城市", shadowOf(latestDialog()).getTitle().toString());
    }
}
