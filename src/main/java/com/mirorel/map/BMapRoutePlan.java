/*
 * Lets the user plan a driving, transit or walking route between two typed place names on a map,
 * within a city chosen from a local database. A route button first runs a point-of-interest search
 * for the start text. The search listener fills a list and posts a message to MyHandler, which
 * shows a pick dialog, then searches the end text and finally asks the search module for a route
 * of the kind held in searchflag. Route results fill resultList and open a dialog whose chosen
 * plan is drawn as a map overlay. The fields flag and searchflag carry the current step and route
 * kind between these callbacks, while onResume and onPause switch location tracking and the map
 * manager on and off.
 */
package com.mirorel.map;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.PoiOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;
import com.mirorel.R;
import com.mirorel.db.BusDbAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BMapRoutePlan extends MapActivity {
    private BusDbAdapter busDbAdapter;
	/**
	 * Spinners of the city dialog; citySpinner gets a new adapter each time a province is
	 * selected.
	 */
	private Spinner provinceSpinner,citySpinner;
	/**
	 * Progress dialog shown while a POI search runs; each search start replaces it, and the POI
	 * callback dismisses it.
	 */
	private ProgressDialog pd1;
	/**
	 * Rows for the route-plan dialog, filled by whichever of the driving, transit or walking
	 * callbacks ran last; each row is a HashMap with "name" (plan label) and "address" (joined
	 * step texts), as buildSimpleAdapter3 expects.
	 */
	private List resultList;
	/**
	 * Start-point candidates from the latest POI search made with flag 1; row order matches the
	 * POI index in mKPoiResult, which the start dialog relies on when centring the map.
	 */
	private List startAddressList;
	/**
	 * End-point candidates from the POI search made with flag 2, read by the end-point dialog when
	 * the user taps a row.
	 */
	private List endAddressList;
	
	/**
     * 浏览路线节点相关
     */
    Button mBtnDrive = null;	// 驾车搜索
    Button mBtnTransit = null;	// 公交搜索
    Button mBtnWalk = null;		// 步行搜索
    Button myLocation=null;
    MapView mMapView = null;	// 地图View
    MKSearch mSearch = null;	// 搜索模块，也可去掉地图模块独立使用
    /**
     * Latest POI search result, kept so the start-pick dialog can draw all POIs and centre on the
     * one picked by list position.
     */
    MKPoiResult mKPoiResult;
    /**
     * Latest route result of each kind; showresult1, showresult2 and showresult3 read them by the
     * list position the user taps.
     */
    MKDrivingRouteResult mKDrivingRouteResult;
	MKTransitRouteResult mKTransitRouteResult;
	MKWalkingRouteResult mKWalkingRouteResult;
	
	AutoCompleteTextView editSt;
	AutoCompleteTextView editEn;
	/**
	 * Province to preselect in the city dialog; it starts empty, and the city preselection there
	 * runs only when it is neither empty nor "null".
	 */
	private String provincename="";
	/**
	 * City code, taken from index 0 of the saved use-city row or looked up by the city dialog's OK
	 * button.
	 */
	String cityEn="";
	/**
	 * City name used for every POI and route search; set from index 1 of the saved use-city row or
	 * by the city spinner.
	 */
	String cityname="";
	/**
	 * Saved city row from the database; fewer than two entries means no city has been chosen yet.
	 */
	List<String> useCityList;
	private List<String> provincenameList=new ArrayList<String>();
	private List<String> citynameList=new ArrayList<String>();
    /**
     * 定位相关
     */
    MyLocationOverlay mLocationOverlay = null;
    LocationListener mLocationListener = null;
    GeoPoint locationpt;
    /**
     * Created on the main thread at each search start, so messages posted from the search listener
     * or worker threads are handled on the main thread; it stays null until the first search.
     */
    private MyHandler handler=null;
    /**
     * Which point is being picked: 1 sends POI results to the start list (message 3), 2 to the end
     * list (message 5); any other value builds no list.
     */
    int flag=1;
    /**
     * Route kind for the final search: 1 driving, 2 transit, 3 walking, set from the button
     * pressed.
     */
    int searchflag=1;
	
    /**
     * 初始化
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routeplan);
        editSt = (AutoCompleteTextView)findViewById(R.id.start);
        editEn  = (AutoCompleteTextView)findViewById(R.id.end);
        busDbAdapter= new BusDbAdapter(this);
        useCityList= new ArrayList<String>();
    	useCityList=busDbAdapter.queryUseCity();
    	// Fewer than two entries means no saved city, so the city dialog opens and cityname and
    	// cityEn keep their empty defaults until that dialog sets them.
    	if(useCityList.size()<2){
    		cityselect();
    	}else{
    		cityname=useCityList.get(1);
    		cityEn=useCityList.get(0);
    	}
         
        //初始化地图
    	BMapApiDemoApp app = (BMapApiDemoApp)this.getApplication();
        // The map manager lives on the application object and is created and initialized only
        // once; later activities reuse it and only start it again.
        if (app.mBMapMan == null) {
            app.mBMapMan = new BMapManager(getApplication());
            app.mBMapMan.init(app.mStrKey, new BMapApiDemoApp.MyGeneralListener());
        }
        app.mBMapMan.start();
        // Binds this MapActivity to the shared manager before the MapView is looked up and
        // configured.
        super.initMapActivity(app.mBMapMan);
        mMapView = (MapView)findViewById(R.id.bmapView);
        mMapView.setBuiltInZoomControls(true);
        //设置启用内置的缩放控件
        mMapView.setDrawOverlayWhenZooming(true);
        
        // 初始化搜索模块，注册搜索事件监听
        mSearch = new MKSearch();
        // All search results arrive through this one listener; the search method called decides
        // which callback runs, and flag decides how POI results are used.
        mSearch.init(app.mBMapMan, new MKSearchListener(){
			public void onGetAddrResult(MKAddrInfo res, int error) {
				
			}
			//在此查询poi回调,
			public void onGetPoiResult(MKPoiResult res, int type, int error) {
				// On error or an empty result the progress dialog from the button handler is
				// closed here, so it does not stay up.
				if (error != 0 || res == null) {
                	Toast.makeText(BMapRoutePlan.this, "抱歉，未找到结果", Toast.LENGTH_LONG).show();
                	pd1.dismiss();
                    return;
                } 
				int i = 0;
				// Each POI becomes a row with the keys "name" and "address", which
				// buildSimpleAdapter maps to the two text views of listitem2.
				if(flag==1){
					startAddressList=new ArrayList<HashMap<String, Object>>();
					for(i=0;i<res.getCurrentNumPois();i++){
						HashMap<String, Object> tempMap=new HashMap<String, Object>();
						tempMap.put("name", res.getPoi(i).name);
						tempMap.put("address", res.getPoi(i).address);
						startAddressList.add(tempMap);
					}
					// The list dialog is built in MyHandler rather than here; message 3 opens the
					// start-point choice.
					Message message = handler.obtainMessage();
    	            message.what =3;
    	            message.sendToTarget();
				}else if(flag==2){
					endAddressList=new ArrayList<HashMap<String, Object>>();
					for(i=0;i<res.getCurrentNumPois();i++){
						HashMap<String, Object> tempMap=new HashMap<String, Object>();
						tempMap.put("name", res.getPoi(i).name);
						tempMap.put("address", res.getPoi(i).address);
						endAddressList.add(tempMap);
					}
					// Message 5 opens the end-point choice built from endAddressList.
					Message message = handler.obtainMessage();
    	            message.what =5;
    	            message.sendToTarget();
				}
				// Saved after the lists so the start dialog can overlay these POIs; every later
				// POI search overwrites it.
				mKPoiResult=res;
				pd1.dismiss();
			}
			public void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
				if (error != 0 || res == null) {
                	Toast.makeText(BMapRoutePlan.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
				// Zero plans gives no dialog and no message to the user.
				if (res.getNumPlan() > 0) {
					resultList=new ArrayList<HashMap<String, Object>>();
					// For each plan the text of every step of every route is joined with commas
					// and a click hint is appended; e.g. steps "A" and "B" give "A,B,(点击查看地图)",
					// and for i = 0 the row name is 第1个方案.
					for(int i=0;i<res.getNumPlan();i++){
						String result="";
						for(int j=0;j<res.getPlan(i).getNumRoute();j++){
							for(int m=0;m<res.getPlan(i).getRoute(j).getNumSteps();m++){
								result=result+res.getPlan(i).getRoute(j).getStep(m).getContent()+",";
							}
						}
						result=result+"(点击查看地图)";
						HashMap<String, Object> tempMap=new HashMap<String, Object>();
						tempMap.put("address", result);
						tempMap.put("name", "第"+(i+1)+"个方案");
						resultList.add(tempMap);
					}
					// Stored before the dialog opens so its click handler can draw the chosen
					// plan.
					mKTransitRouteResult=res;
					showresult2();
				}
			}
			public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
				if (error != 0 || res == null) {
                	Toast.makeText(BMapRoutePlan.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
				if (res.getNumPlan() > 0) {
					resultList=new ArrayList<HashMap<String, Object>>();
					// Same row building as the transit branch, but a driving plan counts its
					// routes with getNumRoutes.
					for(int i=0;i<res.getNumPlan();i++){
						String result="";
						for(int j=0;j<res.getPlan(i).getNumRoutes();j++){
							for(int m=0;m<res.getPlan(i).getRoute(j).getNumSteps();m++){
								result=result+res.getPlan(i).getRoute(j).getStep(m).getContent()+",";
							}
						}
						result=result+"(点击查看地图)";
						HashMap<String, Object> tempMap=new HashMap<String, Object>();
						tempMap.put("address", result);
						tempMap.put("name", "第"+(i+1)+"个方案");
						resultList.add(tempMap);
					}
					mKDrivingRouteResult=res;
					showresult1();
				}
			}
			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int iError) {
				
			}
			public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
				if (error != 0 || res == null) {
                	Toast.makeText(BMapRoutePlan.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    return;
                }
				if (res.getNumPlan() > 0) {
					resultList=new ArrayList<HashMap<String, Object>>();
					// Same row building as the driving branch; the stored result feeds
					// showresult3.
					for(int i=0;i<res.getNumPlan();i++){
						String result="";
						for(int j=0;j<res.getPlan(i).getNumRoutes();j++){
							for(int m=0;m<res.getPlan(i).getRoute(j).getNumSteps();m++){
								result=result+res.getPlan(i).getRoute(j).getStep(m).getContent()+",";
							}
						}
						result=result+"(点击查看地图)";
						HashMap<String, Object> tempMap=new HashMap<String, Object>();
						tempMap.put("address", result);
						tempMap.put("name", "第"+(i+1)+"个方案");
						resultList.add(tempMap);
					}
					mKWalkingRouteResult=res;
					showresult3();
				}
			}
			@Override
            public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {
			}
			@Override
			public void onGetRGCShareUrlResult(String arg0, int arg1) {
				
			}

        });
        
        mBtnDrive = (Button)findViewById(R.id.drive);
        mBtnTransit = (Button)findViewById(R.id.transit);
        mBtnWalk = (Button)findViewById(R.id.walk);
        myLocation=(Button)findViewById(R.id.mylocation);
        
        // Only re-centres on the last fix from the location listener; with no fix yet, only the
        // toast appears.
        myLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(BMapRoutePlan.this, "定位中...", Toast.LENGTH_SHORT).show();
				if(locationpt!=null){
					mMapView.getController().animateTo(locationpt);}
			}
        });
        View.OnClickListener clickListener = new View.OnClickListener(){
            public void onClick(View v) {
                //在此处理按钮点击事件
            	if(String.valueOf(editSt.getText()).equals("")||String.valueOf(editSt.getText()).equals("null")){
            		Toast.makeText(BMapRoutePlan.this, "请输入要查询的地址", Toast.LENGTH_SHORT).show();
            	}else{
            	try{
            		// The saved city is read again on every click, since the city dialog may have
            		// stored one after onCreate.
            		useCityList=busDbAdapter.queryUseCity();
            		if(useCityList.size()<2){
            			cityselect();
            			return;
            		}else{
            			cityname=useCityList.get(1);
            			cityEn=useCityList.get(0);
            		}
            		flag=1;
            		// The buttons are told apart by identity, and searchflag is kept until the end
            		// point is picked in MyHandler.
            		if(mBtnDrive.equals(v)) {
            			searchflag=1;
            		} else if (mBtnTransit.equals(v)) {
            			searchflag=2;
            		} else if (mBtnWalk.equals(v)) {
            			searchflag=3;
            		}
            		// Dismissed by the POI callback on both success and failure.
            		pd1 = ProgressDialog.show(BMapRoutePlan.this,getString(R.string.querydatatitle),getString(R.string.querydatainfo));
                	// A fresh handler is made here on the main thread before the worker starts,
                	// since the POI callback posts to it.
                	handler = new MyHandler();
                	// The search call runs on a worker thread; its result comes back through the
                	// MKSearchListener above, not from this thread.
                	Thread mThread = new Thread(new Runnable() {
                        public void run() {
                           mSearch.poiSearchInCity(cityname.toString(), editSt.getText().toString());
                        }
                     });
                     mThread.start();
            	}catch(Exception e){
            		// Message 1 has no branch in MyHandler and goes only to the default handling.
            		Message message = handler.obtainMessage();
    				message.what = 1;
    				message.sendToTarget();
    				pd1.dismiss();
            	}}
            }
        };
        
        mBtnDrive.setOnClickListener(clickListener);
        mBtnTransit.setOnClickListener(clickListener);
        mBtnWalk.setOnClickListener(clickListener);
        
        //实现我的位置功能
        mLocationOverlay=new MyLocationOverlay(this, mMapView);
        mMapView.getOverlays().add(mLocationOverlay);
        mLocationListener=new LocationListener(){

			@Override
			public void onLocationChanged(Location location) {
				// Coordinates become integer micro-degrees, as GeoPoint takes them; e.g. latitude
				// 39.915123 × 1E6 gives 39915123.
				if(location!=null){
					locationpt = new GeoPoint ((int)(location.getLatitude()*1E6),
							(int)(location.getLongitude()*1E6));
					mMapView.getController().animateTo(locationpt);
				}
			}
        };
    }
    /**
     * 搜索
     * @param v
     */
    
    void SearchButtonProcess(View v) {
		 // Runs a POI search for the end text in the current city on the calling thread; the
		 // listener then uses the result according to flag.
		 mSearch.poiSearchInCity(cityname.toString(), editEn.getText().toString());
    }
    
    /**
     * 以下代码实现地图的生命周期
     */
    @Override
    protected boolean isRouteDisplayed() {
        // Required by MapActivity; reports false whatever overlays are drawn.
        return false;
    }

    @Override
    protected void onPause() {
        BMapApiDemoApp app = (BMapApiDemoApp)this.getApplication();
		// Location updates, the location overlay and the map manager are stopped here and
		// restarted in onResume, so they run only while the activity is in front.
		app.mBMapMan.getLocationManager().removeUpdates(mLocationListener);
    	mLocationOverlay.disableMyLocation();
    	mLocationOverlay.disableCompass(); 
    	app.mBMapMan.stop();
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        BMapApiDemoApp app = (BMapApiDemoApp)this.getApplication();
		app.mBMapMan.getLocationManager().requestLocationUpdates(mLocationListener);
		mLocationOverlay.enableMyLocation();
		mLocationOverlay.enableCompass(); // 打开指南针
        app.mBMapMan.start();
        super.onResume();
    }
    
	/**
	 * Turns search steps into dialogs on the main thread: 3 shows the start choice, 4 searches the
	 * end text again, 5 shows the end choice and then starts the route search.
	 */
	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what==3) {
				SimpleAdapter adapter = buildSimpleAdapter();
				View resultView = LayoutInflater.from(BMapRoutePlan.this)
		        .inflate(R.layout.resultdialog, null);
				ListView listView=(ListView) resultView.findViewById(R.id.route_info);
				listView.setAdapter(adapter);
				AlertDialog.Builder resultDialog = new AlertDialog.Builder(BMapRoutePlan.this).setView(resultView);
				resultDialog.setIcon(R.drawable.ic_launcher);
				resultDialog.setTitle("选择起点");
				final AlertDialog routedialog = resultDialog.show();
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						routedialog.dismiss();
						// The row name at the tapped position replaces the start text, so the
						// route search later uses the POI name, not what was typed.
						String temp=String.valueOf(((HashMap<String, Object>)startAddressList.get(position)).get("name"));
						editSt.setText(temp);
						// With no end text the map only shows all start candidates and centres on
						// the picked one; the position indexes mKPoiResult directly because
						// startAddressList was built in the same order.
						if(String.valueOf(editEn.getText()).equals("")||String.valueOf(editEn.getText()).equals("null")){
							PoiOverlay poiOverlay = new PoiOverlay(BMapRoutePlan.this, mMapView);
		 					poiOverlay.setData(mKPoiResult.getAllPoi());
		 					// Clearing first removes any earlier route or POI overlay, and the
		 					// location overlay too.
		 					mMapView.getOverlays().clear();
		 					mMapView.getOverlays().add(poiOverlay);
		 					mMapView.invalidate();
		 					mMapView.getController().animateTo(mKPoiResult.getPoi(position).pt);
						}else{
							try {
				            	// flag 2 routes the next POI result to the end list and message 5.
				            	flag=2;
				            	pd1 = ProgressDialog.show(BMapRoutePlan.this,getString(R.string.querydatatitle),getString(R.string.querydatainfo));
				            	handler = new MyHandler();
				                Thread mThread = new Thread(new Runnable() {
				                    public void run() {
				                       mSearch.poiSearchInCity(cityname.toString(), editEn.getText().toString());
				                    }
				                 });
				                 mThread.start();
			            	}catch(Exception e){
			            		Message message = handler.obtainMessage();
			    				message.what = 1;
			    				message.sendToTarget();
			    				pd1.dismiss();
			            	}  
						}
					}
				});

			}else if(msg.what==4){
				try {
	            	// Searches the end text with flag 1, then posts message 3 and dismisses the
	            	// progress dialog from the worker thread once the search call returns.
	            	flag=1;
	            	pd1 = ProgressDialog.show(BMapRoutePlan.this,getString(R.string.querydatatitle),getString(R.string.querydatainfo));
	            	handler = new MyHandler();
	                Thread mThread = new Thread(new Runnable() {
	                    public void run() {
	                       mSearch.poiSearchInCity(cityname.toString(), editEn.getText().toString());
	                       
	    		           Message message = handler.obtainMessage();
	    		           message.what =3;
	    		           message.sendToTarget();
		   	          	pd1.dismiss();
	                    }
	                 });
	                 mThread.start();
            	}catch(Exception e){
            		Message message = handler.obtainMessage();
    				message.what = 1;
    				message.sendToTarget();
    				pd1.dismiss();
            	}   
			}else if(msg.what==5){
				SimpleAdapter adapter = buildSimpleAdapter2();
				View resultView = LayoutInflater.from(BMapRoutePlan.this)
		        .inflate(R.layout.resultdialog, null);
				ListView listView=(ListView) resultView.findViewById(R.id.route_info);
				listView.setAdapter(adapter);
				AlertDialog.Builder resultDialog = new AlertDialog.Builder(BMapRoutePlan.this).setView(resultView);
				resultDialog.setIcon(R.drawable.ic_launcher);
				resultDialog.setTitle("选择终点");
				final AlertDialog routedialog = resultDialog.show();
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						routedialog.dismiss();
						String temp=String.valueOf(((HashMap<String, Object>)endAddressList.get(position)).get("name"));
						editEn.setText(temp);
						// Plan nodes carry only names; the search module resolves them, with
						// cityname used for both start and end.
						MKPlanNode stNode = new MKPlanNode();
                        stNode.name = editSt.getText().toString();
                        MKPlanNode enNode = new MKPlanNode();
                        enNode.name = editEn.getText().toString();
                        //实际使用中请对起点终点城市进行正确的设定
                        if (searchflag == 1) {
                        mSearch.drivingSearch(cityname, stNode, cityname, enNode);
                        
                        }else if(searchflag==2){
                        // Transit search takes a single city for both ends.
                        mSearch.transitSearch(cityname, stNode, enNode);
                        
                        }else if(searchflag==3){
                        mSearch.walkingSearch(cityname, stNode, cityname, enNode);
                        }
					}
				});
			}    	
			// Other message codes, such as 1, reach only this call.
			super.handleMessage(msg);
		}
	}

/**
 * Shows the driving plans; tapping a row draws that plan and centres the map on the start.
 */
void showresult1(){
	SimpleAdapter adapter = buildSimpleAdapter3();
	View resultView = LayoutInflater.from(BMapRoutePlan.this)
    .inflate(R.layout.resultdialog, null);
	ListView listView=(ListView) resultView.findViewById(R.id.route_info);
	listView.setAdapter(adapter);
	AlertDialog.Builder resultDialog = new AlertDialog.Builder(BMapRoutePlan.this).setView(resultView);
	resultDialog.setIcon(R.drawable.ic_launcher);
	resultDialog.setTitle("路线结果");
	final AlertDialog routedialog = resultDialog.show();
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			routedialog.dismiss();
			RouteOverlay routeOverlay = new RouteOverlay(BMapRoutePlan.this, mMapView);
            // Only the first route of the chosen plan is drawn; position indexes plans because
            // resultList was built one row per plan.
            routeOverlay.setData(mKDrivingRouteResult.getPlan(position).getRoute(0));
            mMapView.getOverlays().clear();
            mMapView.getOverlays().add(routeOverlay);
            mMapView.invalidate();
            mMapView.getController().animateTo(mKDrivingRouteResult.getStart().pt);
		}
	});
}
/**
 * Transit version: the whole chosen plan goes to a TransitOverlay rather than a single route.
 */
void showresult2(){
	SimpleAdapter adapter = buildSimpleAdapter3();
	View resultView = LayoutInflater.from(BMapRoutePlan.this)
    .inflate(R.layout.resultdialog, null);
	ListView listView=(ListView) resultView.findViewById(R.id.route_info);
	listView.setAdapter(adapter);
	AlertDialog.Builder resultDialog = new AlertDialog.Builder(BMapRoutePlan.this).setView(resultView);
	resultDialog.setIcon(R.drawable.ic_launcher);
	resultDialog.setTitle("路线结果");
	final AlertDialog routedialog = resultDialog.show();
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			routedialog.dismiss();
			TransitOverlay routeOverlay = new TransitOverlay(BMapRoutePlan.this, mMapView);
            routeOverlay.setData(mKTransitRouteResult.getPlan(position));
            mMapView.getOverlays().clear();
            mMapView.getOverlays().add(routeOverlay);
            mMapView.invalidate();
            mMapView.getController().animateTo(mKTransitRouteResult.getStart().pt);
		}
	});
}
/**
 * Walking version: works like showresult1 but reads mKWalkingRouteResult.
 */
void showresult3(){
	SimpleAdapter adapter = buildSimpleAdapter3();
	View resultView = LayoutInflater.from(BMapRoutePlan.this)
    .inflate(R.layout.resultdialog, null);
	ListView listView=(ListView) resultView.findViewById(R.id.route_info);
	listView.setAdapter(adapter);
	AlertDialog.Builder resultDialog = new AlertDialog.Builder(BMapRoutePlan.this).setView(resultView);
	resultDialog.setIcon(R.drawable.ic_launcher);
	resultDialog.setTitle("路线结果");
	final AlertDialog routedialog = resultDialog.show();
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			routedialog.dismiss();
			RouteOverlay routeOverlay = new RouteOverlay(BMapRoutePlan.this, mMapView);
            routeOverlay.setData(mKWalkingRouteResult.getPlan(position).getRoute(0));
            mMapView.getOverlays().clear();
            mMapView.getOverlays().add(routeOverlay);
            mMapView.invalidate();
            mMapView.getController().animateTo(mKWalkingRouteResult.getStart().pt);
		}
	});
}
/**
 * Binds "name" to listitem and "address" to listitem2 in the listitem2 layout; this adapter serves
 * startAddressList, buildSimpleAdapter2 serves endAddressList and buildSimpleAdapter3 serves
 * resultList.
 */
private SimpleAdapter buildSimpleAdapter() {
	SimpleAdapter simpleAdapter = new SimpleAdapter(this,
			startAddressList, R.layout.listitem2, new String[] { "name","address" },
			new int[] { R.id.listitem, R.id.listitem2 });

	return simpleAdapter;
}
private SimpleAdapter buildSimpleAdapter2() {
	SimpleAdapter simpleAdapter = new SimpleAdapter(this,
			endAddressList, R.layout.listitem2, new String[] { "name","address" },
			new int[] { R.id.listitem, R.id.listitem2 });

	return simpleAdapter;
}
private SimpleAdapter buildSimpleAdapter3() {
	SimpleAdapter simpleAdapter = new SimpleAdapter(this,
			resultList, R.layout.listitem2, new String[] { "name","address" },
			new int[] { R.id.listitem, R.id.listitem2 });

	return simpleAdapter;
}
/**
 * Lets the user pick a province and then a city; the city spinner sets cityname as soon as an item
 * is chosen, and OK stores the city code and name as the saved use-city row.
 */
private void cityselect(){
	View citySelectView = LayoutInflater.from(BMapRoutePlan.this)
    .inflate(R.layout.city_select, null);
	try{
		provincenameList=busDbAdapter.queryProvince();
		provinceSpinner=(Spinner)citySelectView.findViewById(R.id.province);
		citySpinner=(Spinner)citySelectView.findViewById(R.id.city);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,provincenameList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provinceSpinner.setAdapter(adapter);
		// Preselects the province whose name equals provincename; with no match the first province
		// stays selected.
		for(int i=0;i<provincenameList.size();i++){
			if(String.valueOf(provincenameList.get(i)).equals(provincename)){
				provinceSpinner.setSelection(i);
			}
		}
		// Selecting a province reloads the city spinner from the database for that province.
		provinceSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				citynameList=busDbAdapter.queryCity(provincenameList.get(arg2));
				ArrayAdapter<String> adapter=new ArrayAdapter<String>(BMapRoutePlan.this,android.R.layout.simple_spinner_item,citynameList);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				citySpinner.setAdapter(adapter);
				if(!String.valueOf(provincename).equals("")&&!String.valueOf(provincename).equals("null")){
					for(int i=0;i<citynameList.size();i++){
						if(String.valueOf(citynameList.get(i)).equals(String.valueOf(cityname.trim()))){
							citySpinner.setSelection(i);
				}
			}}
				// The chosen city name is stored at once, before OK is pressed, so it is also what
				// later searches use.
				citySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
					public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						cityname=citynameList.get(arg2);
						Toast.makeText(BMapRoutePlan.this, cityname, Toast.LENGTH_SHORT).show();
					}
					public void onNothingSelected(AdapterView<?> arg0) {
						}
					});
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				}
		});
		AlertDialog.Builder cityselectDialog = new AlertDialog.Builder(BMapRoutePlan.this).setView(citySelectView);
		cityselectDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id){
				// cityEn is looked up by the chosen name and both values are saved, so later reads
				// of queryUseCity return the code and then the name.
				cityEn=busDbAdapter.queryCityByName(cityname);
				busDbAdapter.insertuseCityList(cityEn, cityname);   
          }});    
		cityselectDialog.setNegativeButton(getString(R.string.cancel), new  DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	// Cancel saves nothing; if no city was saved before, a tip toast is shown, and the
            	// next search click opens this dialog again.
            	List<String> useCityList=busDbAdapter.queryUseCity();
            	if(useCityList.size()<2){
            		Toast.makeText(BMapRoutePlan.this, getString(R.string.tips1), Toast.LENGTH_SHORT).show();
            	}
            }});
		cityselectDialog.setIcon(R.drawable.ic_launcher);
		cityselectDialog.setTitle(getString(R.string.citytitle));    
		cityselectDialog.show();
	}catch(Exception e){
	}
}

/**
 * Asks for confirmation before finishing the activity; Cancel only closes the dialog.
 */
private void showExitDialog(Context context) { 
	AlertDialog.Builder builder = new AlertDialog.Builder(context); 
    builder.setTitle(getString(R.string.app_name));
    builder.setMessage(getString(R.string.quit)); 
    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() { 
        public void onClick(DialogInterface dialog, int which) {
        	finish(); 
        } 
    }); 
    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() { 
        public void onClick(DialogInterface dialog, int which) { 
        } 
    }); 
    
    builder.setIcon(R.drawable.ic_launcher);
    builder.show(); 
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	 boolean handled = false;
     // Back is consumed and shows the exit dialog instead of closing the activity at once; other
     // keys go to the default handling.
     if (keyCode == KeyEvent.KEYCODE_BACK) {
     showExitDialog(BMapRoutePlan.this);
     handled = true;
     } else {
     handled = super.onKeyDown(keyCode, event);
     }
     return handled;
}
    
}
