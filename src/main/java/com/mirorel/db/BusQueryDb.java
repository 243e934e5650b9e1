/*
 * Reads a per-city SQLite bus database stored on external storage and turns its rows into display
 * text or lists of maps. Every public method calls open for the city, runs raw queries, and calls
 * close before returning. The queries use two tables: cnbusw has one row per route, and cnbus has
 * one row per stop on a route, linked by xid to the route id and ordered by pm within kind. Route
 * and stop lookups read these tables, and the stop-to-stop methods build direct and one-transfer
 * plans. createTable, querydistinctzhan, instertData and getDataBaseVersion maintain a
 * gjwl_bus_point table of stop names with initials and a gjwl_bus_version table. All methods share
 * the one database field, so calls on one instance must not overlap.
 */
package com.mirorel.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.mirorel.util.PinyinUtil;
import com.mirorel.util.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusQueryDb {
	/**
	 * Holds only the handle from the latest open, so a second open before close replaces the first
	 * handle.
	 */
	private SQLiteDatabase database;
	/**
	 * Computed once when the instance is created; every city file is looked up under this root in
	 * the BusQuery folder as cityEn plus ".db3".
	 */
	private String SDcardRoot=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator;//获取的是根目录

	private void open(String cityEn) {
		// openOrCreateDatabase creates an empty file when none exists, so an unknown cityEn yields
		// a database without the bus tables, and the queries that follow fail with a missing-table
		// error.
		database=SQLiteDatabase.openOrCreateDatabase(SDcardRoot+"/BusQuery/"+cityEn+".db3", null);
	}

	private void close() {
		database.close();
	}

	//数据库查询
	/***
	 * 获取公交线路详细信息   根据公交线路查询
	 */
	public String queryByBusRoute(String cityEn,String route){
		// Stays empty if an exception occurs before the header is set, and the catch returns it as
		// is.
		String returnroute="";
		try {
			open(cityEn);
			String id="";
			String shijian="";
			String piao="";
			String temp="1";
			// The route is matched both as given and with "路" appended, so input "1" finds a route
			// stored as "1" or as "1路".
			String sql=" select t.id,t.busw,t.shijian,t.piao from cnbusw t where t.busw=? or t.busw=?  ";
			Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(route),route+"路"});
			if(cursor.getCount()>0){
				returnroute="去程：\n";
				// Only the last matching row survives the loop, so with duplicate route names the
				// stops, time and fare come from the last row returned.
				while(cursor.moveToNext()){
					id=cursor.getString(0);	
					shijian=cursor.getString(2);
					piao=cursor.getString(3);
				}
				cursor.close();
				//根据线路ID查询具体公交站
				String sql1=" select p.zhan,p.kind from cnbus p where p.xid=?  and p.j='0' order by p.kind,p.pm ";
				cursor=database.rawQuery(sql1, new String[]{String.valueOf(id)});
				while(cursor.moveToNext()){
					// String.valueOf turns a null kind into "null", so equals never throws on a
					// null column.
					if((String.valueOf(cursor.getString(1))).equals("1")){
						returnroute=returnroute+cursor.getString(0);
						returnroute=returnroute+"-->";
					}else{
						// temp starts as "1", so only the first non-"1" stop strips the trailing
						// "-->" and inserts the return header; after temp becomes "2", later stops
						// just append.
						if((String.valueOf(temp)).equals("1")){//表示去程回程分割
							returnroute=returnroute.substring(0,returnroute.length()-3);
							returnroute=returnroute+"\n回程：\n";
						}
						returnroute=returnroute+cursor.getString(0);
						returnroute=returnroute+"-->";
						temp=("2");//表示去程回程分割
					}
				}
				// Strips the final three-character "-->", so "A-->B-->" becomes "A-->B" before
				// time and fare are appended.
				returnroute=returnroute.substring(0,returnroute.length()-3);
				returnroute=returnroute+"\n运行时间："+shijian+" \n";
				returnroute=returnroute+"\n票价："+piao+" \n";
				cursor.close();
				close();
			}else{
				returnroute="没有查到相关信息";
				cursor.close();
				close();
			}
		} catch (Exception e) {
			return returnroute;
		}
		return returnroute;
	}

	/***
	 * 获取公交线路详细信息   根据公交线路查询
	 * 
	 */
	public List queryByBusRoute2(String cityEn,String route){
		List retList=new ArrayList();
		 try {
			open(cityEn);
			String temp="1";
			// Unlike queryByBusRoute, this also reads j, note and gjgs from the last matching
			// route row.
			String sql=" select t.id,t.busw,t.shijian,t.piao,t.j,t.note,t.gjgs from cnbusw t where t.busw=? or t.busw=?  ";
			Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(route),route+"路"});
			// moveToFirst is false when no route matches, which leaves the list empty.
			if(cursor.moveToFirst()){
				String returnroute="去程：\n";
				String id;
				String shijian;
				String piao;
				String nightflag;
				String note;
				String gjgs;
				//取最后一条线路记录
				do{
					id=cursor.getString(0);	
					shijian=cursor.getString(2);
					piao=(String.valueOf(cursor.getString(3)));
					nightflag=cursor.getString(4);
					note=cursor.getString(5);
					gjgs=cursor.getString(6);
				}while(cursor.moveToNext());
				cursor.close();
				//根据线路ID查询具体公交站
				String	sql1=" select p.zhan,p.kind from cnbus p where p.xid=?  and p.j=? order by p.kind,p.pm ";
				// Stops are filtered by the route's own j value, not by a fixed '0'.
				cursor=database.rawQuery(sql1, new String[]{String.valueOf(id),String.valueOf(nightflag)});
				if(cursor.moveToFirst()){
					HashMap tempMap=new HashMap();
					do{
						if((String.valueOf(cursor.getString(1))).equals("1")){
							returnroute=returnroute+cursor.getString(0);
							returnroute=returnroute+"-->";
						}else if((String.valueOf(cursor.getString(1))).equals("3")){
							returnroute=returnroute+cursor.getString(0);
							returnroute=returnroute+"-->";
						}else{
							if((String.valueOf(temp)).equals("1")){//表示去程回程分割
								returnroute=returnroute.substring(0,returnroute.length()-3);
								returnroute=returnroute+"\n回程：\n";
							}
							returnroute=returnroute+cursor.getString(0);
							returnroute=returnroute+"-->";
							temp=("2");//表示去程回程分割
						}
					}while(cursor.moveToNext());
					returnroute=returnroute.substring(0,returnroute.length()-3);
					returnroute=returnroute+"\n运行时间："+shijian+" \n";
					returnroute=returnroute+"\n票价："+piao+" \n";
					returnroute=returnroute+"\n备注：："+note+" \n";
					returnroute=returnroute+"\n公交公司："+gjgs+" ";
					// The result holds at most one map, with the whole text under the key "route".
					tempMap.put("route",returnroute);
					retList.add(tempMap);
				}
			}
			// Closes whichever cursor was opened last: the route cursor when nothing matched,
			// otherwise the stop cursor.
			cursor.close();
			close();
		} catch (Exception e) {
			return retList;
		}
		return retList;
	}

	/***
	 * 获取公交线路详细信息   根据公交线路查询
	 * 
	 */
	public List queryBusStopByBusLine(String cityEn,String route){
		List retList=new ArrayList();
		 try {
			open(cityEn);
			String sql=" select t.id,t.busw,t.shijian,t.piao,t.j,t.note,t.gjgs from cnbusw t where t.busw=? or t.busw=?  ";
			Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(route),route+"路"});
			if(cursor.moveToFirst()){
				String id;
				String nightflag;
				//取最后一条线路记录
				do{
					id=cursor.getString(0);	
					nightflag=cursor.getString(4);
				}while(cursor.moveToNext());
				cursor.close();
				//根据线路ID查询具体公交站
				sql=" select p.zhan,p.kind from cnbus p where p.xid=?  and p.j=? order by p.kind,p.pm ";
				// Same route selection as queryByBusRoute2: last matching row, stops filtered by
				// that row's j.
				cursor=database.rawQuery(sql, new String[]{String.valueOf(id),String.valueOf(nightflag)});
				if(cursor.moveToFirst()){
					HashMap retMap=new HashMap();
					do{
						// Only kind "1" stops are kept, so the list holds one direction in pm
						// order, each as a map with key "busstop".
						if((String.valueOf(cursor.getString(1))).equals("1")){
							retMap=new HashMap();
							retMap.put("busstop",cursor.getString(0));
							retList.add(retMap);
						}
					}while(cursor.moveToNext());
				}
			}
			cursor.close();
			close();
		} catch (Exception e) {
			return retList;
		}
		return retList;
	}

	/***
	 * 获取所有公交站点
	 * 
	 */
	public List<String> queryAllStop(String cityEn){
		open(cityEn);
		// group by returns each stop name once; empty names and rows other than kind '1' with
		// j='0' are left out.
		String sql=" select zhan from cnbus where  kind='1' and zhan!=''  and j='0' group by zhan ";
		List<String> zhannameList=new ArrayList<String>();
		Cursor cursor=database.rawQuery(sql, null);
		while(cursor.moveToNext()){
			zhannameList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return zhannameList;
	}
	/***
	 * 获取所有公交线路
	 */
	public List<String> queryAllRoute(String cityEn){
		open(cityEn);
		String sql=" select busw from cnbusw group by busw ";
		List<String> routeList=new ArrayList<String>();
		Cursor cursor=database.rawQuery(sql, null);
		while(cursor.moveToNext()){
			routeList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return routeList;
	}
	
	/***
	 * 获取所有公交线路(模糊查询)
	 */
	public List<String> queryAllRouteLike(String cityEn,String busw){
		open(cityEn);
		// The pattern is built in SQL around the bound value, so the input is not spliced into the
		// statement, but any % or _ it contains still act as wildcards.
		String sql=" select busw from cnbusw where busw like '%'||?||'%' group by busw ";
		List<String> routeList=new ArrayList<String>();
		Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(busw)});
		while(cursor.moveToNext()){
			routeList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return routeList;
	}
	/***
	 * 获取所有公交站点(模糊查询)
	 */
	public List<String> queryAllStopLike(String cityEn,String zhan){
		open(cityEn);
		// Unlike queryAllStop, there is no j filter here, so stops from rows with any j value are
		// matched.
		String sql=" select zhan from cnbus where  kind='1' and zhan!=''   and zhan like '%'||?||'%' group by zhan ";
		List<String> zhannameList=new ArrayList<String>();
		Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(zhan)});
		while(cursor.moveToNext()){
			zhannameList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return zhannameList;
	}
	/***
	 * 获取所有公交站点(模糊查询)  从公交点表中按站名或拼音缩写查询
	 */
	public List<String> queryAllStopLike2(String cityEn,String zhan){
		open(cityEn);
		// Searches gjwl_bus_point, which instertData fills, matching either the stop name or its
		// initials column; with no group by, repeated names come back repeatedly.
		String sql=" select name from gjwl_bus_point where  name like '%'||?||'%' or  upper(ename) like '%'||?||'%' or  lower(ename) like '%'||?||'%'";
		List<String> zhannameList=new ArrayList<String>();
		Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(zhan),String.valueOf(zhan),String.valueOf(zhan)});
		while(cursor.moveToNext()){
			zhannameList.add(cursor.getString(0));
		}
		cursor.close();
		close();
		return zhannameList;
	}
	/**
	 * 根据拼音cityEn创建两张表的全部索引
	 * @param cityEn  城市拼音
	 */
	public void createIndex(String cityEn){
		// Any failure, such as a cityEn that is not valid inside an index name, is swallowed, and
		// the method returns silently.
		try {
			open(cityEn);
			// Index names carry cityEn, and "if not exists" makes repeated calls harmless.
			String sql=" create index if not exists cnbus1_"+cityEn+" on cnbus(zhan); ";
			database.execSQL(sql);
			sql=" create index if not exists cnbus2_"+cityEn+" on cnbus(xid); ";
			database.execSQL(sql);
			sql=" create index if not exists cnbusw1_"+cityEn+" on cnbusw(id); ";
			database.execSQL(sql);
			sql=" create index if not exists cnbusw2_"+cityEn+" on cnbusw(busw); ";
			database.execSQL(sql);
			close();
		} catch (Exception e) {
		}
	}
	/***
	 * 查询经过此站的公交线路
	 * @param stop  传递选择的站点
	 * @param cityEn  城市拼音  北京：beijing  
	 * @return 线路信息文字
	 */
	public String queryAllRouteByStop(String cityEn,String stop){
		open(cityEn);
		// The subquery collects every route id that has a stop with this exact name, in either
		// direction, and the outer query maps those ids to route names.
		String sql=" select t.busw from cnbusw t where t.id in (select xid from cnbus where zhan=? group by xid ) ";
		String routeinfo=" 【"+stop+"】站点的公交线路有：\n\n"+"\n"; 
		String temp="";
		Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(stop)});
		while(cursor.moveToNext()){
			// Each route is appended as "【name】路,", so two routes give "【1】路,【2】路," before the
			// trailing comma is cut.
			temp=temp+"【"+cursor.getString(0)+"】"+"路"+",";	
		}
		cursor.close();
		database.close();
		// An empty temp means no route passes the stop, and the fixed prompt text is returned.
		if(!(String.valueOf(temp)).equals("") && !(String.valueOf(temp)).equals("null")){
			temp=temp.substring(0, temp.length()-1);
			close();
			return routeinfo+temp;
		} 
		else{
			return "没有此站点，请重新根据提示输入站点！";
		}
	}
	/***
	 * 查询经过此站的公交线路
	 * @param stop  传递选择的站点
	 * @param cityEn  城市拼音  北京：beijing  
	 * @return 线路列表
	 */
	public List queryAllRouteByStop2(String cityEn,String stop){
		open(cityEn);
		String sql=" select t.busw from cnbusw t where t.id in (select xid from cnbus where zhan=? group by xid ) ";
		Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(stop)});
		List retList=new ArrayList();
		if(cursor.moveToFirst()){
			do{
				HashMap tempMap=new HashMap();
				// Each route becomes its own map under the key "route", with a leading newline.
				tempMap.put("route", "\n"+cursor.getString(0));
				retList.add(tempMap);
			}while(cursor.moveToNext());
		}
		cursor.close();
		close();
		return retList;
	}
	
	//从A站到B站  查询所有的公交方案
	public String queryByStopToStop(String cityEn,String startstop,String endstop){
		open(cityEn);
		String returninfo="";
		//第一部分  直达   根据条件 搞定
		String sql=" select t3.busw,t1.pm,t2.pm from cnbus t1,cnbus t2,cnbusw t3 where t1.zhan=? and  t2.zhan=? and t1.xid=t2.xid and t3.id=t1.xid and t1.j='0' and t1.kind=t2.kind and t2.pm>t1.pm  order by t2.pm-t1.pm  ";
		Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(startstop),String.valueOf(endstop)});
		// getCount is checked so that the header is written only when at least one direct ride
		// exists.
		if(cursor.getCount()>0){
			returninfo=returninfo+"直达路线：\n";
			int i=1;//表示搭乘方案的序号
			while(cursor.moveToNext()){
				returninfo=returninfo+"第"+i+"种方案:乘坐【"+cursor.getString(0)+"】直达,总共【"+(Math.abs(cursor.getInt(2)-cursor.getInt(1)))+"】站！\n ";
				i++;
			}
		}
		cursor.close();
		//第二部分  换成一趟车  根据B站进行两头查询  得出最佳方案
		sql="   select (select busw from cnbusw where id=A.xid) as startroute,A.zhan as startstop,B.zhan as zhongzhuan,  (select busw from cnbusw where id=D.xid) as endroute,D.zhan as endstop,(abs(B.pm-A.pm)+abs(D.pm-C.pm)) as stopcount    from cnbus A,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (   select distinct xid from cnbus where zhan=?    )  ) )  B   ,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (  select distinct xid from cnbus where zhan=?    )  ) )  C,cnbus D    where A.zhan=? and D.zhan=? and A.kind='1' and   B.kind='1'  and   C.kind='1'  and  D.kind='1' and A.xid=B.xid and A.kind=B.kind and  B.zhan=C.zhan  and C.xid=D.xid and C.kind=D.kind   and B.zhan!=? and B.zhan!=?   and B.xid!=C.xid  order by stopcount,startroute,endroute limit 100  ";
		// The bind order follows the placeholders: the start and end for the two subqueries, then
		// A.zhan and D.zhan, then the two transfer-stop exclusions.
		cursor=database.rawQuery(sql, new String[]{String.valueOf(startstop),String.valueOf(endstop),String.valueOf(startstop),String.valueOf(endstop),String.valueOf(startstop),String.valueOf(endstop)});
		int i=1;//表示搭乘方案的序号
		while(cursor.moveToNext()){
			// The transfer header is written only before the first row, and the numbering restarts
			// at 1 for this section.
			if(i==1){returninfo=returninfo+"换乘一趟车:\n";}
			returninfo=returninfo+"第"+i+"种方案：在【"+startstop+"】乘坐【"+cursor.getString(0)+"】,在【"+cursor.getString(2)+"】换乘【"+cursor.getString(3)+"】到 "+"【"+cursor.getString(4)+"】下车，总共【"+cursor.getString(5)+"】站\n";
			i++;
		}
		cursor.close();
		// Empty only when neither the direct nor the transfer query returned a row.
		if(returninfo.length()<=0){
			returninfo="没有找到相关线路或者线路需要换乘两趟车以上！";
		}
		close();
		return returninfo;
	}
	//从A站到B站  查询所有的公交方案
	public List queryByStopToStop2(String cityEn,String startstop,String endstop,String hcflag){
		List retList=new ArrayList();
		open(cityEn);
		String sql="";
		String returninfo="";
		//如果是3 只显示换乘信息
		if(hcflag.equals("3")){
			sql="   select (select busw from cnbusw where id=A.xid) as startroute,A.zhan as startstop,B.zhan as zhongzhuan,  (select busw from cnbusw where id=D.xid) as endroute,D.zhan as endstop,(abs(B.pm-A.pm)+abs(D.pm-C.pm)) as stopcount    from cnbus A,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (   select distinct xid from cnbus where zhan=?    )  ) )  B   ,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (  select distinct xid from cnbus where zhan=?    )  ) )  C,cnbus D    where A.zhan=? and D.zhan=? and A.kind='1' and   B.kind='1'  and   C.kind='1'  and  D.kind='1' and A.xid=B.xid and A.kind=B.kind and  B.zhan=C.zhan  and C.xid=D.xid and C.kind=D.kind   and B.zhan!=? and B.zhan!=?   and B.xid!=C.xid  order by stopcount,startroute,endroute limit 100  ";
			Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(startstop),String.valueOf(endstop),String.valueOf(startstop),String.valueOf(endstop),String.valueOf(startstop),String.valueOf(endstop)});
			int i=0;//表示搭乘方案的序号
			if(cursor.moveToFirst()){
				do{
					HashMap tempMap=new HashMap();
					returninfo="\n换乘一趟车:"+"第"+(i+1)+"种方案：在【"+startstop+"】乘坐【"+cursor.getString(0)+"】,在【"+cursor.getString(2)+"】换乘【"+cursor.getString(3)+"】到 "+"【"+cursor.getString(4)+"】下车，总共【"+cursor.getString(5)+"】站";
					tempMap.put("route",returninfo);
					retList.add(tempMap);
					i++;
				}while(cursor.moveToNext());
			}
			cursor.close();
		//如果是2 只显示直达和换乘信息
		}else if(hcflag.equals("2")){
			//第一部分  直达   根据条件 搞定
			sql=" select t3.busw,t1.pm,t2.pm from cnbus t1,cnbus t2,cnbusw t3 where t1.zhan=? and  t2.zhan=? and t1.xid=t2.xid and t3.id=t1.xid and t1.j=t3.j and t1.kind=t2.kind and t2.pm>t1.pm  order by t2.pm-t1.pm  ";
			Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(startstop),String.valueOf(endstop)});
			if(cursor.moveToFirst()){
				int i=0;//表示搭乘方案的序号
				do{
					HashMap tempMap=new HashMap();
					// Each plan becomes its own map under "route"; i+1 numbers the plans from 1
					// within each section.
					returninfo="\n直达路线："+"第"+(i+1)+"种方案:乘坐【"+cursor.getString(0)+"】直达,总共【"+(Math.abs(cursor.getInt(2)-cursor.getInt(1)))+"】站！";
					tempMap.put("route",returninfo);
					retList.add(tempMap);
					i++;
				}while(cursor.moveToNext());
			}
			cursor.close();
			//第二部分  换成一趟车  根据B站进行两头查询  得出最佳方案
			sql="   select (select busw from cnbusw where id=A.xid) as startroute,A.zhan as startstop,B.zhan as zhongzhuan,  (select busw from cnbusw where id=D.xid) as endroute,D.zhan as endstop,(abs(B.pm-A.pm)+abs(D.pm-C.pm)) as stopcount    from cnbus A,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (   select distinct xid from cnbus where zhan=?    )  ) )  B   ,( select  * from cnbus m where m.zhan in   ( select  distinct(t.zhan)  from cnbus t where t.xid in (  select distinct xid from cnbus where zhan=?    )  ) )  C,cnbus D    where A.zhan=? and D.zhan=? and A.kind='1' and   B.kind='1'  and   C.kind='1'  and  D.kind='1' and A.xid=B.xid and A.kind=B.kind and  B.zhan=C.zhan  and C.xid=D.xid and C.kind=D.kind   and B.zhan!=? and B.zhan!=?   and B.xid!=C.xid  order by stopcount,startroute,endroute limit 100  ";
			cursor=database.rawQuery(sql, new String[]{String.valueOf(startstop),String.valueOf(endstop),String.valueOf(startstop),String.valueOf(endstop),String.valueOf(startstop),String.valueOf(endstop)});
			int i=0;//表示搭乘方案的序号
			if(cursor.moveToFirst()){
				do{
					HashMap tempMap=new HashMap();
					returninfo="\n换乘一趟车:"+"第"+(i+1)+"种方案：在【"+startstop+"】乘坐【"+cursor.getString(0)+"】,在【"+cursor.getString(2)+"】换乘【"+cursor.getString(3)+"】到 "+"【"+cursor.getString(4)+"】下车，总共【"+cursor.getString(5)+"】站";
					tempMap.put("route",returninfo);
					retList.add(tempMap);
					i++;
				}while(cursor.moveToNext());
			}
			cursor.close();
		}else{//第一部分  直达   根据条件 搞定
			sql=" select t3.busw,t1.pm,t2.pm from cnbus t1,cnbus t2,cnbusw t3 where t1.zhan=? and  t2.zhan=? and t1.xid=t2.xid and t3.id=t1.xid and t1.j=t3.j and t1.kind=t2.kind and t2.pm>t1.pm  order by t2.pm-t1.pm  ";
			Cursor cursor=database.rawQuery(sql, new String[]{String.valueOf(startstop),String.valueOf(endstop)});
			if(cursor.moveToFirst()){
				int i=0;//表示搭乘方案的序号
				do{
					HashMap tempMap=new HashMap();
					returninfo="\n直达路线："+"第"+(i+1)+"种方案:乘坐【"+cursor.getString(0)+"】直达,总共【"+(Math.abs(cursor.getInt(2)-cursor.getInt(1)))+"】站！";
					tempMap.put("route",returninfo);
					retList.add(tempMap);
					i++;
				}while(cursor.moveToNext());
			}
			cursor.close();
		}
		close();
		return retList;
	}
	/***
	 * 创建公交点表 和 公共版本表
	 */
	public void createTable(String cityEn){
		open(cityEn);
		// The plain create statements throw if the tables already exist, so this succeeds only
		// once per city file.
		database.execSQL(" create table gjwl_bus_point (pointid int(8),name varchar(200),ename varchar(50) ,ename2 varchar(200) ,px varchar(100),py varchar(100) ); ");
		database.execSQL(" create table gjwl_bus_version (versionid int(8),updatetime varchar(50) ); ");
		close();
	}
	/***
	 * 获取所有公交站点(原表)
	 * 
	 */
	public List querydistinctzhan(String cityEn){
		open(cityEn);
		List retList=new ArrayList();
		// Returns every distinct name in cnbus, whatever its kind or j, including an empty name if
		// one is stored.
		Cursor cursor=database.rawQuery(" Select distinct(zhan) from cnbus ", null);
		if(cursor.moveToFirst()){
			do{
				retList.add(cursor.getString(0));
			}while(cursor.moveToNext());
		}
		cursor.close();
		close();
		return retList;
	}
	/***
	 * 插入公交站点的信息(站号,站名,拼音缩写)
	 */
	public void instertData(String cityEn,List retList){
		open(cityEn);
		String tempzhan="";
		// All existing rows are deleted first, so after the call the table holds only this list,
		// with pointid set to each entry's index as text.
		database.execSQL(" delete from gjwl_bus_point ");
		for(int i=0;i<retList.size();i++){
			try {
				tempzhan=String.valueOf(retList.get(i));
				String tempzhanen="";
				// Concatenates the elements of the array returned by PinyinUtil.getHeadByString
				// into the initials string stored in ename.
				for(int m=0;m<PinyinUtil.getHeadByString(tempzhan).length;m++){
					tempzhanen=tempzhanen+String.valueOf(PinyinUtil.getHeadByString(tempzhan)[m]);
				}
				database.execSQL(" insert into gjwl_bus_point(pointid,name,ename) values (?,?,?)  ", new Object[]{String.valueOf(i),tempzhan,tempzhanen});
			} catch (Exception e) {
				try {
					// If computing the initials or the first insert throws, the name is inserted
					// without ename; if that also fails, the entry is skipped.
					database.execSQL(" insert into gjwl_bus_point(pointid,name) values (?,?)  ", new Object[]{String.valueOf(i),tempzhan});
				} catch (Exception e1) {
				}
			}
		}
		try {
			// Each call adds another version row dated by Tools.getSysTimeYMD, so the version
			// table keeps growing.
			database.execSQL(" insert into gjwl_bus_version(versionid,updatetime) values ('2','"+Tools.getSysTimeYMD()+"')  ");
		} catch (Exception e) {
		}
		close();
	}
	/***
	 * 获取数据库公交数据版本
	 */
	public int getDataBaseVersion(String cityEn){
		open(cityEn);
		int versionId=0;
		Cursor cursor=database.rawQuery(" Select versionid from gjwl_bus_version ", null);
		// The loop keeps the last row's versionid; an empty table gives 0, and a missing table
		// makes rawQuery throw.
		if(cursor.moveToFirst()){
			do{
				versionId=cursor.getInt(0);
			}while(cursor.moveToNext());
		}
		cursor.close();
		close();
		return versionId;
	}
}
