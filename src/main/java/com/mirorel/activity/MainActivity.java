/*
 * Runs a three-tab bus lookup screen: the first tab searches lines, stops and stop-to-stop
 * transfers in per-city data through BusQueryDb, the second opens BMapRoutePlan, and the third
 * holds city, update and exit buttons. Each search shows pd1, runs its database call on a worker
 * thread, leaves the result in the shared field tempList or stopChangeList, and posts a numeric
 * code to MyHandler. The handler builds choice dialogs or result lists on the UI thread and may
 * start the next worker. The current city lives in cityEn and cityname; when its data is absent or
 * old, updateBusRoute downloads and unpacks an archive while write2SDcard reports progress through
 * the same handler.
 */
package com.mirorel.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.mirorel.R;
import com.mirorel.db.BusDbAdapter;
import com.mirorel.db.BusQueryDb;
import com.mirorel.filedownload.HttpDownloader;
import com.mirorel.map.BMapRoutePlan;
import com.mirorel.util.FileUtil;
import com.mirorel.util.Tools;
import com.mirorel.view.CustomTabHost;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;
import net.youmi.android.spot.SpotManager;

/**
 * Every clickable view gets this activity as its listener and an Integer tag from 1 to 15, set in
 * onCreate. onClick dispatches on that tag, so a new button needs an unused tag and a matching
 * case, or the click falls to the default branch and does nothing.
 */
public class MainActivity extends TabActivity implements TabHost.OnTabChangeListener,
        View.OnClickListener {

    /**
     * No shown code assigns this field: onCreate declares a local AdView with the same name and
     * adds that one to mAdContainer, so this field stays null.
     */
    private AdView adView;

    /**
     * Evaluated once when the class loads. It ends with a slash, so callers append a bare file
     * name such as cityEn + ".zip" for the archive and pass the folder itself as the target for
     * extraction.
     */
    private static final String DATABASE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/BusQuery/";

    /** The words beside the tabs' images. */
    private static final String[] TAB_TITLES = { "公交查询", "路线规划", "更多" };

    /**
     * tabHost is cast from android.R.id.tabhost and receives every tab through setIndicator and
     * setIndicator2; myTabhost comes from TabActivity.getTabHost and is used only as the parent
     * into which R.layout.main is inflated.
     */
    private CustomTabHost tabHost;
    private TabWidget tabWidget;
    private TabHost myTabhost;

    /**
     * The three search panels inside the first tab; radioListener makes one VISIBLE and the other
     * two GONE depending on the checked radio button.
     */
    private LinearLayout mBusLineLinearLayout;
    private LinearLayout mBusStopLinearLayout;
    private LinearLayout mBusChangeLinearLayout;
    private RadioButton mRadioButtonTransfer;
    private RadioButton mRadioButtonLine;
    private RadioButton mRadioButtonStation;
    private RadioGroup mRadioGroup;

    /**
     * Each search field pairs with a button whose tag routes the click: 1 runs queryRoute, 2 runs
     * queryStop and 3 runs queryChangeRoute. The same three queries can also start from the
     * keyboard's search action through the editor listeners.
     */
    private AutoCompleteTextView buslineAutoCompleteTextView;
    private Button buslineButton;
    private AutoCompleteTextView busstopAutoCompleteTextView;
    private Button busstopButton;
    private AutoCompleteTextView busstartlineAutoCompleteTextView;
    private AutoCompleteTextView busstoplineAutoCompleteTextView;
    private Button busexchangeButton;
    /**
     * Found from R.id.onehc, the same id later used for ck1, so both fields hold the same view.
     */
    private CheckBox oneCheckBox;

    private TextView textViewTitleCity;
    private ImageButton buttonCitySelect;

    Button back1;
    Button back2;
    Button back3;

    /**
     * Read only in queryChangeRoute, where the pair of checked states picks hcflag or stops the
     * search when neither is checked.
     */
    private CheckBox ck1;
    private CheckBox ck2;

    /**
     * Each search panel has a query layout and a result layout. The code always switches a pair
     * together, one to VISIBLE and the other to GONE. The back buttons, backToNormal and the
     * handler's result cases (2 for lines, 6 for stop routes, 4 for transfers) all depend on that
     * pairing.
     */
    LinearLayout resultLayout1;
    LinearLayout queryLayout1;
    LinearLayout resultLayout2;
    LinearLayout queryLayout2;
    LinearLayout resultLayout3;
    LinearLayout queryLayout3;

    private Button more_changecityBtn;
    private Button more_checkDBUpdateBtn;
    private Button more_checkupdateBtn;
    private Button more_shareBtn;
    private Button more_commendedBtn;
    private Button more_feedbackBtn;
    private Button more_aboutBtn;
    private Button more_exitBtn;

    /**
     * Created inside onCreate's try block, so it stays null if the constructor throws. cityselect
     * then fails inside its own try and shows no dialog.
     */
    private BusDbAdapter cityDbAdapter;
    private Spinner provinceSpinner;
    private Spinner citySpinner;

    private ProgressDialog pd1;
    private AlertDialog downloadDialog;

    /**
     * Refilled by cityselect: provincenameList when the dialog opens and citynameList each time a
     * province is picked. cityname follows the city spinner, and cityEn and provincename are
     * looked up from it only when the dialog's OK button is pressed.
     */
    private List<String> provincenameList = new ArrayList<String>();
    private List<String> citynameList = new ArrayList<String>();
    private String provincename = "";
    private String cityname = "";
    private String cityEn = "";

    /**
     * Copies of the city read at start-up, taken before any change through cityselect.
     */
    private String oldprovincename = "";
    private String oldcityname = "";
    private String oldcityEn = "";

    /**
     * Folder name passed with cityEn to Tools.checkSDcardFolder, whose "0"/"1"/other result steers
     * cityselect and the failure case 16.
     */
    private String folder = "BusQuery";

    /**
     * Candidate names from the fuzzy stop and line searches. Worker threads assign it before
     * posting 8, 10 or 11, and MyHandler reads it only after that message arrives, so the message
     * queue orders the write before the read.
     */
    List tempList = new ArrayList();

    /**
     * Created in onCreate on the UI thread, so messages posted from worker threads are handled
     * there; before onCreate assigns it, any post would fail on null.
     */
    private MyHandler handler = null;
    /**
     * Route name that QueryByRoute and QueryByRoute1 pass to queryByBusRoute2. It is set on the UI
     * thread just before the thread starts, so each thread sees the value chosen for it.
     */
    private String zhandian = "";
    /**
     * Result rows as HashMap objects, read by key "route" (or "busstop" in buildBusLineAdapter).
     * Each query thread replaces the whole list rather than adding to it, and the list-click
     * handlers index into it by position.
     */
    List stopChangeList = new ArrayList();
    /**
     * Receives downloadFile's return value, which is 0 on every path through that method.
     */
    int downloandflag = 0;

    /**
     * Every city returned by cityDbAdapter.queryAllCity in onCreate; updateAllBusRoute walks it
     * starting at index 400.
     */
    List<String> tempCityList = new ArrayList<String>();

    /**
     * Transfer mode passed to queryByStopToStop2: "2" when both check boxes are on, "1" when only
     * ck1 is on, "3" when only ck2 is on.
     */
    private String hcflag = "1";

    /**
     * Used by showExitDialog to show the interstitial ad on roughly half of the exit prompts.
     */
    private Random random;

    BusQueryDb busQueryDb = null;

    /**
     * Lowest acceptable database version: in cityselect, a city whose local version is below this
     * value triggers a download when the network is up.
     */
    public int currentDataBaseVersion = 2;

    /**
     * Written by updateBusRoute before its thread starts; the download itself uses an address
     * built from cityEn inside the thread.
     */
    private String fileName = null;
    private String fileURL = null;

    /**
     * fileSize holds the Content-Length of the last connection, which HttpURLConnection reports as
     * -1 when unknown; downLoadFileSize counts bytes written so far. Both are reset to 0 at the
     * start of downloadFile and feed the percentage in handler case 21.
     */
    int fileSize = 0;
    int downLoadFileSize = 0;
    /**
     * Overwritten by each call to getInputStreamFromUrl or getFileSize.
     */
    private URL url = null;

    FileUtil fileUtils = new FileUtil();
    /**
     * Id passed to showDialog by handler cases 20 and 30; onCreateDialog builds the horizontal
     * progress dialog for it.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public static final int DIALOG_DOWNLOAD_DIALOG = 1;
    /**
     * Assigned only in onCreateDialog, so handler case 21 depends on case 20 having shown the
     * dialog first; write2SDcard posts 20 before any 21 from the same thread, and the handler
     * delivers them in that order.
     */
    private ProgressDialog mProgressDialog;

    InputMethodManager imm;

    LinearLayout mAdContainer;

    /**
     * Ad-free points. The stored value only grows: onCreate replaces it with the points balance
     * only when the balance is higher.
     */
    int jifen = 0;

    /**
     * Points needed to hide ads: banner, interstitial and offer wall are shown only while jifen is
     * below this value.
     */
    int no_ad = 300;

    SharedPreferences mPerferences;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView; the platform rejects the request
        // once content has been set.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);
        tabHost = (CustomTabHost) findViewById(android.R.id.tabhost);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        tabHost.setOnTabChangedListener(this);
        myTabhost = this.getTabHost();

        // R.layout.main is inflated into the tab content area before init(), because init adds
        // tabs whose content ids, R.id.allcontent and R.id.scrollView1, must already exist there.
        LayoutInflater.from(this).inflate(R.layout.main,
                myTabhost.getTabContentView(), true);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // init runs before the saved city is read below, so the route-planning tab's intent takes
        // cityEn and cityname as they are at this moment, the empty initial strings.
        init();
        random = new Random();

        mBusLineLinearLayout = (LinearLayout) findViewById(R.id.widget_layout_Blue);
        mBusStopLinearLayout = (LinearLayout) findViewById(R.id.widget_layout_Red);
        mBusChangeLinearLayout = (LinearLayout) findViewById(R.id.widget_layout_Green);
        mRadioButtonTransfer = (RadioButton) findViewById(R.id.radioButtonBusMainTransfer);
        mRadioButtonLine = (RadioButton) findViewById(R.id.radioButtonBusMainLine);
        mRadioButtonStation = (RadioButton) findViewById(R.id.radioButtonBusMainStation);
        // Checked before radioListener is attached, so this initial check does not go through the
        // listener; which panel shows at start comes from the layout file.
        mRadioButtonLine.setChecked(true);
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroupBusMainGroup);
        mRadioGroup.setOnCheckedChangeListener(radioListener);
        buslineAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.buslineACT);
        // buslineButton
        buslineButton = (Button) findViewById(R.id.buslineBT);
        buslineButton.setOnClickListener(this);
        // Tags are boxed Integers because onClick casts getTag() to Integer; a non-Integer tag
        // would fail that cast.
        buslineButton.setTag(1);

        busstopAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.busstopACT);
        busstopButton = (Button) findViewById(R.id.busstopBT);
        busstopButton.setOnClickListener(this);
        busstopButton.setTag(2);

        busstartlineAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.buslinestartACT);
        busstoplineAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.buslinestopACT);
        busexchangeButton = (Button) findViewById(R.id.busexchangeBT);
        oneCheckBox = (CheckBox) findViewById(R.id.onehc);
        busexchangeButton.setOnClickListener(this);
        busexchangeButton.setTag(3);

        textViewTitleCity = (TextView) findViewById(R.id.textViewTitle);
        buttonCitySelect = (ImageButton) findViewById(R.id.buttonCitySelect);
        buttonCitySelect.setOnClickListener(this);
        buttonCitySelect.setTag(4);

        back1 = (Button) findViewById(R.id.back1);
        back1.setOnClickListener(this);
        back1.setTag(5);

        back2 = (Button) findViewById(R.id.back2);
        back2.setOnClickListener(this);
        back2.setTag(6);

        back3 = (Button) findViewById(R.id.back3);
        back3.setOnClickListener(this);
        back3.setTag(7);

        // Both ids come from the transfer panel; onehc is already held in oneCheckBox, so ck1
        // points at the same check box.
        ck1 = (CheckBox) findViewById(R.id.onehc);
        ck2 = (CheckBox) findViewById(R.id.twohc);

        resultLayout1 = (LinearLayout) findViewById(R.id.resultlayout1);
        queryLayout1 = (LinearLayout) findViewById(R.id.querylayout1);
        resultLayout2 = (LinearLayout) findViewById(R.id.resultlayout2);
        queryLayout2 = (LinearLayout) findViewById(R.id.querylayout2);
        resultLayout3 = (LinearLayout) findViewById(R.id.resultlayout3);
        queryLayout3 = (LinearLayout) findViewById(R.id.querylayout3);

        buslineAutoCompleteTextView
                .setOnEditorActionListener(editorActionListener1);
        busstopAutoCompleteTextView
                .setOnEditorActionListener(editorActionListener2);
        busstartlineAutoCompleteTextView
                .setOnEditorActionListener(editorActionListener3);
        busstoplineAutoCompleteTextView
                .setOnEditorActionListener(editorActionListener4);

        // 下面写事件

        more_changecityBtn = (Button) findViewById(R.id.more_changecity);
        more_changecityBtn.setOnClickListener(this);
        more_changecityBtn.setTag(8);

        more_checkDBUpdateBtn = (Button) findViewById(R.id.more_checkDBUpdate);
        more_checkDBUpdateBtn.setOnClickListener(this);
        more_checkDBUpdateBtn.setTag(9);

        more_checkupdateBtn = (Button) findViewById(R.id.more_checkupdate);
        more_checkupdateBtn.setOnClickListener(this);
        more_checkupdateBtn.setTag(10);

        more_shareBtn = (Button) findViewById(R.id.more_share);
        more_shareBtn.setOnClickListener(this);
        more_shareBtn.setTag(11);

        more_commendedBtn = (Button) findViewById(R.id.more_commended);
        more_commendedBtn.setOnClickListener(this);
        more_commendedBtn.setTag(12);

        more_feedbackBtn = (Button) findViewById(R.id.more_feedback);
        more_feedbackBtn.setOnClickListener(this);
        more_feedbackBtn.setTag(13);

        more_aboutBtn = (Button) findViewById(R.id.more_about);
        more_aboutBtn.setOnClickListener(this);
        more_aboutBtn.setTag(14);

        more_exitBtn = (Button) findViewById(R.id.more_exit);
        more_exitBtn.setOnClickListener(this);
        more_exitBtn.setTag(15);

        // A no-argument Handler binds to the looper of the thread creating it, here the main
        // thread, which is what lets worker threads hand results back to the UI.
        handler = new MyHandler();

        busQueryDb = new BusQueryDb();

        // Any failure here, from the adapter or from the lookups, is swallowed; the activity then
        // runs with an empty city and a possibly null cityDbAdapter.
        try {
            // 初始化城市数据库
            cityDbAdapter = new BusDbAdapter(MainActivity.this);
            List<String> useCityList = cityDbAdapter.queryUseCity();
            // With no saved city the selection dialog opens at once. Otherwise the list holds the
            // English key at index 0 and the display name at index 1, and the province is looked
            // up from the key.
            if (useCityList.size() <= 0) {
                cityselect();
            } else {
                cityname = useCityList.get(1);
                cityEn = useCityList.get(0);
                provincename = cityDbAdapter.queryProvinceByCity(cityEn);
                oldcityname = cityname;
                oldcityEn = cityEn;
                oldprovincename = provincename;
                textViewTitleCity.setText(this.getString(R.string.app_name)
                        + "【" + cityname + "】");
            }
            tempCityList = cityDbAdapter.queryAllCity();
        } catch (Exception e) {

        }

        // The ad SDK is initialised before PointsManager, SpotManager and OffersManager are used
        // below.
        AdManager.getInstance(this).init("YOUR_APP_ID",
                "YOUR_APP_SECRET", false);

        mPerferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Keeps the larger of the stored and live point counts. Example: stored 120, balance 80
        // leaves jifen 120; balance 350 raises it to 350, saves it, and since 350 is not below 300
        // the ads are skipped.
        jifen = mPerferences.getInt("jifen", 0);
        int pointsBalance = PointsManager.getInstance(MainActivity.this)
                .queryPoints();
        if (pointsBalance > jifen) {
            jifen = pointsBalance;
            SharedPreferences.Editor mEditor = mPerferences.edit();
            mEditor.putInt("jifen", jifen);
            mEditor.commit();
        }

        mAdContainer = (LinearLayout) findViewById(R.id.adcontainer);
        // 如果没有相应的积分
        if (jifen < no_ad) {
            SpotManager.getInstance(this).loadSpotAds();
            // 初始化奖励条
            OffersManager.getInstance(this).onAppLaunch();
            AdView adView = new AdView(this, AdSize.FIT_SCREEN);
            // 将广告条加入到布局中
            mAdContainer.addView(adView);
        }

        // 检查程序更新
        UmengUpdateAgent.update(MainActivity.this);

        // The online value "db_version" is compared with the local version of the current city.
        // Example: a remote "3" against a local 2 opens the update prompt; an empty cityEn skips
        // the comparison entirely.
        MobclickAgent.updateOnlineConfig(MainActivity.this);
        // 获取在线参数
        String db_latestversion = MobclickAgent.getConfigParams(
                MainActivity.this, "db_version");
        // String.valueOf turns a missing config value into "null", which new Integer rejects with
        // NumberFormatException. That, or a failing getDataBaseVersion, lands in the catch below,
        // which prompts for an update whenever any network is connected.
        try {
            if (!String.valueOf(cityEn).equals("")
                    && !String.valueOf(cityEn).equals("null")) {
                if (new Integer(String.valueOf(db_latestversion)) > busQueryDb
                        .getDataBaseVersion(cityEn)) {
                    showUpdateDataBaseDialog(MainActivity.this);
                }
            }
        } catch (Exception Ex) {
            // 检查网络
            boolean netflag = isNetworkAvailable();
            if (netflag) {
                showUpdateDataBaseDialog(MainActivity.this);
            }
        }

    }

    /**
     * Registered as the tab-change listener in onCreate but does nothing on a switch.
     */
    public void onTabChanged(String tabId) {
    }

    /**
     * Adds the tabs in a fixed order, so tab ids "0", "1", "2" line up with TAB_TITLES indexes;
     * the middle tab hosts an activity, the others hold views already inflated into the content
     * area.
     */
    private void init() {
        setIndicator(R.drawable.main_tab_line_s, 0, R.id.allcontent);
        setIndicator2(R.drawable.main_tab_station_s, 1, new Intent(this,
                BMapRoutePlan.class));
        setIndicator(R.drawable.main_tab_more_s, 2, R.id.scrollView1);
    }

    /**
     * Builds the indicator from R.layout.tab with the given image and TAB_TITLES[tabid], and uses
     * the tab index as its tag. tabid must stay within 0..2 or the title lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setIndicator(int img, int tabid, int content) {
        LayoutInflater inflater = LayoutInflater.from(tabHost.getContext());
        View mTabView = inflater.inflate(R.layout.tab, null);
        ImageView tabImageView = (ImageView) mTabView
                .findViewById(R.id.tab_image);
        tabImageView.setBackgroundResource(img);
        ((TextView) mTabView.findViewById(android.R.id.title)).setText(TAB_TITLES[tabid]);

        String tagid = String.valueOf(tabid);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tagid).setIndicator(mTabView)
                .setContent(content);
        tabHost.addTab(tabSpec);
    }

    /**
     * Same indicator as setIndicator, but the content is an activity intent; the extras copy
     * cityEn and cityname as they are at call time, and String.valueOf turns a null into the text
     * "null".
     */
    private void setIndicator2(int img, int tabid, Intent content) {
        content.putExtra("cityEn", String.valueOf(cityEn));
        content.putExtra("cityname", String.valueOf(cityname));

        LayoutInflater inflater = LayoutInflater.from(tabHost.getContext());
        View mTabView = inflater.inflate(R.layout.tab, null);
        ImageView tabImageView = (ImageView) mTabView
                .findViewById(R.id.tab_image);
        tabImageView.setBackgroundResource(img);
        ((TextView) mTabView.findViewById(android.R.id.title)).setText(TAB_TITLES[tabid]);

        String tagid = String.valueOf(tabid);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tagid).setIndicator(mTabView)
                .setContent(content);
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onClick(View v) {
        // Every view wired to this listener carries an Integer tag; tag 11 (share) has no case and
        // reaches the default branch.
        int tag = (Integer) v.getTag();
        switch (tag) {
        case 1:
            queryRoute();
            break;
        case 2:
            queryStop();
            break;
        case 3:
            queryChangeRoute();
            break;
        case 4:
            cityselect();
            break;
        case 5:
            // Tags 5 to 7 are the result screens' back buttons: each hides its result layout and
            // shows the matching query layout, as backToNormal does for the back key.
            resultLayout1.setVisibility(View.GONE);
            queryLayout1.setVisibility(View.VISIBLE);
            break;
        case 6:
            resultLayout2.setVisibility(View.GONE);
            queryLayout2.setVisibility(View.VISIBLE);
            break;
        case 7:
            resultLayout3.setVisibility(View.GONE);
            queryLayout3.setVisibility(View.VISIBLE);
            break;
        case 8:
            cityselect();
            break;

        case 9:
            showDownLoadDialog(MainActivity.this);
            break;
        case 10:
            // 检查程序更新
            UmengUpdateAgent.update(MainActivity.this);
            break;
        case 12:
            // The offer wall opens only while points are below the threshold; the toast's number
            // is the shortfall, for example 300 - 120 = 180.
            if (jifen < no_ad) {
                Toast.makeText(
                        MainActivity.this,
                        "您可以通过下载广告获得积分，永久去除广告，目前您还需要" + (no_ad - jifen)
                                + "个积分就OK了^_^。", Toast.LENGTH_LONG).show();
                // 开启推荐条
                OffersManager.getInstance(MainActivity.this).showOffersWall();
            }

            break;
        case 13:
            FeedbackAgent agent = new FeedbackAgent(MainActivity.this);
            agent.startFeedbackActivity();
            break;
        case 14:
            aboutDialog();
            break;
        case 15:
            showExitDialog(MainActivity.this);
            break;
        default:
            break;
        }
    }

    /**
     * First step of the line search: a worker fetches matching line names and posts 9. The handler
     * then lets the user pick one, QueryByRoute loads its stops and posts 2, and case 2 shows them
     * in resultLayout1.
     */
    private void queryRoute() {
        // String.valueOf never yields null here, but text typed as "null" is treated the same as
        // an empty field.
        if (String.valueOf(buslineAutoCompleteTextView.getText()).equals("")
                || String.valueOf(buslineAutoCompleteTextView.getText())
                        .equals("null")) {
            Toast.makeText(this, getString(R.string.tips4), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // This try covers only the UI-thread setup; exceptions inside the worker are caught there
        // and turned into message 16, which runs the same storage check.
        try {
            tempList = new ArrayList();
            pd1 = ProgressDialog.show(this, getString(R.string.querydatatitle),
                    getString(R.string.querydatainfo));
            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        tempList = busQueryDb
                                .queryAllRouteLike(
                                        cityEn,
                                        String.valueOf(
                                                buslineAutoCompleteTextView
                                                        .getText()).trim());
                        Message message = handler.obtainMessage();
                        message.what = 9;
                        message.sendToTarget();
                        // The progress dialog is dismissed only after the message is posted, so
                        // the handler may start building the choice dialog while pd1 is still
                        // showing.
                        pd1.dismiss();
                    } catch (Exception e) {
                        Message message = handler.obtainMessage();
                        message.what = 16;
                        message.sendToTarget();
                        pd1.dismiss();
                    }
                }
            });
            mThread.start();
        } catch (Exception e) {
            // 检查SDCARD中是否存在
            String sdcardflag = Tools.checkSDcardFolder(cityEn, folder);
            if (!String.valueOf(sdcardflag).equals("1")) {
                updateBusRoute();
            }
        }
    }

    /**
     * Transfer search in three hops: a worker looks up start-stop candidates and posts 8, the
     * handler's pick starts a worker for end-stop candidates that posts 11, and the second pick
     * runs QueryByStopToStop, which posts 4 with the routes.
     */
    private void queryChangeRoute() {

        if (String.valueOf(busstartlineAutoCompleteTextView.getText()).equals(
                "")
                || String.valueOf(busstartlineAutoCompleteTextView.getText())
                        .equals("null")
                || String.valueOf(busstoplineAutoCompleteTextView.getText())
                        .equals("")
                || String.valueOf(busstoplineAutoCompleteTextView.getText())
                        .equals("null")) {
            Toast.makeText(this, getString(R.string.tips5), Toast.LENGTH_SHORT)
                    .show();
            return;
        } else {

            // Example: ck1 on and ck2 off gives "1"; both on give "2"; only ck2 gives "3"; both
            // off show tips6 and stop before any dialog or thread starts.
            if (ck1.isChecked() && ck2.isChecked()) {
                hcflag = "2";
            } else if (ck1.isChecked() && !ck2.isChecked()) {
                hcflag = "1";
            } else if (!ck1.isChecked() && ck2.isChecked()) {
                hcflag = "3";
            } else {
                Toast.makeText(this, getString(R.string.tips6),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // Cleared first so that a handler reading tempList after an exception here does
                // not see a previous search's candidates.
                tempList = new ArrayList();
                pd1 = ProgressDialog.show(this, getString(R.string.querydatatitle),
                        getString(R.string.querydatainfo));

                Thread mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // queryAllStopLike2 is tried first and queryAllStopLike only if it
                            // throws; if both throw, the worker posts 16 and returns, so message 8
                            // is sent only when one of them succeeded.
                            tempList = busQueryDb
                                    .queryAllStopLike2(cityEn,
                                            String.valueOf(
                                                    busstartlineAutoCompleteTextView
                                                            .getText()).trim());
                        } catch (Exception e) {
                            try {
                                tempList = busQueryDb.queryAllStopLike(cityEn,
                                        String.valueOf(
                                                busstartlineAutoCompleteTextView
                                                        .getText()).trim());
                            } catch (Exception E) {
                                Message message = handler.obtainMessage();
                                message.what = 16;
                                message.sendToTarget();
                                pd1.dismiss();
                                return;
                            }
                        }
                        Message message = handler.obtainMessage();
                        message.what = 8;
                        message.sendToTarget();
                        pd1.dismiss();
                    }
                });
                mThread.start();

            } catch (Exception e) {
                // 检查SDCARD中是否存在
                String sdcardflag = Tools.checkSDcardFolder(cityEn, folder);
                if (String.valueOf(sdcardflag).equals("1")) {
                    Toast.makeText(this, getString(R.string.tips2),
                            Toast.LENGTH_SHORT).show();
                } else {
                    updateBusRoute();
                }
            }
        }

    }

    /**
     * Stop search: a worker finds stop names like the input and posts 10; the handler's pick
     * starts QueryByStop, whose 3 lists routes through that stop, and picking a route there runs
     * QueryByRoute1, which fills resultLayout2.
     */
    private void queryStop() {
        if (String.valueOf(busstopAutoCompleteTextView.getText()).equals("")
                || String.valueOf(busstopAutoCompleteTextView.getText())
                        .equals("null")) {
            Toast.makeText(this, getString(R.string.tips5), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        try {
            tempList = new ArrayList();
            pd1 = ProgressDialog.show(this, getString(R.string.querydatatitle),
                    getString(R.string.querydatainfo));

            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Same two-step fallback as queryChangeRoute: the second query runs only
                        // when the first throws, and failure of both posts 16 instead of 10.
                        tempList = busQueryDb.queryAllStopLike2(cityEn,
                                String.valueOf(
                                        busstopAutoCompleteTextView.getText())
                                        .trim());
                    } catch (Exception e) {
                        try {
                            tempList = busQueryDb
                                    .queryAllStopLike(
                                            cityEn,
                                            String.valueOf(
                                                    busstopAutoCompleteTextView
                                                            .getText()).trim());
                        } catch (Exception E) {
                            Message message = handler.obtainMessage();
                            message.what = 16;
                            message.sendToTarget();
                            pd1.dismiss();
                            return;
                        }
                    }
                    Message message = handler.obtainMessage();
                    message.what = 10;
                    message.sendToTarget();
                    pd1.dismiss();
                }
            });
            mThread.start();

        } catch (Exception e) {
            // 检查SDCARD中是否存在
            String sdcardflag = Tools.checkSDcardFolder(cityEn, folder);
            if (String.valueOf(sdcardflag).equals("1")) {
                Toast.makeText(this, getString(R.string.tips2),
                        Toast.LENGTH_SHORT).show();
            } else {
                updateBusRoute();
            }
        }
    }

    /**
     * Builds a province/city picker from cityDbAdapter. Nothing is saved until OK, which stores
     * the chosen city, checks its data on storage, and downloads it when missing or older than
     * currentDataBaseVersion.
     */
    private void cityselect() {
        LayoutInflater factory = LayoutInflater.from(this);
        final View cityselect = factory.inflate(R.layout.city_select, null);

        try {
            provincenameList = cityDbAdapter.queryProvince();
            provinceSpinner = (Spinner) cityselect.findViewById(R.id.province);
            citySpinner = (Spinner) cityselect.findViewById(R.id.city);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, provincenameList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            provinceSpinner.setAdapter(adapter);
            // Preselects the saved province; if the name occurred twice the later index would win,
            // since the loop does not break.
            for (int i = 0; i < provincenameList.size(); i++) {
                if (String.valueOf(provincenameList.get(i)).equals(provincename)) {
                    provinceSpinner.setSelection(i);
                }
            }
            provinceSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> arg0,
                                View arg1, int arg2, long arg3) {

                            // Runs for each province selection, including the one the Spinner
                            // reports after its adapter is set, so the city list always matches
                            // the province shown.
                            citynameList = cityDbAdapter
                                    .queryCity(provincenameList.get(arg2));

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    MainActivity.this,
                                    android.R.layout.simple_spinner_item,
                                    citynameList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            citySpinner.setAdapter(adapter);

                            // When no province is known yet, as on first launch, the city spinner
                            // keeps its default first entry.
                            if (String.valueOf(provincename).equals("")
                                    || String.valueOf(provincename)
                                            .equals("null")) {
                            } else {
                                for (int i = 0; i < citynameList.size(); i++) {
                                    if (String.valueOf(citynameList.get(i))
                                            .equals(
                                                    String.valueOf(cityname
                                                            .trim()))) {
                                        citySpinner.setSelection(i);
                                    }
                                }
                            }
                            citySpinner
                                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(
                                                AdapterView<?> arg0, View arg1,
                                                int arg2, long arg3) {
                                            // The Spinner also reports its initial selection, so
                                            // cityname tracks the city on screen even when the
                                            // user never touches the city list.
                                            cityname = citynameList.get(arg2);
                                            Toast.makeText(MainActivity.this,
                                                    cityname, Toast.LENGTH_SHORT)
                                                    .show();
                                        }

                                        public void onNothingSelected(
                                                AdapterView<?> arg0) {
                                        }
                                    });
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            AlertDialog.Builder cityselectDialog = new AlertDialog.Builder(this)
                    .setView(cityselect);
            cityselectDialog.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Order matters: cityEn must be looked up from cityname before it is
                            // saved with insertuseCityList and used to find the province and the
                            // storage folder.
                            cityEn = cityDbAdapter.queryCityByName(cityname);
                            cityDbAdapter.insertuseCityList(cityEn, cityname);
                            provincename = cityDbAdapter
                                    .queryProvinceByCity(cityEn);

                            // 检查数据库
                            // 检查SDCARD中是否存在
                            String sdcardflag = Tools.checkSDcardFolder(cityEn,
                                    folder);
                            // Folder result "0": the file is on storage, so its version decides
                            // whether to download; "1": tips2 is shown and nothing downloads;
                            // anything else: download when a network is connected.
                            if (String.valueOf(sdcardflag).equals("0")) {
                                try {
                                    // 判断版本号
                                    int version = busQueryDb
                                            .getDataBaseVersion(cityEn);
                                    // Example: version 1 against currentDataBaseVersion 2
                                    // downloads when the network is up; version 2 or higher does
                                    // nothing. If getDataBaseVersion throws, the catch applies the
                                    // same network test.
                                    if (version < currentDataBaseVersion) {
                                        // 检查网络
                                        boolean netflag = isNetworkAvailable();
                                        if (netflag) {
                                            updateBusRoute();
                                            textViewTitleCity
                                                    .setText(MainActivity.this
                                                            .getString(R.string.app_name)
                                                            + "【" + cityname + "】");
                                        } else {
                                            Toast.makeText(
                                                    MainActivity.this,
                                                    getString(R.string.checknetinfo),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    // 检查网络
                                    boolean netflag = isNetworkAvailable();
                                    if (netflag) {
                                        updateBusRoute();
                                        textViewTitleCity
                                                .setText(MainActivity.this
                                                        .getString(R.string.app_name)
                                                        + "【" + cityname + "】");
                                    } else {
                                        Toast.makeText(MainActivity.this,
                                                getString(R.string.checknetinfo),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // The title is updated on this branch whether or not a download
                                // started, so it reflects the newly chosen city.
                                textViewTitleCity.setText(MainActivity.this
                                        .getString(R.string.app_name)
                                        + "【"
                                        + cityname
                                        + "】");
                            } else if (String.valueOf(sdcardflag).equals("1")) {
                                Toast.makeText(MainActivity.this,
                                        getString(R.string.tips2),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // 检查网络
                                boolean netflag = isNetworkAvailable();
                                if (netflag) {
                                    updateBusRoute();
                                    textViewTitleCity.setText(MainActivity.this
                                            .getString(R.string.app_name)
                                            + "【" + cityname + "】");
                                } else {
                                    Toast.makeText(MainActivity.this,
                                            getString(R.string.checknetinfo),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
            cityselectDialog.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // Cancelling leaves the previous city in place; tips1 is shown when no
                            // city has ever been saved (fewer than two stored fields).
                            List<String> useCityList = cityDbAdapter
                                    .queryUseCity();
                            if (useCityList.size() < 2) {
                                Toast.makeText(MainActivity.this,
                                        getString(R.string.tips1),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
            cityselectDialog.setTitle(getString(R.string.citytitle));
            cityselectDialog.show();
        } catch (Exception e) {

        }

    }

    // 检查网络是否可用
    public boolean isNetworkAvailable() {
        // Returns true on the first network in CONNECTED state. When no ConnectivityManager is
        // available it shows checknetinfo and returns false; with no connected network it returns
        // false without a toast.
        Context context = getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            Toast.makeText(MainActivity.this,
                    getString(R.string.checknetinfo), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // 获取网络连接管理的对象
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        // 判断当前网络是否已经连接
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Starts a background download of the current city's archive, then extracts it into
     * DATABASE_PATH on the same thread. Progress appears through write2SDcard's messages, and any
     * failure is swallowed with no message to the user.
     */
    public void updateBusRoute() {
        try {
            fileName = cityEn + ".zip";
            fileURL = "http://bcs.duapp.com/exampleuser/BusQuery%2Fzigong.zip?response-content-disposition=attachment;filename*=utf8''zigong.zip&response-cache-control=private";
            Thread downloadThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {

                        // The address is built from cityEn read when the thread runs, so a city
                        // change before then downloads the new city's data.
                        downloandflag = downloadFile(
                                "http://bcs.duapp.com/exampleuser/BusQuery20130919%2F"
                                        + cityEn + ".zip", "BusQuery/",
                                cityEn + ".zip");
                        // 解压
                        fileUtils.Ectract(DATABASE_PATH + cityEn + ".zip",
                                DATABASE_PATH);
                    } catch (Exception ex) {

                    }

                }
            };
            downloadThread.start();
        } catch (Exception ex) {

        }
    }

    /**
     * Bulk refresh for the cities in tempCityList from index 400 onward; with 400 or fewer entries
     * the loop body never runs. Each city's database file is downloaded, then indexed and a table
     * is built from its distinct stops.
     */
    public void updateAllBusRoute() {
        pd1 = ProgressDialog.show(this, getString(R.string.updatedatatitle),
                getString(R.string.updatedatainfo));
        Thread downloadThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    HttpDownloader httpDownloader = new HttpDownloader();
                    for (int i = 400; i < tempCityList.size(); i++) {
                        String city = tempCityList.get(i);
                        // Per-city failures are swallowed so one bad download does not stop the
                        // loop; the finally block dismisses pd1 even when the outer try throws.
                        try {
                            httpDownloader.downloadFile("http://update1.8684.cn/"+city+".db3", "BusQuery/", city+".db3");
                            
                            busQueryDb.createIndex(city);
                            // querydistinctzhan reads the downloaded data before createTable and
                            // instertData fill the new table, so these three calls must stay in
                            // this order.
                            List retList = busQueryDb.querydistinctzhan(city);
                            busQueryDb.createTable(city);
                            busQueryDb.instertData(city, retList);
                            
                        } catch (Exception e) {

                        }
                    }
                    

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    pd1.dismiss();
                }
            }
        };
        downloadThread.start();
    }

    /**
     * Binds stopChangeList's "route" values to R.id.listitem; the list is read when the adapter is
     * built, so a later query that replaces stopChangeList needs a new adapter.
     */
    private SimpleAdapter buildSimpleAdapter() {
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, stopChangeList,
                R.layout.listitem, new String[] { "route" },
                new int[] { R.id.listitem });
        return simpleAdapter;
    }

    /**
     * Same as buildSimpleAdapter but shows the "busstop" key of each row.
     */
    private SimpleAdapter buildBusLineAdapter() {
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, stopChangeList,
                R.layout.listitem, new String[] { "busstop" },
                new int[] { R.id.listitem });
        return simpleAdapter;
    }

    /**
     * 按键响应，BACK键返回正常视图。
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // BACK is always consumed here, so the activity never finishes on BACK directly;
        // backToNormal either returns to the query view or asks to exit.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToNormal();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 返回正常视图
     * */
    private void backToNormal() {
        // Acts on the panel whose radio button is checked: on its query view BACK opens the exit
        // dialog, on its result view it swaps back to the query view.
        if (mRadioButtonLine.isChecked()) {
            if (queryLayout1.isShown()) {
                showExitDialog(MainActivity.this);
            } else {
                resultLayout1.setVisibility(View.GONE);
                queryLayout1.setVisibility(View.VISIBLE);
            }
        }

        if (mRadioButtonStation.isChecked()) {
            if (queryLayout2.isShown()) {
                showExitDialog(MainActivity.this);
            } else {
                resultLayout2.setVisibility(View.GONE);
                queryLayout2.setVisibility(View.VISIBLE);
            }
        }

        if (mRadioButtonTransfer.isChecked()) {

            if (queryLayout3.isShown()) {
                showExitDialog(MainActivity.this);
            } else {
                resultLayout3.setVisibility(View.GONE);
                queryLayout3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the step codes from the worker threads and runs on the UI thread: 9, 8, 11 and 10
     * open choice dialogs, 2, 6, 4 and 3 show results, 16 handles a failed query, and 20 to 23 and
     * 30 drive the download progress dialog.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            // Unlike 8, 10 and 11, this case repeats the line query on the UI thread into a local
            // list that shadows the field, and has no empty check, so no matches give a dialog
            // with no items.
            if (msg.what == 9) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(
                        MainActivity.this);
                builder2.setTitle(getString(R.string.chosexianlu));
                List<String> tempList = new ArrayList<String>();
                tempList = busQueryDb
                        .queryAllRouteLike(
                                cityEn,
                                String.valueOf(
                                        buslineAutoCompleteTextView.getText())
                                        .trim());
                CharSequence[] items = new CharSequence[tempList.size()];
                final CharSequence[] choices = tempList
                        .toArray(items);
                // Passing -1 preselects nothing; clicking an entry fills the field, closes the
                // dialog and starts QueryByRoute with that line.
                builder2.setSingleChoiceItems(choices, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                buslineAutoCompleteTextView
                                        .setText(choices[which]);
                                dialog.dismiss();

                                pd1 = ProgressDialog.show(MainActivity.this,
                                        getString(R.string.querydatatitle),
                                        getString(R.string.querydatainfo));
                                zhandian = String.valueOf(
                                        buslineAutoCompleteTextView.getText())
                                        .trim();
                                QueryByRoute queryByRoute = new QueryByRoute();
                                queryByRoute.start();
                            }
                        });
                builder2.show();
            } else if (msg.what == 2) {

                // Shows the line's stops in place of the query view; tapping a row copies its
                // "route" text to the clipboard.
                SimpleAdapter adapter = buildSimpleAdapter();
                resultLayout1.setVisibility(View.VISIBLE);
                queryLayout1.setVisibility(View.GONE);
                ListView listView = (ListView) findViewById(R.id.result_info1);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        String text = String
                                .valueOf(((HashMap) stopChangeList.get(position))
                                        .get("route"));
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(text);
                        Toast.makeText(MainActivity.this,
                                getString(R.string.copy), Toast.LENGTH_SHORT)
                                .show();

                    }
                });
            } else if (msg.what == 8) {
                AlertDialog.Builder builder2 = new AlertDialog.Builder(
                        MainActivity.this);
                builder2.setTitle(getString(R.string.chosexianlu));
                // An empty candidate list shows tips3 and skips the dialog, so the flow ends here
                // without a result view.
                if (tempList.size() <= 0) {
                    Toast.makeText(MainActivity.this,
                            getString(R.string.tips3), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    CharSequence[] items = new CharSequence[tempList.size()];
                    final CharSequence[] choices = (CharSequence[]) tempList
                            .toArray(items);
                    builder2.setSingleChoiceItems(choices, -1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    busstartlineAutoCompleteTextView
                                            .setText(choices[which]);
                                    dialog.dismiss();

                                    // Cleared before the end-stop worker starts so case 11 cannot
                                    // reuse the start-stop candidates if that worker fails early.
                                    tempList = new ArrayList();
                                    pd1 = ProgressDialog
                                            .show(MainActivity.this,
                                                    getString(R.string.querydatatitle),
                                                    getString(R.string.querydatainfo));
                                    Thread mThread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The end-stop lookup uses the same two-step
                                                // fallback as the start stop and posts 11 on success
                                                // or 16 when both queries throw.
                                                tempList = busQueryDb
                                                        .queryAllStopLike2(
                                                                cityEn,
                                                                String.valueOf(
                                                                        busstoplineAutoCompleteTextView
                                                                                .getText())
                                                                        .trim());
                                            } catch (Exception e) {
                                                try {
                                                    tempList = busQueryDb
                                                            .queryAllStopLike(
                                                                    cityEn,
                                                                    String.valueOf(
                                                                            busstoplineAutoCompleteTextView
                                                                                    .getText())
                                                                            .trim());
                                                } catch (Exception E) {
                                                    Message message = handler
                                                            .obtainMessage();
                                                    message.what = 16;
                                                    message.sendToTarget();
                                                    pd1.dismiss();
                                                    return;
                                                }
                                            }
                                            Message message = handler
                                                    .obtainMessage();
                                            message.what = 11;
                                            message.sendToTarget();
                                            pd1.dismiss();
                                        }
                                    });
                                    mThread.start();
                                }
                            });
                    builder2.show();
                }
            } else if (msg.what == 11) {
                AlertDialog.Builder builder3 = new AlertDialog.Builder(
                        MainActivity.this);
                builder3.setTitle(getString(R.string.chosexianlu));
                if (tempList.size() <= 0) {
                    Toast.makeText(MainActivity.this,
                            getString(R.string.tips3), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    final CharSequence[] items2 = new CharSequence[tempList
                            .size()];
                    final CharSequence[] choices2 = (CharSequence[]) tempList
                            .toArray(items2);
                    builder3.setSingleChoiceItems(choices2, -1,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    busstoplineAutoCompleteTextView
                                            .setText(choices2[which]);
                                    dialog.dismiss();
                                    pd1 = ProgressDialog
                                            .show(MainActivity.this,
                                                    getString(R.string.querydatatitle),
                                                    getString(R.string.querydatainfo));
                                    // Both stop fields now hold chosen names, and
                                    // QueryByStopToStop reads them with hcflag when it runs.
                                    QueryByStopToStop queryByStopToStop = new QueryByStopToStop();
                                    queryByStopToStop.start();
                                }
                            });
                    builder3.show();
                }
            } else if (msg.what == 4) {
                // An empty transfer result keeps the query view and shows tips8; otherwise results
                // replace the query view and a tap copies the row's "route" text.
                SimpleAdapter adapter = buildSimpleAdapter();

                if (!adapter.isEmpty()) {
                    resultLayout3.setVisibility(View.VISIBLE);
                    queryLayout3.setVisibility(View.GONE);
                    ListView listView = (ListView) findViewById(R.id.result_info3);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                View view, int position, long id) {

                            String text = String
                                    .valueOf(((HashMap) stopChangeList
                                            .get(position)).get("route"));
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(text);
                            Toast.makeText(MainActivity.this,
                                    getString(R.string.copy),
                                    Toast.LENGTH_SHORT).show();

                        }
                    });
                } else {
                    Toast.makeText(MainActivity.this,
                            getString(R.string.tips8), Toast.LENGTH_SHORT)
                            .show();
                }

            } else if (msg.what == 10) {
                AlertDialog.Builder builder3 = new AlertDialog.Builder(
                        MainActivity.this);
                builder3.setTitle(getString(R.string.chosexianlu));
                // Same empty-list guard as case 8; choosing an entry replaces the typed stop with
                // the database's name before QueryByStop reads the field.
                if (tempList.size() <= 0) {
                    Toast.makeText(MainActivity.this,
                            getString(R.string.tips3), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    final CharSequence[] items2 = new CharSequence[tempList
                            .size()];
                    final CharSequence[] choices2 = (CharSequence[]) tempList
                            .toArray(items2);
                    builder3.setSingleChoiceItems(choices2, -1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    busstopAutoCompleteTextView
                                            .setText(choices2[which]);
                                    dialog.dismiss();
                                    pd1 = ProgressDialog
                                            .show(MainActivity.this,
                                                    getString(R.string.querydatatitle),
                                                    getString(R.string.querydatainfo));
                                    QueryByStop queryByStop = new QueryByStop();
                                    queryByStop.start();
                                }
                            });
                    builder3.show();
                }
            } else if (msg.what == 3) {
                // Lists the routes through the chosen stop in a dialog titled with that stop;
                // tapping a route closes it and loads the route's stops through QueryByRoute1.
                SimpleAdapter adapter = buildSimpleAdapter();
                LayoutInflater factory = LayoutInflater
                        .from(MainActivity.this);
                final View resultView = factory.inflate(R.layout.resultdialog,
                        null);

                ListView listView = (ListView) resultView
                        .findViewById(R.id.route_info);
                listView.setAdapter(adapter);
                AlertDialog.Builder resultDialog = new AlertDialog.Builder(
                        MainActivity.this).setView(resultView);
                resultDialog.setIcon(R.drawable.ic_launcher);
                resultDialog.setTitle("【"
                        + busstopAutoCompleteTextView.getText()
                        + "】站点的公交线路");
                final AlertDialog routedialog = resultDialog.show();
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        routedialog.dismiss();
                        String temp = String
                                .valueOf(((HashMap) stopChangeList.get(position))
                                        .get("route"));
                        // Strips every whitespace character from the route text. Example: " 12 路 "
                        // becomes "12路", which is then passed to queryByBusRoute2 through
                        // zhandian.
                        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                        Matcher m = p.matcher(temp);
                        zhandian = m.replaceAll("");
                        pd1 = ProgressDialog.show(MainActivity.this,
                                getString(R.string.querydatatitle),
                                getString(R.string.querydatainfo));
                        QueryByRoute1 queryByRoute = new QueryByRoute1();
                        queryByRoute.start();
                    }
                });
            } else if (msg.what == 6) {
                // Result of QueryByRoute1: fills the stop panel's result list instead of opening
                // another dialog.
                SimpleAdapter adapter = buildSimpleAdapter();
                resultLayout2.setVisibility(View.VISIBLE);
                queryLayout2.setVisibility(View.GONE);
                ListView listView = (ListView) findViewById(R.id.result_info2);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        String text = String
                                .valueOf(((HashMap) stopChangeList.get(position))
                                        .get("route"));
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(text);
                        Toast.makeText(MainActivity.this,
                                getString(R.string.copy), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            } else if (msg.what == 16) {
                // 检查SDCARD中是否存在
                String sdcardflag = Tools.checkSDcardFolder(cityEn, folder);
                // A query failed. When Tools.checkSDcardFolder reports "1" only tips2 is shown;
                // any other result starts updateBusRoute, assuming the city's data must be
                // downloaded.
                if (String.valueOf(sdcardflag).equals("1")) {
                    Toast.makeText(MainActivity.this,
                            getString(R.string.tips2), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    updateBusRoute();
                }
            } else if (msg.what == 20) {
                // Message 20 comes from write2SDcard before the first chunk; showDialog creates
                // the dialog through onCreateDialog the first time this id is used.
                showDialog(DIALOG_DOWNLOAD_PROGRESS);
            } else if (msg.what == 21) {
                // Example: 512000 of 1024000 bytes gives 512000 * 100 / 1024000 = 50 percent. When
                // the server sent no length, fileSize is -1 and the bar is left as it is.
                if (fileSize > 0) {
                    mProgressDialog.setProgress((downLoadFileSize * 100)
                            / fileSize);
                }
            } else if (msg.what == 22) {
                // Sent after the whole stream is written: the archive is extracted on the UI
                // thread and the dialog dismissed. Message 23 follows from the finally block once
                // the output stream is closed.
                fileUtils.Ectract(DATABASE_PATH + cityEn + ".zip",
                        DATABASE_PATH);
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            } else if (msg.what == 23) {
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            } else if (msg.what == 30) {
                showDialog(DIALOG_DOWNLOAD_PROGRESS);
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Loads the stops of the line in zhandian and posts 2 for the line panel; any exception posts
     * 16 instead. pd1 is dismissed on both paths.
     */
    private class QueryByRoute extends Thread {

        @Override
        public void run() {
            try {
                stopChangeList = busQueryDb.queryByBusRoute2(cityEn, zhandian);
                Message message = handler.obtainMessage();
                message.what = 2;
                message.sendToTarget();
            } catch (Exception e) {
                handler.sendEmptyMessage(16);
            }
            pd1.dismiss();

        }
    }

    /**
     * Same query as QueryByRoute but posts 6, so the result lands in the stop panel rather than
     * the line panel.
     */
    private class QueryByRoute1 extends Thread {

        @Override
        public void run() {
            try {
                stopChangeList = busQueryDb.queryByBusRoute2(cityEn, zhandian);
                Message message = handler.obtainMessage();
                message.what = 6;
                message.sendToTarget();
            } catch (Exception e) {
                handler.sendEmptyMessage(16);
            }
            pd1.dismiss();

        }
    }

    /**
     * Reads the stop field without trimming, unlike the fuzzy searches, and posts 3 for the route
     * dialog or 16 on failure.
     */
    private class QueryByStop extends Thread {

        @Override
        public void run() {
            try {
                stopChangeList = busQueryDb.queryAllRouteByStop2(cityEn,
                        String.valueOf(busstopAutoCompleteTextView.getText()));
                Message message = handler.obtainMessage();
                message.what = 3;
                message.sendToTarget();
            } catch (Exception e) {
                handler.sendEmptyMessage(16);
            }
            pd1.dismiss();

        }
    }

    /**
     * Reads both stop fields and hcflag at run time and posts 4 with the transfer plans, or 16 if
     * the query throws.
     */
    private class QueryByStopToStop extends Thread {

        @Override
        public void run() {
            try {
                stopChangeList = busQueryDb.queryByStopToStop2(cityEn,
                        String.valueOf(busstartlineAutoCompleteTextView.getText()),
                        String.valueOf(busstoplineAutoCompleteTextView.getText()),
                        hcflag);

                Message message = handler.obtainMessage();
                message.what = 4;
                message.sendToTarget();
            } catch (Exception e) {
                handler.sendEmptyMessage(16);
            }
            pd1.dismiss();

        }
    }

    /**
     * Only the three known radio ids change visibility; any other id leaves the panels as they
     * are.
     */
    private RadioGroup.OnCheckedChangeListener radioListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
            case R.id.radioButtonBusMainLine:
                mBusLineLinearLayout.setVisibility(View.VISIBLE);
                mBusStopLinearLayout.setVisibility(View.GONE);
                mBusChangeLinearLayout.setVisibility(View.GONE);
                break;
            case R.id.radioButtonBusMainTransfer:
                mBusLineLinearLayout.setVisibility(View.GONE);
                mBusStopLinearLayout.setVisibility(View.GONE);
                mBusChangeLinearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.radioButtonBusMainStation:
                mBusLineLinearLayout.setVisibility(View.GONE);
                mBusStopLinearLayout.setVisibility(View.VISIBLE);
                mBusChangeLinearLayout.setVisibility(View.GONE);
                break;
            }
        }
    };

    /**
     * The keyboard's search action hides the soft keyboard when the input method is active and
     * then runs the same query as the line button.
     */
    private TextView.OnEditorActionListener editorActionListener1 = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                queryRoute();
                break;
            }
            // Returning false lets the platform continue its own handling of the editor action.
            return false;
        }
    };

    private TextView.OnEditorActionListener editorActionListener2 = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                queryStop();
                break;
            }
            return false;
        }
    };

    /**
     * NEXT on the start-stop field moves focus to the end-stop field instead of searching.
     */
    private TextView.OnEditorActionListener editorActionListener3 = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                busstoplineAutoCompleteTextView.requestFocus();
                break;
            }
            return false;
        }
    };

    private TextView.OnEditorActionListener editorActionListener4 = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (imm.isActive()) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                queryChangeRoute();
                break;
            }
            return false;
        }
    };

    /**
     * Confirming starts updateBusRoute for the current city; cancelling does nothing and the
     * prompt appears again on the next launch if the versions still differ.
     */
    private void showUpdateDataBaseDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("有新的数据包，要更新吗？");
        builder.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        updateBusRoute();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setIcon(R.drawable.ic_launcher);
        builder.show();
    }

    /**
     * 弹出关闭程序确认对话框
     * */
    private void showExitDialog(Context context) {
        // nextInt can be negative, but a negative even number also leaves remainder 0, so the ad
        // branch runs for about half of all calls.
        if (random.nextInt() % 2 == 0) {
            if (jifen < no_ad) {
                // 显示插屏广告
                SpotManager.getInstance(MainActivity.this).showSpotAds(
                        MainActivity.this);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.quit));
        builder.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 退出程序
                        finish();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setIcon(R.drawable.ic_launcher);
        builder.show();
    }

    /**
     * Used by the database-update button; confirming downloads the current city's archive through
     * updateBusRoute.
     */
    private void showDownLoadDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("确定要下载吗？");
        builder.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        updateBusRoute();
                    }
                });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setIcon(R.drawable.ic_launcher);
        builder.show();

    }

    /**
     * mkdirs also creates any missing parent folders of DATABASE_PATH.
     */
    public void checkAndCreateDirectory() {
        File new_dir = new File(DATABASE_PATH);
        if (!new_dir.exists()) {
            new_dir.mkdirs();
        }
    }

    /**
     * File.delete removes a file or an empty folder only; a non-empty folder is left in place.
     */
    public void deleteOldDatabase(String dirName) {
        File new_dir = new File(DATABASE_PATH + dirName);
        if (new_dir.exists()) {
            new_dir.delete();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Builds a 0 to 100 horizontal progress dialog for the download id; any other id returns
        // null.
        switch (id) {
        case DIALOG_DOWNLOAD_PROGRESS: // 进度条
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Downloading file...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
            return mProgressDialog;
        default:
            return null;
        }
    }

    /**
     * 获得输入流
     */

    public InputStream getInputStreamFromUrl(String urlStr) throws MalformedURLException, IOException {
        // Opens a GET request with a 5-second connect timeout and records Content-Length in
        // fileSize. Every exception is caught and printed, so callers get null instead of an
        // exception and must check for it.
        InputStream inputStream = null;
        try {
            this.url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout(1000 * 5);// 缓冲超过5秒时中断(定时)
            urlConn.setRequestMethod("GET");

            urlConn
                    .setRequestProperty("Accept",
                            "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            urlConn.setRequestProperty("Accept-Language", "zh-CN");
            urlConn.setRequestProperty("Referer", urlStr);
            urlConn.setRequestProperty("Charset", "UTF-8");
            urlConn.setRequestProperty("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            urlConn.setRequestProperty("Connection", "Keep-Alive");
            urlConn.connect();
            fileSize = urlConn.getContentLength();
            inputStream = urlConn.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * 获取文件大小
     */

    public void getFileSize(String urlStr) {
        // Same request setup as getInputStreamFromUrl but only reads Content-Length into fileSize,
        // leaving it unchanged on failure.
        try {
            this.url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout(1000 * 5);// 缓冲超过5秒时中断(定时)
            urlConn.setRequestMethod("GET");

            urlConn
                    .setRequestProperty("Accept",
                            "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            urlConn.setRequestProperty("Accept-Language", "zh-CN");
            urlConn.setRequestProperty("Referer", urlStr);
            urlConn.setRequestProperty("Charset", "UTF-8");
            urlConn.setRequestProperty("User-Agent",
                    "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
            urlConn.setRequestProperty("Connection", "Keep-Alive");
            urlConn.connect();

            fileSize = urlConn.getContentLength();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets both counters so the progress starts at zero, opens the stream and writes it under
     * path/filename. A null stream skips the write and posts no progress messages; the stream is
     * closed in finally.
     */
    public int downloadFile(String urlstr, String path, String filename) {
        downLoadFileSize = 0;

        fileSize = 0;
        InputStream inputStream = null;
        try {
            inputStream = getInputStreamFromUrl(urlstr);
            if (inputStream != null) {
                // Any existing file of the same name is deleted first, so the new download
                // replaces it rather than adding to it.
                if (fileUtils.isFileExit(filename, path)) {
                    fileUtils.delFile(filename, path);
                }
                write2SDcard(filename, path, inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The result is the same whether the download succeeded or not; success shows only through
        // the handler messages.
        return 0;

    }

    /**
     * Copies the stream to a file in 4096-byte chunks, posting 20 before the first read, 21 after
     * each chunk, 22 after flushing and 23 after closing. Returns the created file, or null if
     * creating it failed.
     */
    public File write2SDcard(String fileName, String path,
            InputStream inputStream) {
        File resultFile = null;
        OutputStream outputStream = null;
        try {

            // 必须先创建目录
            fileUtils.createdir(path);
            resultFile = fileUtils.createFileInSDCard(fileName, path);
            outputStream = new FileOutputStream(resultFile);
            byte[] bytebuffer = new byte[4096];
            Message msg = new Message();
            msg.what = 20;
            handler.sendMessage(msg);

            while (true) {
                int temp = inputStream.read(bytebuffer);
                if (temp == -1) {
                    break;
                }

                outputStream.write(bytebuffer, 0, temp);
                // Example: a 10000-byte stream gives chunks of 4096, 4096 and 1808 bytes, so three
                // messages 21 with totals 4096, 8192 and 10000.
                downLoadFileSize += temp;
                msg = new Message();
                msg.what = 21;
                handler.sendMessage(msg);
            }
            outputStream.flush();
            msg = new Message();
            msg.what = 22;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Message 23 is sent only when the output stream was opened, so a failure before
                // that leaves the progress dialog showing.
                if (outputStream != null) {
                    outputStream.close();
                    Message msg = new Message();
                    msg.what = 23;
                    handler.sendMessage(msg);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resultFile;
    }

    /**
     * Shows R.layout.aboutdialog in a dialog whose OK button only closes it.
     */
    public void aboutDialog() {
        LayoutInflater factory = LayoutInflater.from(MainActivity.this);
        final View aboutView = factory.inflate(R.layout.aboutdialog, null);
        AlertDialog.Builder aboutDialog = new AlertDialog.Builder(
                MainActivity.this).setView(aboutView);
        aboutDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
        aboutDialog.setIcon(R.drawable.ic_launcher);
        aboutDialog.setTitle("关于");
        aboutDialog.show();
    }

    @Override
    protected void onResume() {
        // Exceptions from the statistics call are swallowed so that a failing library call cannot
        // stop the activity from resuming.
        super.onResume();
        try {
            // 友盟统计，Session起始点, 必须调用此方法
            MobclickAgent.onResume(this);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        // Paired with onResume; the try keeps a failure in the statistics call from stopping the
        // pause.
        super.onPause();
        try {
            // 友盟统计 Session结束点, 必须调用此方法
            MobclickAgent.onPause(this);
        } catch (Exception e) {

        }
    }

}
