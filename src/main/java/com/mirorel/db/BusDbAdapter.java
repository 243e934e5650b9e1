/*
 * Builds and queries a local SQLite database that backs a city picker and a bus stop lookup. A
 * nested SQLiteOpenHelper creates a city table seeded with 440 rows and an empty usecity table
 * when the file is first created, and rebuilds both when the stored schema version is older. Every
 * public method opens a fresh helper and writable handle, runs one query or statement, closes the
 * cursor and the database, and returns plain Strings or lists, so no connection is kept between
 * calls. City keys tie the data together: the city table maps keys to display names and provinces,
 * usecity keeps the chosen city, and stop lookups read tables named by a key followed by
 * _stop_route.
 */
package com.mirorel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * Between calls an instance holds only its Context. mDbHelper and mDb are reassigned by every
 * open(), so one adapter can be reused for any number of calls, but each call depends on those two
 * fields not being replaced while it runs.
 */
public class BusDbAdapter {

    /**
     * SQLiteOpenHelper receives a bare file name, so the file lives in the app's own databases
     * directory.
     */
    private static final String DATABASE_NAME = "data";//数据库名称：
    /**
     * Checked on every open. When the device holds a file written with a lower number, onUpgrade
     * rebuilds city and usecity, so raising this value reseeds the city list and clears the stored
     * chosen city. A file with a higher number reaches SQLiteOpenHelper's default onDowngrade,
     * which throws.
     */
    private static final int DATABSE_VERSION = 7;//数据库版本
    /**
     * Column layout of a stop_route table: a route label, a stop name and an integer position.
     * queryAllRouteByStop selects route, matches stop and filters on position in tables whose
     * names start with a city key.
     */
    public static final String DATABASE_CREATE = " create table stop_route ( "
            + "route text not null,"
            + "stop text not null,"
            + "position int not null "
            + "); ";
    /**
     * Supplied by the caller and kept for the life of the adapter; each open() passes it to a new
     * helper.
     */
    private final Context mContext;
    /**
     * Replaced on every open(); close() releases the database through this helper.
     */
    private DatabaseHelper mDbHelper;
    /**
     * Writable handle from the latest open(). It is used only between that open and the close at
     * the end of the same public method.
     */
    private SQLiteDatabase mDb;
    /**
     * Computed once, when the class is first loaded: the absolute path of the external storage
     * root followed by /BusQuery/.
     */
    private static final String DATABASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BusQuery/";
    private static String cityEn = "beijing";
    private static String cityName = "北京";

    /**
     * Owns creation and upgrade of the city tables. SQLiteOpenHelper calls onCreate or onUpgrade
     * lazily from inside getWritableDatabase and wraps them in a transaction, so a failure part
     * way through seeding rolls back every insert and the version number is not recorded.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        private Context mContext;

        /**
         * Registers the fixed file name and version with the base class; no file is opened until
         * getWritableDatabase is called.
         */
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABSE_VERSION);
            mContext = context;
        }

        /**
         * Runs only when the file does not exist yet. Table building is delegated so that
         * onUpgrade can reach the same code through this method.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            this.createCityDb(db);
        }

        /**
         * Ignores oldVersion and newVersion: an upgrade from any older version drops both tables
         * and rebuilds them, so a selection saved by insertuseCityList is lost. Tables ending in
         * _stop_route are not dropped here.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(" DROP TABLE IF EXISTS city");
            db.execSQL(" DROP TABLE IF EXISTS usecity");
            // Goes through onCreate so an upgraded database ends up with exactly the same tables
            // and rows as a freshly created one.
            onCreate(db);
        }

        /*创建city数据表
         */
        private void createCityDb(SQLiteDatabase db) {
            // Dropping first means the 440 inserts below can never land on top of old rows and
            // double every city. When reached from onUpgrade the table is already gone, and IF
            // EXISTS turns this statement into a no-op.
            db.execSQL(" DROP TABLE IF EXISTS city");
            // No column is a key or unique, so nothing in the schema stops two rows sharing a city
            // key or display name; lookups then take the last row the cursor yields. province is
            // text holding a numeric sort code or an empty string, and useoffenflag, having no not
            // null constraint, stays null because none of these inserts names it.
            db.execSQL(" create table city (" +
                    "city text not null," +
                    "cityname text not null," +
                    "province text not null," +
                    "provincename text not null," +
                    "useoffenflag text ); ");
            // Each row gives a lowercase key, the display name, a sort code and the province
            // display name. Across all rows the 28 province names each carry one code value, from
            // 1 to 28, on at least one row. This lets queryProvince return 28 entries in code
            // order.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nanjing','南京','2','江苏');");
            // Every coded row for the same province name uses the same value, here 1, so grouping
            // by provincename in queryProvince never has two different sort keys to choose
            // between.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shanghai','上海','1','直辖市');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tianjin','天津','1','直辖市');");
            // An empty code keeps this row out of queryProvince's filter but not out of queryCity.
            // 浙江 still gets listed because the ningbo row supplies code 17, and queryCity matches
            // on provincename alone, so this city is still returned for 浙江.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hangzhou','杭州','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xian','西安','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('beijing','北京','1','直辖市');");
            // Worked order: 直辖市 has 1, 江苏 2, 广东 3, 四川 4, so code 5 on this row places 云南 fifth in
            // queryProvince.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kunming','昆明','5','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('guangzhou','广州','3','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dalian','大连','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiamen','厦门','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chengdu','成都','4','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lanzhou','兰州','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shenyang','沈阳','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wuhan','武汉','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('suzhou','苏州','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shenzhen','深圳','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chongqing','重庆','1','直辖市');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('haerbin','哈尔滨','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hefei','合肥','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changzhou','常州','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changchun','长春','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lianyungang','连云港','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nantong','南通','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiaxing','嘉兴','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('maanshan','马鞍山','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wulumuqi','乌鲁木齐','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xuzhou','徐州','2','江苏');");
            // The largest code. queryProvince casts it to integer, so 28 sorts after 3; a plain
            // text comparison would have placed '28' between '2' and '3'.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qiqihaer','齐齐哈尔','28','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('taizhou','泰州','2','江苏');");
            // The only coded row for 浙江; removing its code would drop 浙江 from queryProvince while
            // queryCity would still return all of its cities.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('ningbo','宁波','17','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yangzhou','扬州','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wuxi','无锡','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhenjiang','镇江','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huaian','淮安','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yancheng','盐城','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('suqian','宿迁','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huzhou','湖州','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shaoxing','绍兴','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wenzhou','温州','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhoushan','舟山','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jinhua','金华','','浙江');");
            // A key already used, taizhou for 泰州, would be merged by queryAllCity's group by and
            // would make queryProvinceByCity answer for just one of the two rows, so this 台州 row
            // takes a suffixed key. The display names differ, so queryCityByName maps each name
            // back to its own key.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('taizhou2','台州','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('quzhou','衢州','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lishui','丽水','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhuhai','珠海','','广东');");
            // Sole coded row for 河北; code 15 places it fifteenth, even though many 河北 rows follow
            // with empty codes.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shijiazhuang','石家庄','15','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('taiyuan','太原','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huhehaote','呼和浩特','','内蒙古');");
            // Code 18 places 海南 eighteenth; the other 海南 rows, 三亚 and 琼海, have empty codes and
            // still appear under it in queryCity.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('haikou','海口','18','海南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jinan','济南','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changsha','长沙','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhengzhou','郑州','16','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('fuzhou','福州','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('ningde','宁德','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('putian','莆田','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('sanming','三明','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nanping','南平','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('quanzhou','泉州','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhangzhou','漳州','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('longyan','龙岩','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nanchang','南昌','','江西');");
            // The code may sit on any row of a province, not just the capital; this one gives 江西
            // its code 14, while 南昌 has none.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shangrao','上饶','14','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiujiang','九江','','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jian','吉安','','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yichun','宜春','','江西');");
            // Suffixed for the same reason as taizhou2: fuzhou is the 福建 row and this one belongs
            // to 江西, so queryProvinceByCity returns a different province for each key.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('fuzhou2','抚州','','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xinyu','新余','','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jingdezhen','景德镇','','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('pingxiang','萍乡','','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('ganzhou','赣州','','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yingtan','鹰潭','','江西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yinchuan','银川','','宁夏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nanning','南宁','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lasa','拉萨','','西藏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('guilin','桂林','','广西');");
            // Code 27 places 青海 twenty-seventh; 格尔木 has an empty code and shares the province.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xining','西宁','27','青海');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('guiyang','贵阳','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dongguan','东莞','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhongshan','中山','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('foshan','佛山','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huizhou','惠州','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiangmen','江门','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('maoming','茂名','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('meizhou','梅州','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shantou','汕头','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('heyuan','河源','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chaozhou','潮州','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhaoqing','肇庆','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yangjiang','阳江','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shaoguan','韶关','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dandong','丹东','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('fushun','抚顺','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chaoyang','朝阳','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('benxi','本溪','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('panjin','盘锦','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yingkou','营口','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huludao','葫芦岛','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('liaoyang','辽阳','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tieling','铁岭','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jinzhou','锦州','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('fuxin','阜新','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('anshan','鞍山','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nanchong','南充','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yibin','宜宾','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('guangyuan','广元','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('deyang','德阳','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('luzhou','泸州','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('mianyang','绵阳','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zigong','自贡','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xichang','西昌','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dazhou','达州','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yaan','雅安','','四川');");
            // A code on this row gives 湖北 position 19 while the 武汉 row has none.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shiyan','十堰','19','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yichang','宜昌','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('enshi','恩施','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jingzhou','荆州','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jingmen','荆门','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiangfan','襄樊','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huanggang','黄冈','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xianyang','咸阳','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shangluo','商洛','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('ankang','安康','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('baoji','宝鸡','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yanan','延安','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yulin','榆林','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hanzhong','汉中','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('weinan','渭南','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tongchuan','铜川','','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dongying','东营','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('linyi','临沂','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('weihai','威海','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dezhou','德州','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zaozhuang','枣庄','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('taian','泰安','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jining','济宁','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('weifang','潍坊','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yantai','烟台','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('liaocheng','聊城','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('heze','菏泽','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qingdao','青岛','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('rizhao','日照','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('liuan','六安','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('anqing','安庆','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xuancheng','宣城','','安徽');");
            // Suffixed key: suzhou names the 江苏 row with code 2, while this 安徽 row has an empty
            // code; queryProvinceByCity returns 江苏 for suzhou and 安徽 for suzhou2.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('suzhou2','宿州','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chaohu','巢湖','','安徽');");
            // Sole coded row for 安徽, placing it ninth in queryProvince.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chizhou','池州','9','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huaibei','淮北','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huainan','淮南','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chuzhou','滁州','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wuhu','芜湖','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('bengbu','蚌埠','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tongling','铜陵','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('fuyang','阜阳','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huangshan','黄山','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('sanmenxia','三门峡','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xinyang','信阳','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nanyang','南阳','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('anyang','安阳','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('pingdingshan','平顶山','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kaifeng','开封','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xinxiang','新乡','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('luoyang','洛阳','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('luohe','漯河','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('puyang','濮阳','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiaozuo','焦作','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xuchang','许昌','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hebi','鹤壁','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('baoding','保定','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tangshan','唐山','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('langfang','廊坊','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhangjiakou','张家口','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chengde','承德','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('cangzhou','沧州','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qinhuangdao','秦皇岛','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hengshui','衡水','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xingtai','邢台','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('handan','邯郸','','河北');");
            // Sole coded row for 湖南; code 20 places it twentieth, ahead of 甘肃 with 21.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('loudi','娄底','20','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yueyang','岳阳','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changde','常德','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhangjiajie','张家界','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huaihua','怀化','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhuzhou','株洲','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yongzhou','永州','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yiyang','益阳','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hengyang','衡阳','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shaoyang','邵阳','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chenzhou','郴州','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zibo','淄博','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yining','伊宁','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changle','长乐','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('panzhihua','攀枝花','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zunyi','遵义','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('liupanshui','六盘水','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('anshun','安顺','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yili','伊犁','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kelamayi','克拉玛依','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tulufan','吐鲁番','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hami','哈密','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tacheng','塔城','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shihezi','石河子','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('akesu','阿克苏','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lvliang','吕梁','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('datong','大同','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xinzhou','忻州','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jincheng','晋城','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shuozhou','朔州','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yuncheng','运城','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changzhi','长治','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yangquan','阳泉','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lincang','临沧','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lijiang','丽江','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dali','大理','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qujing','曲靖','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chuxiong','楚雄','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yuxi','玉溪','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shangqiu','商丘','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wuzhou','梧州','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('neijiang','内江','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('gejiu','个旧','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kaiyuan','开远','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tengchong','腾冲','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('bozhou','亳州','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiangtan','湘潭','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yiwu','义乌','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yuyao','余姚','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('cixi','慈溪','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('haining','海宁','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tongxiang','桐乡','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiashan','嘉善','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhuji','诸暨','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('pinghu','平湖','','浙江');");
            // Suffixed key: fuyang is already the 安徽 row, so this 浙江 row uses fuyang2.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('fuyang2','富阳','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yuhuan','玉环','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wenling','温岭','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('ruian','瑞安','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shangyu','上虞','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yongkang','永康','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('fenghua','奉化','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiangshan','象山','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dongyang','东阳','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('linan','临安','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tonglu','桐庐','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('baoshan','保山','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhaotong','昭通','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('simao','思茅','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jinghong','景洪','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('luxi','潞西','','云南');");
            // Code 13 places 新疆 thirteenth, between 广西 (12) and 江西 (14).
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hetian','和田','13','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kashen','喀什','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changji','昌吉','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('bole','博乐','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kuitun','奎屯','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kuerle','库尔勒','','新疆');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('rikaze','日喀则','','西藏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('guangan','广安','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('leshan','乐山','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('suining','遂宁','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('meishan','眉山','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('bazhong','巴中','','四川');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huadu','花都','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chenggu','城固','','陕西');");
            // Sole coded row for 陕西, placing it twenty-sixth; 西安 and the other 陕西 rows have empty
            // codes.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('mianxian','勉县','26','陕西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jinzhong','晋中','11','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiexiu','介休','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiaozhou','胶州','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('binzhou','滨州','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('laiwu','莱芜','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('rongcheng','荣成','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wendeng','文登','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jimo','即墨','','山东');");
            // Code 10 places 山东 tenth. Because the cast is numeric, it follows 安徽 with 9 rather
            // than falling after 直辖市 with 1, as text order would put it.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiaonan','胶南','10','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('pingdu','平度','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhangqiu','章丘','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('laizhou','莱州','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tengzhou','滕州','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yanzhou','兖州','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('feicheng','肥城','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhucheng','诸城','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('rushan','乳山','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('penglai','蓬莱','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('laixi','莱西','','山东');");
            // Code 8 for 宁夏; 银川 and 吴忠 share the province name and are listed with it by
            // queryCity.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('guyuan','固原','8','宁夏');");
            // Code 6 places 内蒙古 sixth, directly after 云南 with 5.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('baotou','包头','6','内蒙古');");
            // Suffixed key: jining is already the 山东 row, so this 内蒙古 row uses jining2.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jining2','集宁','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chifeng','赤峰','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tongliao','通辽','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('haicheng','海城','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wafangdian','瓦房店','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('pulandian','普兰店','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kunshan','昆山','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiangyin','江阴','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhangjiagang','张家港','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changshu','常熟','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('taicang','太仓','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wujiang','吴江','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yixing','宜兴','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('danyang','丹阳','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('haimen','海门','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tongzhou','通州','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qidong','启东','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiangdu','江都','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('taixing','泰兴','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('liyang','溧阳','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jingjiang','靖江','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jintan','金坛','2','江苏');");
            // The key and display name equal the province name, but each query compares a single
            // column. queryCityByName('吉林') returns jilin, and queryCity('吉林') returns this row
            // with the other 吉林 cities; code 7 places 吉林 seventh.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jilin','吉林','7','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yanji','延吉','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('siping','四平','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('baishan','白山','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('liaoyuan','辽源','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dunhua','敦化','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('huangshi','黄石','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xianning','咸宁','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chibi','赤壁','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('suizhou','随州','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiantao','仙桃','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('mudanjiang','牡丹江','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('daqing','大庆','','黑龙江');");
            // Suffixed key: yichun is already the 江西 row, so this 黑龙江 row uses yichun2.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yichun2','伊春','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiamusi','佳木斯','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shuangyashan','双鸭山','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhoukou','周口','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhumadian','驻马店','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('gongyi','巩义','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('sanya','三亚','','海南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qionghai','琼海','','海南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xingyi','兴义','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kaili','凯里','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('douyun','都匀','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chishui','赤水','','贵州');");
            // Code 12 places 广西 twelfth; 南宁 and 桂林 rows with empty codes still appear under it in
            // queryCity.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('liuzhou','柳州','12','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('beihai','北海','','广西');");
            // Suffixed key: yulin is already the 陕西 row, so this 广西 row uses yulin2.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yulin2','玉林','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qinzhou','钦州','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('guigang','贵港','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('laibin','来宾','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('chongzuo','崇左','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhanjiang','湛江','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qingyuan','清远','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zengcheng','增城','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('puning','普宁','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('kaiping','开平','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('conghua','从化','','广东');");
            // Code 21 for 甘肃, the only coded row among its cities.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tianshui','天水','21','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wuwei','武威','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhangye','张掖','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('baiyin','白银','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiuquan','酒泉','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('pingliang','平凉','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qingyang','庆阳','','甘肃');");
            // Code 22 places 福建 twenty-second; 福州 and 厦门 rows have empty codes.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jinjiang','晋江','22','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nanan','南安','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shishi','石狮','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('longhai','龙海','','福建');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shouguang','寿光','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('geermu','格尔木','','青海');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lvshun','旅顺','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qingzhou','青州','','山东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('anning','安宁','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xianggelila','香格里拉','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shilin','石林','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('gaoyou','高邮','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('linfen','临汾','','山西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wuhai','乌海','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('linhe','临河','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yakeshi','牙克石','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wulanhaote','乌兰浩特','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('eerduosi','鄂尔多斯','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('ganyu','赣榆','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('rugao','如皋','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shuyang','沭阳','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('suyu','宿豫','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('meihekou','梅河口','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('baicheng','白城','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('songyuan','松原','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yanbian','延边','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiangxiang','湘乡','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jishou','吉首','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tianmen','天门','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhaodong','肇东','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jixi','鸡西','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lingbao','灵宝','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiangcheng','项城','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tongren','铜仁','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qiannan','黔南','','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiyuan','济源','','河南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('fangchenggang','防城港','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('liling','醴陵','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('linxia','临夏','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jurong','句容','2','江苏');");
            // A code on a late row still fixes its province's place: 辽宁 gets 25 here, though 沈阳
            // and 大连 came much earlier with empty codes.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('changhai','长海','25','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('mingguang','明光','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('linhai','临海','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tianchang','天长','','安徽');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dingxi','定西','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiayuguan','嘉峪关','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jinchang','金昌','','甘肃');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('gaozhou','高州','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jieyang','揭阳','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lechang','乐昌','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('lianzhou','连州','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shanwei','汕尾','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shunde','顺德','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('sihui','四会','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('taishan','台山','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yangchun','阳春','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yunfu','云浮','','广东');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('baise','百色','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hechi','河池','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hezhou','贺州','','广西');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('bijie','毕节','','贵州');");
            // Code 24 places 贵州 twenty-fourth, after 西藏 with 23.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qingzhen','清镇','24','贵州');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qianan','迁安','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wuan','武安','','河北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hegang','鹤岗','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('heihe','黑河','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('suihua','绥化','','黑龙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiaogan','孝感','','湖北');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xiangxi','湘西','','湖南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiangyan','姜堰','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('pizhou','邳州','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xinghua','兴化','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('xinyi','新沂','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yangzhong','扬中','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('yizheng','仪征','2','江苏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('tonghua','通化','','吉林');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('bayannaoer','巴彦淖尔','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hulunbeier','呼伦贝尔','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wulanchabu','乌兰察布','','内蒙古');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('wuzhong','吴忠','','宁夏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('dujiangyan','都江堰','','四川');");
            // Filed under the same province name and code as the municipalities, so it is returned
            // by queryCity('直辖市') and adds no new entry to queryProvince.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('hongkong','香港','1','直辖市');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('shannan','山南','23','西藏');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('nujiang','怒江','','云南');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('jiande','建德','','浙江');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('zhuanghe','庄河','','辽宁');");
            db.execSQL(" insert into city(city,cityname,province,provincename) values('ziyang','资阳','','四川');");
            // Last seeded row; counting from the first insert, the table starts with 440 rows.
            db.execSQL(" insert into city(city,cityname,province,provincename) values('qixian','祁县','','山西');");

            // usecity is rebuilt together with city, so reseeding the city list also clears the
            // chosen city.
            db.execSQL(" DROP TABLE IF EXISTS usecity");
            // Holds the chosen city as key and display name. flag has no declared type, so SQLite
            // stores and compares it as written: insertuseCityList stores the text '1', and
            // updateuseCityList matches the same literal.
            db.execSQL(" create table usecity (" +
                    "city text not null," +
                    "cityname text not null," +
                    "flag not null ); ");
        }
    }

    /**
     * Stores the context only; the database file is not touched until a query or write method
     * runs.
     */
    public BusDbAdapter(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * Builds a new helper every time, and getWritableDatabase creates, upgrades or simply opens
     * the file as its version requires, so the first call on a fresh install also runs the 440-row
     * seed. Every public method calls this before using mDb.
     */
    private BusDbAdapter open() {
        mDbHelper = new DatabaseHelper(mContext);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closing through the helper also closes the handle it returned; the next open() starts over
     * with a new helper.
     */
    private void close() {
        mDbHelper.close();
    }


    /**
     * 查询有编号的省份名称列表，按编号排序
     */
    public List<String> queryProvince() {
        // Opens, reads and closes within this call, so the returned list is a snapshot that no
        // longer depends on the database.
        open();
        List<String> cityList = new ArrayList<String>();
        // Rows with an empty code are removed before grouping, so each group holds only coded
        // rows, and these share one value per province, which makes the sort key well defined. The
        // cast gives numeric order, 2 before 10. A province whose rows all had empty codes would
        // be left out entirely.
        String sql = " select provincename from city where province!=''  and provincename is not null  group by provincename order by  cast(province as integer) ";
        Cursor cursor = mDb.rawQuery(sql, null);
        // Only one column is selected. With the seeded data the loop adds 28 names, beginning with
        // 直辖市 (1) and 江苏 (2) and ending with 黑龙江 (28).
        while (cursor.moveToNext()) {
            cityList.add(cursor.getString(0));
        }
        // The cursor is closed before the database, so no cursor outlives its connection.
        cursor.close();
        close();
        return cityList;
    }

    /**
     * 根据城市找出所属省份
     */
    public String queryProvinceByCity(String city) {
        // String.valueOf turns a null argument into the text null, which matches no seeded key, so
        // the method then returns the empty string.
        open();
        String provincename = "";
        String sql = " select provincename from city where city=?  ";
        Cursor cursor = mDb.rawQuery(sql, new String[]{String.valueOf(city)});
        // With several matching rows each pass overwrites the value and the last one wins; with
        // none the initial empty string comes back. Example: suzhou yields 江苏 and suzhou2 yields
        // 安徽.
        while (cursor.moveToNext()) {
            provincename = String.valueOf(cursor.getString(0));
        }
        cursor.close();
        close();
        return provincename;
    }

    /**
     * Returns display names, not keys, for every row whose provincename equals the argument
     * exactly, including rows with an empty code; an unknown name gives an empty list. Example:
     * 直辖市 yields 上海, 天津, 北京, 重庆 and 香港, in an order the query does not fix.
     */
    public List<String> queryCity(String provincename) {
        open();
        // city is selected as well, but only column 1, the display name, is copied into the list.
        String sql = " select city,cityname from  city where provincename=? ";
        List<String> citynameList = new ArrayList<String>();
        Cursor cursor = mDb.rawQuery(sql, new String[]{String.valueOf(provincename)});
        while (cursor.moveToNext()) {
            citynameList.add(cursor.getString(1));
        }
        cursor.close();
        close();
        return citynameList;
    }

    /**
     * Returns keys, not display names. group by merges rows that share a key, so each key appears
     * once; without an order by, the order is whatever SQLite's grouping produces.
     */
    public List<String> queryAllCity() {
        open();
        String sql = " select city from  city group by city ";
        List<String> citynameList = new ArrayList<String>();
        Cursor cursor = mDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            citynameList.add(cursor.getString(0));
        }
        cursor.close();
        // Closes the handle directly instead of calling close(); the next open() builds a new
        // helper either way.
        mDb.close();
        return citynameList;
    }

    /**
     * Maps a display name back to its key, the reverse of what queryCity returns. An unmatched
     * name gives the empty string, and with several matches the last row read wins. Example: 泰州
     * gives taizhou and 台州 gives taizhou2.
     */
    public String queryCityByName(String cityname) {
        open();
        String city = "";
        String sql = " select city from  city where cityname=?  ";
        Cursor cursor = mDb.rawQuery(sql, new String[]{String.valueOf(cityname)});
        while (cursor.moveToNext()) {
            city = cursor.getString(0);
        }
        cursor.close();
        close();
        return city;
    }

    /**
     * Flattens rows into alternating entries, key at even indexes and display name right after.
     * After insertuseCityList the table holds one row, so the list has two elements; before any
     * insert it is empty, so callers check the size before reading index 1.
     */
    public List<String> queryUseCity() {
        open();
        List<String> useCityList = new ArrayList<String>();
        String sql = " select city,cityname from  usecity   ";
        Cursor cursor = mDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            useCityList.add(cursor.getString(0));
            useCityList.add(cursor.getString(1));
        }
        cursor.close();
        mDb.close();
        return useCityList;
    }

    /**
     * Deletes every row before inserting, so afterwards the table holds this single selection. The
     * flag is always written as '1', which is the value updateuseCityList matches.
     */
    public void insertuseCityList(String city, String cityname) {
        open();
        mDb.execSQL(" delete from usecity;");
        // Values are bound rather than spliced into the SQL; a null argument is stored as the text
        // null because of String.valueOf.
        mDb.execSQL(" insert into usecity(city,cityname,flag) values(?,?,'1');",
                new Object[]{String.valueOf(city), String.valueOf(cityname)});
        close();
    }

    /**
     * Rewrites every row whose flag is '1'. Since insertuseCityList writes only such rows, this
     * replaces the one stored selection. On an empty table it changes nothing and inserts nothing,
     * so the first selection has to be saved through insertuseCityList.
     */
    public void updateuseCityList(String city, String cityname) {
        open();
        mDb.execSQL(" update usecity  set city=?,cityname=? where flag='1' ;",
                new Object[]{String.valueOf(city), String.valueOf(cityname)});
        mDb.close();
    }

    /**
     * 根据城市代码删除城市相关的所有数据
     *
     * @param cityen
     */
    public void deleteDataByCity(String cityen) {
        // Table names cannot be bound as parameters, so cityen is spliced in: for beijing this
        // runs delete from beijing_stop_route. Every row is removed but the table itself stays; if
        // no table by that name exists, execSQL throws SQLException.
        open();
        String sql = " delete from " + cityen + "_stop_route; ";
        mDb.execSQL(sql);
        mDb.close();
    }

    public String queryAllRouteByStop(String cityen, String stop) {
        // cityen is spliced into the table name in the same way, while the stop is bound. position
        // is declared int, so SQLite converts the '-1' literal to a number and the filter drops
        // rows stored with position -1.
        String sql = " select route from  " + cityen + "_stop_route where stop=? and position!='-1' ";
        // Heading that holds the stop name in brackets followed by three newlines; routes are
        // appended only when at least one is found.
        String routeinfo = " 【" + stop + "】站点的公交线路有：\n\n\n";
        String temp = "";
        open();
        // The stop is passed through String.valueOf, so a null stop is looked up as the text null
        // and normally finds nothing.
        Cursor cursor = mDb.rawQuery(sql, new String[]{String.valueOf(stop)});
        while (cursor.moveToNext()) {
            // Each route becomes a bracketed entry with a trailing comma; for routes 1 and 52,
            // temp reads 【1】路,【52】路, when the loop ends.
            temp += "【" + cursor.getString(0) + "】路,";
        }
        cursor.close();
        mDb.close();
        // temp starts empty and only grows, so an empty temp means no row matched: the stop is
        // unknown, or every row for it has position -1.
        if (!String.valueOf(temp).equals("") && !String.valueOf(temp).equals("null")) {
            // 去掉末尾多余的逗号
            temp = temp.substring(0, temp.length() - 1);
            // Example: after the trailing comma is cut, the result is the heading followed by
            // 【1】路,【52】路.
            routeinfo += temp;
        } else {
            // The heading is dropped and the result replaced with a message asking the user to
            // enter the stop again; callers get a String in both cases and can only tell them
            // apart by its text.
            routeinfo = "没有此站点，请重新根据提示输入站点！";
        }
        return routeinfo;
    }

}
