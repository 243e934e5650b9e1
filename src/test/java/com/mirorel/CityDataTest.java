/*
 * Covers getting zigong's data onto the SD card: choosing the city downloads it from the test
 * host, and matching or newer online versions decide whether an update is offered. A missing card,
 * network or choice each gives a toast. Results are checked in the SD card database through count
 * and in the shown dialogs through progressDialog.
 */
package com.mirorel;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.TextView;

import com.mirorel.activity.MainActivity;
import com.mirorel.db.BusQueryDb;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a city, updating its data, preparing raw data. */
public class CityDataTest extends AppTestBase {

    static int count(String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(ZIGONG.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The table name is pasted into the SQL, so a where clause may come along with it, as
        // "sqlite_master where type = 'index'" does.
        Cursor cursor = db.rawQuery("select count(*) from " + table, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        db.close();
        return count;
    }

    static ProgressDialog progressDialog() {
        // Returns the first ProgressDialog ever shown, or null when none was, which the tests read
        // as no fetch having started.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return (ProgressDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void choosingACityDownloadsAndExtractsItsData() throws Exception {
        serveCityData();
        // No city is stored yet, so chooseCity works on the city dialog already open after launch.
        MainActivity activity = launchApp();
        chooseCity("四川", "自贡", BUTTON_POSITIVE);

        assertEquals("公交查询【自贡】", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
        assertFalse(progressDialog().isShowing());
        assertEquals(4, count("cnbusw"));
        // 4 rows and version 2 are what the served sample data holds.
        assertEquals(2, new BusQueryDb().getDataBaseVersion("zigong"));
    }

    @Test
    public void currentDataIsNotFetchedAgain() throws Exception {
        serveCityData();
        useZigong(true);
        MainActivity activity = launchApp();
        // The select button reopens the city dialog; choosing the city already stored must not
        // start any download.
        activity.findViewById(R.id.buttonCitySelect).performClick();
        chooseCity("四川", "自贡", BUTTON_POSITIVE);
        assertNull(progressDialog());
    }

    @Test
    public void missingSdCardIsReported() throws Exception {
        launchApp();
        // The card is removed after launch, so only the save at city choice sees it missing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        chooseCity("四川", "自贡", BUTTON_POSITIVE);
        assertEquals("没有检测到SD卡，无法保存公交数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingNetworkIsReported() throws Exception {
        launchApp();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        chooseCity("四川", "自贡", BUTTON_POSITIVE);
        assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelWithNoCityAsksForOne() throws Exception {
        launchApp();
        chooseCity("四川", "自贡", BUTTON_NEGATIVE);
        assertEquals("您还没有选择城市，请先选择城市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dataUpdateButtonFetchesTheCityAgain() throws Exception {
        serveCityData();
        useZigong(false);
        MainActivity activity = launchApp();
        // Tab 2 is the More tab, which holds the data update button.
        activity.getTabHost().setCurrentTab(2);
        activity.findViewById(R.id.more_checkDBUpdate).performClick();
        idle();
        assertEquals("确定要下载吗？", shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(9, count("gjwl_bus_point"));
    }

    @Test
    public void newerOnlineDataVersionIsOfferedAtStart() throws Exception {
        useZigong(true);
        // Online version 3 is above the data's version 2, so launch offers the update.
        MobclickAgent.setOnlineParam("db_version", "3");
        launchApp();
        assertEquals("有新的数据包，要更新吗？", shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void sameOnlineDataVersionOffersNothing() throws Exception {
        // launchWithZigong sets the online version to 2, equal to the data's, so no dialog opens.
        launchWithZigong(true);
        assertNull(latestDialog());
    }

    @Test
    public void batchPreparationIndexesStopsByTheirInitials() throws Exception {
        serveCityData();
        MainActivity activity = launchApp();
        // updateAllBusRoute is called directly and settle waits for its threads; afterwards the
        // data has 4 indexes and a lowercase initials search finds 汇东广场.
        activity.updateAllBusRoute();
        settle();
        assertEquals(2, new BusQueryDb().getDataBaseVersion("zigong"));
        assertEquals(4, count("sqlite_master where type = 'index'"));
        assertEquals(Arrays.asList("汇东广场"), new BusQueryDb().queryAllStopLike2("zigong", "hdgc"));
    }
}
