/*
 * Holds the server endpoint addresses as interface constants, each made by appending a path to
 * BASEURL, so changing BASEURL moves them all. Interface fields are implicitly public static
 * final, so any class reads them as ApiUrl.NAME. They cover version check and login, the site and
 * station lists with their latest and history data, ranking, latest alarms, and alarm detail
 * actions such as limits, control modes and camera preview.
 */
package com.welvalix.DustMonitoring;

public interface ApiUrl {
    String BASEURL = "https://api.example";

    String VERSION = BASEURL + "/api/v1.0/app_ver_check";

    /**
     * Login and the site, station and ranking addresses sit under /api/v2, while version check and
     * all alarm addresses use /api/v1.0.
     */
    String LOGIN = BASEURL + "/api/v2/project/user/login";
//    /api/v2/areas：获取所有分组
//        /api/v2/areas/adjust_datas/latest：获取所有分组最新数据
//        /api/v2/areas/static_datas/history：获取单个分组历史数据
//    /api/v2/stations：获取所有站点
//        /api/v2/stations/adjust_datas/latest：获取所有站点最新数据
//        /api/v2/stations/adjust_datas/history：获取单个站点历史数据
//    /api/v2/areas/rank/pollutant/history：获取排名数据
    //获取所有工地
    String GONGDI_ALL = BASEURL + "/api/v2/areas";
    //获取所有工地工地最新数据
    String GONGDI_ALL_SHUJU = BASEURL + "/api/v2/areas/adjust_datas/latest";
    //获取单个工地历史数据
    String GONGDI_ZHEXIAN = BASEURL + "/api/v2/areas/static_datas/history";

    //获取所有站点
    String ZHANDIAN_ALL = BASEURL + "/api/v2/stations";
    //获取所有站点站点最新数据
    String ZHANDIAN_ALL_SHUJU = BASEURL + "/api/v2/stations/adjust_datas/latest";
    //获取单个站点历史数据
    String ZHANDIAN_ZHEXIAN = BASEURL + "/api/v2/stations/adjust_datas/history";

    //获取排名数据
    String PAIMING = BASEURL + "/api/v2/areas/rank/pollutant/history";

    //最新报警事件
    String BAOJING_GONGDI = BASEURL + "/api/v1.0/areas/alarms/latest";
    String BAOJING_JIANCEDIAN = BASEURL + "/api/v1.0/station/alarms/latest";

    //报警详情
    String DETAIL_BJ_XZ = BASEURL + "/api/v1.0/station/alarms/more_info";
    //报警详情-设置
    String DETAIL_BJ_XZ_SET=BASEURL + "/api/v1.0/station/alarms/alarm_limit";
    //报警详情-控制
    String KONGZHI = BASEURL + "/api/v1.0/station/camera/controlling";
    //报警详情-控制-自动
    String ZIDONG_SET = BASEURL + "/api/v1.0/station/alarms/auto_control";
    //报警详情-控制-抑尘
    String YICHEN_SET = BASEURL + "/api/v1.0/station/alarms/dust_supperessant";
    //报警详情-摄像机
    String SHIPIN = BASEURL + "/api/v1.0/station/camera/preview_url";

}
