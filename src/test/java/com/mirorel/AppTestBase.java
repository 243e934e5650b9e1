package com.mirorel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;

import com.mirorel.db.BusDbAdapter;
import com.mirorel.stubs.CityDataHost;
import com.umeng.analytics.MobclickAgent;

import net.youmi.android.offers.PointsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a person does: the SD card inserted, the manifest's launcher activity launched. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** One SD card for the whole run: the app reads its path into static fields once. */
    public static final File SDCARD = new File("target/sdcard").getAbsoluteFile();

    /** The files that the replacement data host serves. */
    public static final File CITY_DATA = new File("target/citydata").getAbsoluteFile();
    public static final File ZIGONG = new File(SDCARD, "BusQuery/zigong.db3");

    private CityDataHost host;
    private static boolean cityDataBuilt;

    @Before
    public void insertSdCard() {
        // Each test starts from an empty card, so no file from an earlier test is found.
        deleteTree(SDCARD);
        SDCARD.mkdirs();
        // The app finds the SD card through Environment, so this puts its files under target.
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopHostAndResetServices() {
        if (host != null) {
            host.stop();
        }
        // These are set through static calls, so they outlive a test unless they are reset here.
        MobclickAgent.setOnlineParam("db_version", "");
        PointsManager.setPointsForTest(0);
    }

    /** Builds the sample city's files and serves them in place of the app's download hosts. */
    public void serveCityData() throws Exception {
        buildCityData();
        host = CityDataHost.start(CITY_DATA);
    }

    /** Stores zigong as the chosen city and puts its data on the SD card, prepared or raw. */
    public static void useZigong(boolean prepared) throws Exception {
        buildCityData();
        ZIGONG.getParentFile().mkdirs();
        // The prepared copy holds the point table; the raw one does not.
        Files.copy(new File(CITY_DATA, prepared ? "prepared/zigong.db3" : "zigong.db3").toPath(), ZIGONG.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        new BusDbAdapter(RuntimeEnvironment.getApplication()).insertuseCityList("zigong", "自贡");
    }

    /** Builds the sample city's files once a run: the SQL they come from doesn't change. */
    static void buildCityData() throws Exception {
        // The static flag keeps the build to once per run, so the stubs must not change during it.
        if (!cityDataBuilt) {
            CityDataHost.build("zigong", new File("stubs/data"), CITY_DATA);
            cityDataBuilt = true;
        }
    }

    /** Starts the app with zigong stored, its data on the SD card and no newer data version online. */
    public static <T extends Activity> T launchWithZigong(boolean prepared) throws Exception {
        useZigong(prepared);
        // Version 2 equals the built data's version, so no update dialog opens at launch; a value
        // of 3 would offer one.
        MobclickAgent.setOnlineParam("db_version", "2");
        return launchApp();
    }

    static void deleteTree(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Launches the activity that the manifest names as MAIN/LAUNCHER. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Takes the first match; with no launcher activity in the manifest, get(0) throws.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<T> cls = (Class<T>) Class.forName(launcher.activityInfo.name);
        // setup runs create, start and resume; idle then runs what they posted.
        T activity = Robolectric.buildActivity(cls, main).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's background threads, running the main looper's messages as they come, the last ones too. */
    public static void settle() throws InterruptedException {
        boolean waited;
        do {
            idle();
            waited = false;
            // Unnamed Java threads are named "Thread-" plus a number; only those are waited for.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("Thread-") && thread.isAlive()) {
                    // Each join waits at most 20 seconds; a thread still alive after that makes
                    // the loop go round again.
                    thread.join(20000);
                    waited = true;
                }
            }
        } while (waited || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** In the open city dialog, picks the province and the city and presses the button. */
    public static void chooseCity(String province, String city, int button) throws Exception {
        AlertDialog dialog = latestDialog();
        pick((Spinner) dialog.findViewById(R.id.province), province);
        pick((Spinner) dialog.findViewById(R.id.city), city);
        dialog.getButton(button).performClick();
        settle();
    }

    static void pick(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        // Lets the selection's listeners run before the next spinner is read.
        idle();
    }

    /** The exit dialog is open; its OK finishes the activity. */
    public static void exitDialogFinishes(Activity activity) {
        assertEquals("确定要退出公交查询吗？", shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }
}
