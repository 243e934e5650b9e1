/*
 * Drives MainActivity over zigong's sample data as a user would: text is set into the query fields
 * and buttons are clicked. Then settle lets the app's threads and main-looper messages finish
 * before dialogs and result lists are read through items and tapped. The last two tests call
 * BusQueryDb and BusDbAdapter directly to pin down ordering and filtering. Helpers read the
 * activity field, so UI tests call start first.
 */
package com.mirorel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.mirorel.activity.MainActivity;
import com.mirorel.db.BusDbAdapter;
import com.mirorel.db.BusQueryDb;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Line, stop and transfer queries on zigong's data, and the BACK key. */
public class BusQueryTest extends AppTestBase {
    /**
     * Expected text for route 1: each direction's stops joined by "-->", then hours, fare, note
     * and company with their exact spaces; lists and clipboard are compared to it whole.
     */
    static final String LINE_1 = "去程：\n火车站-->汇东广场-->彩灯公园-->自流井\n回程：\n自流井-->彩灯公园-->汇东广场-->火车站"
            + "\n运行时间：06:30-21:00 \n\n票价：1元 \n\n备注：：空调车 \n\n公交公司：自贡公交集团 ";

    MainActivity activity;

    /**
     * prepared picks the prepared copy of zigong's data over the raw one; launchWithZigong also
     * matches the online data version, so no update dialog opens.
     */
    MainActivity start(boolean prepared) throws Exception {
        activity = launchWithZigong(prepared);
        return activity;
    }

    void type(int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /**
     * Uses settle, not idle, so any work the click hands to the app's threads, and the messages
     * posted back, finish before the caller asserts.
     */
    void press(int button) throws Exception {
        activity.findViewById(button).performClick();
        settle();
    }

    /** Taps the item that is the text, or else the first that holds it. */
    static void tap(ListView list, String text) throws Exception {
        List<String> items = items(list);
        // An exact match wins first: in ["11路", "1路"], "1路" is found at 1 even though "11路" also
        // holds it. Otherwise indexOf gives -1 and the loop scans from 0, so in ["\n1路", "\n3路"],
        // "1路" taps position 0. If no row holds the text, get throws IndexOutOfBoundsException.
        int i = items.indexOf(text);
        while (i < 0 || !items.get(i).contains(text)) {
            i++;
        }
        // A fresh row view from the adapter stands in for the tapped child; i is passed as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        settle();
    }

    static List<String> items(ListView list) {
        String[] items = new String[list.getCount()];
        for (int i = 0; i < items.length; i++) {
            Object item = list.getItemAtPosition(i);
            // Result rows are HashMaps whose text sits under "route"; any other item goes through
            // String.valueOf, so null reads as "null".
            boolean route = item instanceof HashMap && ((HashMap<?, ?>) item).containsKey("route");
            items[i] = String.valueOf(route ? ((HashMap<?, ?>) item).get("route") : item);
        }
        return Arrays.asList(items);
    }

    ListView result(int id) {
        return (ListView) activity.findViewById(id);
    }

    String clipboard() {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void lineQueryShowsTheRouteBothWaysAndCopiesIt() throws Exception {
        start(true);
        type(R.id.buslineACT, "1");
        press(R.id.buslineBT);
        AlertDialog routes = latestDialog();
        assertEquals(Arrays.asList("11路", "1路"), items(routes.getListView()));
        tap(routes.getListView(), "1路");

        assertEquals(Arrays.asList(LINE_1), items(result(R.id.result_info1)));
        // A positive height shows the result list was laid out, not just filled.
        assertTrue(result(R.id.result_info1).getHeight() > 0);
        // No row equals 去程, so the first row holding it is tapped; the copy is the whole route
        // text.
        tap(result(R.id.result_info1), "去程");
        assertEquals(LINE_1, clipboard());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        press(R.id.back1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.querylayout1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.resultlayout1).getVisibility());
    }

    @Test
    public void stopQueryByInitialsListsItsRoutesAndShowsOne() throws Exception {
        start(true);
        press(R.id.radioButtonBusMainStation);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.widget_layout_Red).getVisibility());
        // HDGC is the initials of 汇东广场; tapping that stop opens a second dialog listing the routes
        // through it.
        type(R.id.busstopACT, "HDGC");
        press(R.id.busstopBT);
        tap(latestDialog().getListView(), "汇东广场");

        ListView routes = (ListView) latestDialog().findViewById(R.id.route_info);
        assertEquals(Arrays.asList("\n1路", "\n3路"), items(routes));
        tap(routes, "1路");
        assertEquals(Arrays.asList(LINE_1), items(result(R.id.result_info2)));
        tap(result(R.id.result_info2), "去程");
        assertEquals(LINE_1, clipboard());
        press(R.id.back2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.querylayout2).getVisibility());
    }

    @Test
    public void stopQueryFindsStopsByNameWithoutThePointTable() throws Exception {
        // The raw copy is used so that finding stops by part of their name, here 井, is shown to
        // work on unprepared data.
        start(false);
        press(R.id.radioButtonBusMainStation);
        type(R.id.busstopACT, "井");
        press(R.id.busstopBT);
        assertEquals(Arrays.asList("自流井", "贡井"), items(latestDialog().getListView()));
    }

    @Test
    public void transferQueryListsDirectRoutesAndOneTransferPlans() throws Exception {
        start(true);
        press(R.id.radioButtonBusMainTransfer);
        type(R.id.buslinestartACT, "hcz");
        type(R.id.buslinestopACT, "cdgy");
        ((CheckBox) activity.findViewById(R.id.twohc)).setChecked(true);
        // With twohc also checked, the app asks for the start stop and then the end stop, each in
        // its own list dialog.
        press(R.id.busexchangeBT);
        tap(latestDialog().getListView(), "火车站");
        tap(latestDialog().getListView(), "彩灯公园");

        List<String> plans = items(result(R.id.result_info3));
        // Direct plans come before transfers. 1路 runs 火车站, 汇东广场, 彩灯公园, so direct is 2 stops; the
        // transfer rides 1路 one stop to 汇东广场 and 3路 two more, 3 in all.
        assertEquals("\n直达路线：第1种方案:乘坐【1路】直达,总共【2】站！", plans.get(0));
        assertEquals("\n换乘一趟车:第1种方案：在【火车站】乘坐【1路】,在【汇东广场】换乘【3路】到 【彩灯公园】下车，总共【3】站",
                plans.get(1));
        tap(result(R.id.result_info3), "直达");
        assertEquals(plans.get(0), clipboard());
        press(R.id.back3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.querylayout3).getVisibility());
    }

    @Test
    public void queryFormsReportEmptyFieldsMissingChoicesAndNoResults() throws Exception {
        start(true);
        // Each check builds on the form left by the previous one: empty field, unknown stop, no
        // transfer kind chosen, then a stop pair with no plan.
        press(R.id.buslineBT);
        assertEquals("请输入公交线路", ShadowToast.getTextOfLatestToast());
        press(R.id.busstopBT);
        assertEquals("请输入公交站点", ShadowToast.getTextOfLatestToast());
        type(R.id.busstopACT, "机场");
        press(R.id.busstopBT);
        assertEquals("没有找到相关站点", ShadowToast.getTextOfLatestToast());

        press(R.id.busexchangeBT);
        assertEquals("请输入公交站点", ShadowToast.getTextOfLatestToast());
        type(R.id.buslinestartACT, "沿滩");
        type(R.id.buslinestopACT, "火车站");
        ((CheckBox) activity.findViewById(R.id.onehc)).setChecked(false);
        press(R.id.busexchangeBT);
        assertEquals("请至少选择一种换乘方式", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.onehc)).setChecked(true);
        press(R.id.busexchangeBT);
        tap(latestDialog().getListView(), "沿滩");
        tap(latestDialog().getListView(), "火车站");
        // 沿滩 to 火车站 has no plan at all, matching the empty result in the rules test below.
        assertEquals("没有找到合适的乘车方案", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyLeavesTheResultThenOffersExit() throws Exception {
        start(true);
        type(R.id.buslineACT, "3");
        press(R.id.buslineBT);
        tap(latestDialog().getListView(), "3路");
        assertTrue(activity.findViewById(R.id.result_info1).isShown());

        // onKeyDown is called directly; the first BACK returns from the result to the query form,
        // the second opens the exit dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.findViewById(R.id.querylayout1).isShown());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exitDialogFinishes(activity);
    }

    @Test
    public void aFailedRouteQueryClosesItsProgressAndFetchesTheCityAgain() throws Exception {
        serveCityData();
        start(true);
        press(R.id.radioButtonBusMainStation);
        type(R.id.busstopACT, "HDGC");
        press(R.id.busstopBT);
        // Dropping cnbusw after the stop list is shown, but before a stop is tapped, makes the
        // following route lookup fail on the SD card database.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(ZIGONG.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("drop table cnbusw");
        db.close();
        tap(latestDialog().getListView(), "汇东广场");

        // No progress dialog may stay open, and 4 rows in cnbusw, the count a fresh download
        // gives, show the data was fetched again.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        assertEquals(4, CityDataTest.count("cnbusw"));
    }

    /** The rules the results rest on: a night route's stops match its own flag; plans go by stop count. */
    @Test
    public void nightRoutesMatchTheirFlagAndPlansGoByStopCount() throws Exception {
        useZigong(true);
        BusQueryDb db = new BusQueryDb();
        String night = String.valueOf(((HashMap<?, ?>) db.queryByBusRoute2("zigong", "11").get(0)).get("route"));
        assertTrue(night.startsWith("去程：\n火车站-->檀木林-->贡井\n回程：\n贡井-->檀木林-->火车站\n"));
        assertEquals(1, db.queryByStopToStop2("zigong", "火车站", "贡井", "1").size());

        // Plans are ordered by stop count, fewest first: 1路 with 1 stop before 3路 with 2, and the
        // transfer via 彩灯公园 with 3 stops before the one via 汇东广场 with 4.
        List<?> direct = db.queryByStopToStop2("zigong", "汇东广场", "彩灯公园", "1");
        assertTrue(direct.get(0).toString().contains("【1路】直达,总共【1】站"));
        assertTrue(direct.get(1).toString().contains("【3路】直达,总共【2】站"));
        List<?> transfers = db.queryByStopToStop2("zigong", "火车站", "沿滩", "3");
        assertEquals(2, transfers.size());
        assertTrue(transfers.get(0).toString().contains("在【彩灯公园】换乘【3路】到 【沿滩】下车，总共【3】站"));
        assertTrue(transfers.get(1).toString().contains("在【汇东广场】换乘【3路】到 【沿滩】下车，总共【4】站"));
        assertFalse(db.queryByStopToStop2("zigong", "沿滩", "火车站", "1").iterator().hasNext());
    }

    /** A city's stop_route table answers the routes through a stop and is emptied, whatever call came before. */
    @Test
    public void stopRouteTableIsReadAndEmptiedAfterOtherCalls() throws Exception {
        BusDbAdapter adapter = new BusDbAdapter(RuntimeEnvironment.getApplication());
        adapter.queryUseCity();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("data", Context.MODE_PRIVATE, null);
        db.execSQL("create table zigong_stop_route (route text, stop text, position int)");
        // Route 11 is stored at position -1 and is absent from the expected text, so such rows are
        // left out while the others read 【1】路,【3】路.
        db.execSQL("insert into zigong_stop_route values ('1', '火车站', 1), ('3', '火车站', 2), ('11', '火车站', -1)");
        db.close();
        assertEquals(" 【火车站】站点的公交线路有：\n\n\n【1】路,【3】路", adapter.queryAllRouteByStop("zigong", "火车站"));
        adapter.deleteDataByCity("zigong");
        assertEquals("没有此站点，请重新根据提示输入站点！", adapter.queryAllRouteByStop("zigong", "火车站"));
    }
}
