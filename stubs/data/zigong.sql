-- Sample city data for 自贡 (zigong), in the raw form the data host served: routes (cnbusw) and their stops (cnbus).
-- Made up for the app's tests and start; one statement a line.
create table cnbusw (id integer, busw text, shijian text, piao text, j text, note text, gjgs text);
create table cnbus (xid integer, zhan text, kind text, pm integer, j text);
insert into cnbusw values (1, '1路', '06:30-21:00', '1元', '0', '空调车', '自贡公交集团');
insert into cnbusw values (2, '2路', '06:40-20:30', '1元', '0', '无', '自贡公交集团');
insert into cnbusw values (3, '3路', '07:00-19:30', '2元', '0', '途经大安寨', '大安公交公司');
insert into cnbusw values (4, '11路', '21:00-次日01:00', '2元', '1', '夜班车', '自贡公交集团');
insert into cnbus values (1, '火车站', '1', 1, '0'), (1, '汇东广场', '1', 2, '0'), (1, '彩灯公园', '1', 3, '0'), (1, '自流井', '1', 4, '0');
insert into cnbus values (1, '自流井', '2', 1, '0'), (1, '彩灯公园', '2', 2, '0'), (1, '汇东广场', '2', 3, '0'), (1, '火车站', '2', 4, '0');
insert into cnbus values (2, '自流井', '1', 1, '0'), (2, '盐业历史博物馆', '1', 2, '0'), (2, '檀木林', '1', 3, '0'), (2, '贡井', '1', 4, '0');
insert into cnbus values (2, '贡井', '2', 1, '0'), (2, '檀木林', '2', 2, '0'), (2, '盐业历史博物馆', '2', 3, '0'), (2, '自流井', '2', 4, '0');
insert into cnbus values (3, '汇东广场', '1', 1, '0'), (3, '大安寨', '1', 2, '0'), (3, '彩灯公园', '1', 3, '0'), (3, '沿滩', '1', 4, '0');
insert into cnbus values (3, '沿滩', '2', 1, '0'), (3, '彩灯公园', '2', 2, '0'), (3, '大安寨', '2', 3, '0'), (3, '汇东广场', '2', 4, '0');
insert into cnbus values (4, '火车站', '1', 1, '1'), (4, '檀木林', '1', 2, '1'), (4, '贡井', '1', 3, '1');
insert into cnbus values (4, '贡井', '2', 1, '1'), (4, '檀木林', '2', 2, '1'), (4, '火车站', '2', 3, '1');
