-- Builds src/main/assets/PNTB.db, the city, airport and airline data that TripDBHelper reads:
--   sqlite3 src/main/assets/PNTB.db < tools/PNTB.sql
-- CITY: CN Chinese name, CC city code, CI weather city id, SPY short pinyin, LAT/LNG position,
--   GP letter group (an entry of R.array.citylist_index_array), EN English name.
-- AIRPORT: AC airport code, AFN full name, CC code of its city, LAT/LNG position.
-- AIRLINE: ALC two-character code, ALCN full Chinese name, ALSN short name.
DROP TABLE IF EXISTS CITY;
DROP TABLE IF EXISTS AIRPORT;
DROP TABLE IF EXISTS AIRLINE;
CREATE TABLE CITY (CN TEXT, CC TEXT PRIMARY KEY, CI TEXT, SPY TEXT, LAT REAL, LNG REAL, GP TEXT, EN TEXT);
CREATE TABLE AIRPORT (AC TEXT PRIMARY KEY, AFN TEXT, CC TEXT, LAT REAL, LNG REAL);
CREATE TABLE AIRLINE (ALC TEXT PRIMARY KEY, ALCN TEXT, ALSN TEXT);

INSERT INTO CITY VALUES ('北京', 'PEK', '101010100', 'BJ', 39.9042, 116.4074, 'B', 'Beijing');
INSERT INTO CITY VALUES ('成都', 'CTU', '101270101', 'CD', 30.5728, 104.0668, 'C', 'Chengdu');
INSERT INTO CITY VALUES ('重庆', 'CKG', '101040100', 'CQ', 29.5630, 106.5516, 'C', 'Chongqing');
INSERT INTO CITY VALUES ('广州', 'CAN', '101280101', 'GZ', 23.1291, 113.2644, 'G', 'Guangzhou');
INSERT INTO CITY VALUES ('杭州', 'HGH', '101210101', 'HZ', 30.2741, 120.1551, 'H', 'Hangzhou');
INSERT INTO CITY VALUES ('昆明', 'KMG', '101290101', 'KM', 25.0389, 102.7183, 'K', 'Kunming');
INSERT INTO CITY VALUES ('南京', 'NKG', '101190101', 'NJ', 32.0603, 118.7969, 'N', 'Nanjing');
INSERT INTO CITY VALUES ('上海', 'SHA', '101020100', 'SH', 31.2304, 121.4737, 'S', 'Shanghai');
INSERT INTO CITY VALUES ('深圳', 'SZX', '101280601', 'SZ', 22.5431, 114.0579, 'S', 'Shenzhen');
INSERT INTO CITY VALUES ('武汉', 'WUH', '101200101', 'WH', 30.5928, 114.3055, 'W', 'Wuhan');
INSERT INTO CITY VALUES ('厦门', 'XMN', '101230201', 'XM', 24.4798, 118.0894, 'X', 'Xiamen');
INSERT INTO CITY VALUES ('西安', 'XIY', '101110101', 'XA', 34.3416, 108.9398, 'X', 'Xi''an');

INSERT INTO AIRPORT VALUES ('PEK', '北京首都国际机场', 'PEK', 40.0801, 116.5846);
INSERT INTO AIRPORT VALUES ('PKX', '北京大兴国际机场', 'PEK', 39.5098, 116.4105);
INSERT INTO AIRPORT VALUES ('CTU', '成都双流国际机场', 'CTU', 30.5785, 103.9471);
INSERT INTO AIRPORT VALUES ('TFU', '成都天府国际机场', 'CTU', 30.3125, 104.4441);
INSERT INTO AIRPORT VALUES ('CKG', '重庆江北国际机场', 'CKG', 29.7192, 106.6417);
INSERT INTO AIRPORT VALUES ('CAN', '广州白云国际机场', 'CAN', 23.3924, 113.2988);
INSERT INTO AIRPORT VALUES ('HGH', '杭州萧山国际机场', 'HGH', 30.2295, 120.4344);
INSERT INTO AIRPORT VALUES ('KMG', '昆明长水国际机场', 'KMG', 25.1019, 102.9292);
INSERT INTO AIRPORT VALUES ('NKG', '南京禄口国际机场', 'NKG', 31.7420, 118.8620);
INSERT INTO AIRPORT VALUES ('PVG', '上海浦东国际机场', 'SHA', 31.1443, 121.8083);
INSERT INTO AIRPORT VALUES ('SHA', '上海虹桥国际机场', 'SHA', 31.1979, 121.3363);
INSERT INTO AIRPORT VALUES ('SZX', '深圳宝安国际机场', 'SZX', 22.6393, 113.8107);
INSERT INTO AIRPORT VALUES ('WUH', '武汉天河国际机场', 'WUH', 30.7838, 114.2081);
INSERT INTO AIRPORT VALUES ('XMN', '厦门高崎国际机场', 'XMN', 24.5440, 118.1277);
INSERT INTO AIRPORT VALUES ('XIY', '西安咸阳国际机场', 'XIY', 34.4471, 108.7516);

INSERT INTO AIRLINE VALUES ('3U', '四川航空股份有限公司', '四川航空');
INSERT INTO AIRLINE VALUES ('8L', '云南祥鹏航空有限责任公司', '祥鹏航空');
INSERT INTO AIRLINE VALUES ('9C', '春秋航空股份有限公司', '春秋航空');
INSERT INTO AIRLINE VALUES ('BK', '奥凯航空有限公司', '奥凯航空');
INSERT INTO AIRLINE VALUES ('CA', '中国国际航空股份有限公司', '中国国航');
INSERT INTO AIRLINE VALUES ('CN', '大新华航空有限公司', '大新华航空');
INSERT INTO AIRLINE VALUES ('CY', '塞浦路斯航空公司', '塞浦路斯航空');
INSERT INTO AIRLINE VALUES ('CZ', '中国南方航空股份有限公司', '南方航空');
INSERT INTO AIRLINE VALUES ('EU', '成都航空有限公司', '成都航空');
INSERT INTO AIRLINE VALUES ('FM', '上海航空有限公司', '上海航空');
INSERT INTO AIRLINE VALUES ('G5', '华夏航空股份有限公司', '华夏航空');
INSERT INTO AIRLINE VALUES ('GS', '天津航空有限责任公司', '天津航空');
INSERT INTO AIRLINE VALUES ('HO', '上海吉祥航空股份有限公司', '吉祥航空');
INSERT INTO AIRLINE VALUES ('HU', '海南航空控股股份有限公司', '海南航空');
INSERT INTO AIRLINE VALUES ('JD', '北京首都航空有限公司', '首都航空');
INSERT INTO AIRLINE VALUES ('KN', '中国联合航空有限公司', '中国联航');
INSERT INTO AIRLINE VALUES ('KY', '昆明航空有限公司', '昆明航空');
INSERT INTO AIRLINE VALUES ('MF', '厦门航空有限公司', '厦门航空');
INSERT INTO AIRLINE VALUES ('MU', '中国东方航空股份有限公司', '东方航空');
INSERT INTO AIRLINE VALUES ('NS', '河北航空有限公司', '河北航空');
INSERT INTO AIRLINE VALUES ('OQ', '重庆航空有限责任公司', '重庆航空');
INSERT INTO AIRLINE VALUES ('PN', '西部航空有限责任公司', '西部航空');
INSERT INTO AIRLINE VALUES ('SC', '山东航空股份有限公司', '山东航空');
INSERT INTO AIRLINE VALUES ('VD', '河南航空有限公司', '河南航空');
INSERT INTO AIRLINE VALUES ('ZH', '深圳航空有限责任公司', '深圳航空');
