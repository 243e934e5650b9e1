-- What the prepared host added to zigong.sql: each stop's name with its pinyin initials, and data version 2.
create table gjwl_bus_point (pointid int(8), name varchar(200), ename varchar(50), ename2 varchar(200), px varchar(100), py varchar(100));
create table gjwl_bus_version (versionid int(8), updatetime varchar(50));
insert into gjwl_bus_point (pointid, name, ename) values (0, '火车站', 'hcz'), (1, '汇东广场', 'hdgc'), (2, '彩灯公园', 'cdgy'), (3, '自流井', 'zlj'), (4, '盐业历史博物馆', 'yylsbwg'), (5, '檀木林', 'tml'), (6, '贡井', 'gj'), (7, '大安寨', 'daz'), (8, '沿滩', 'yt');
insert into gjwl_bus_version values (2, '20130919');
