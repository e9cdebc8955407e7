/*
 * Hands navigation off to third-party map apps. It checks whether the Amap, Baidu or Tencent map
 * package is installed, converts points between Baidu's BD-09 and GCJ-02 coordinates, and starts
 * each app with a URI-scheme VIEW intent bound to that app's package. If the package is absent,
 * startActivity throws ActivityNotFoundException, so the matching is...Installed check belongs
 * first. The two conversions come in both a double-array form and a LatLng form, and all four use
 * the same constants.
 */
package com.welvalix.DustMonitoring.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.welvalix.DustMonitoring.MyApplication;


import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class MapUtil {

    /**
     * 高德地图包名
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    /**
     * 百度地图包名
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * 腾讯地图包名
     */
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private static boolean isInstallPackage(String packageName) {
        // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
        // return means the app is installed. Flag 0 asks for no extra package detail.
        try {
            MyApplication.baseApp.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度坐标纠偏转换
     * @param bdLon 经度(百度定位得到的真实经度值)
     * @param bdLat 纬度(百度定位得到的真实纬度值)
     * @return 数组的第一个元素是高德地图的经度(lon)，第二个元素是高德地图的纬度(lat)
     */
    public static double[] bdToGaoDe(double bdLon, double bdLat) {
        // Removes the fixed BD-09 offsets, turns the point into radius and angle, shrinks each by
        // a small periodic term of the other coordinate, then converts back to x and y.
        double gg_x;
        double gg_y;
        double x = bdLon - 0.0065;              // 百度地图基于高德地图的经度偏移量
        double y = bdLat - 0.006;               // 百度地图基于高德地图的纬度偏移量
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * 52.35987755982988);
        double theta = atan2(y, x) - 0.000003 * cos(x * 52.35987755982988);
        gg_y = z * sin(theta);
        gg_x = z * cos(theta);
        // The array is longitude first and latitude second, the reverse of LatLng's constructor
        // order.
        return new double[]{gg_x, gg_y};
    }

    /**
     * Private; openBaiDuNavi uses it for both of its points. It runs bdToGaoDe's steps in reverse
     * order with opposite signs: it enlarges the radius and angle first and adds the 0.0065/0.006
     * offsets last. Arguments and result are both longitude first.
     */
    private static double[] gaoDeToBaidu(double gg_lng, double gg_lat) {
        double bd_lat;
        double bd_lng;
        double x = gg_lng, y = gg_lat;
        double z = sqrt(x * x + y * y) + 0.00002 * sin(y * 52.35987755982988);
        double theta = atan2(y, x) + 0.000003 * cos(x * 52.35987755982988);
        bd_lng = z * cos(theta) + 0.0065;
        bd_lat = z * sin(theta) + 0.006;
        return new double[]{bd_lng, bd_lat};
    }

    /**
     * 百度坐标系 (BD09) 与 火星坐标系 (GCJ02)的转换 即 百度 转 谷歌、高德
     *
     * @param bdLatLon 百度坐标
     * @return 谷歌坐标
     */
    public static LatLng BD09ToGCJ02(LatLng bdLatLon) {
        // Same arithmetic as bdToGaoDe, with longitude as x and latitude as y taken from the
        // LatLng.
        double x = bdLatLon.longitude - 0.0065, y = bdLatLon.latitude - 0.006;
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * 52.35987755982988);
        double theta = atan2(y, x) - 0.000003 * cos(x * 52.35987755982988);
        double gg_lng = z * cos(theta);
        double gg_lat = z * sin(theta);
        // LatLng takes latitude first, so the working lng/lat pair is swapped back here.
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     *
     * @param gcjLatLon 谷歌坐标
     * @return 百度坐标
     */
    public static LatLng GCJ02ToBD09(LatLng gcjLatLon) {
        // Same arithmetic as gaoDeToBaidu, reading longitude as x and latitude as y.
        double z = sqrt(
                gcjLatLon.longitude * gcjLatLon.longitude + gcjLatLon.latitude * gcjLatLon.latitude)
                + 0.00002 * sin(gcjLatLon.latitude * 52.35987755982988);
        double theta = atan2(gcjLatLon.latitude, gcjLatLon.longitude)
                + 0.000003 * cos(gcjLatLon.longitude * 52.35987755982988);
        double bd_lng = z * cos(theta) + 0.0065;
        double bd_lat = z * sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * 打开高德地图进行导航
     *
     * @param mContext 上下文
     * @param sLat     起点的纬度(转换成高德地图)
     * @param sLon     起点的经度(转换成高德地图)
     * @param sName    起点的名称
     * @param dLat     终点的纬度
     * @param dLon     终点的经度
     * @param dName    终点的名称
     */
    public static void openGaoDeNavi(Context mContext, double sLat, double sLon,
            String sName, double dLat, double dLon, String dName) {
        StringBuilder uriString = new StringBuilder();
        uriString.append("amapuri://route/plan?sourceApplication=sampleapp");
        // A start latitude of exactly 0 means "no start point": sname, slat and slon are left out,
        // and the URI carries only the destination.
        if (sLat != 0) {
            // Names are percent-encoded so spaces, Chinese text or an & in a name cannot break the
            // query. Coordinates are appended as Java's plain double text.
            uriString.append("&sname=").append(Uri.encode(sName))
                    .append("&slat=").append(sLat)
                    .append("&slon=").append(sLon);
        }
        uriString.append("&dlat=").append(dLat)
                .append("&dlon=").append(dLon)
                .append("&dname=").append(Uri.encode(dName))
                .append("&dev=0")
                .append("&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Binding to the Amap package means only that app can receive the intent.
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(uriString.toString()));
        // No NEW_TASK flag is set, so mContext needs to be an Activity context.
        mContext.startActivity(intent);
    }

    /**
     * 打开腾讯地图进行导航
     *
     * @param mContext 上下文
     * @param sLat     起点的纬度(转换成高德地图)
     * @param sLon     起点的经度(转换成高德地图)
     * @param sName    起点的名称
     * @param dLat     终点的纬度(高德地图)
     * @param dLon     终点的经度(高德地图)
     * @param dName    终点的名称
     */
    public static void openTencentMap(Context mContext, double sLat, double sLon, String sName,
            double dLat, double dLon, String dName) {
        StringBuilder uriString = new StringBuilder();
        uriString.append("qqmap://map/routeplan?type=drive&policy=0&referer=sampleapp");
        // Same zero-latitude rule as openGaoDeNavi. Tencent takes each point as one "lat,lon"
        // value, for example tocoord=39.9,116.4, and the coordinates are passed through
        // unconverted.
        if (sLat != 0) {
            uriString.append("&from=").append(Uri.encode(sName))
                    .append("&fromcoord=").append(sLat).append(",").append(sLon);
        }
        uriString.append("&to=").append(Uri.encode(dName)).append("&tocoord=").append(dLat).append(",")
                .append(dLon);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(uriString.toString()));
        mContext.startActivity(intent);
    }

    /**
     * 打开百度地图进行导航
     *
     * @param mContext 上下文
     * @param sLat     起点的纬度(转换成高德地图)
     * @param sLon     起点的经度(转换成高德地图)
     * @param sName    起点的名称
     * @param dLat     终点的纬度(高德地图)
     * @param dLon     终点的经度(高德地图)
     * @param dName    终点的名称
     */
    public static void openBaiDuNavi(Context mContext, double sLat, double sLon,
            String sName, double dLat, double dLon, String dName) {
        // Baidu takes BD-09, so the GCJ-02 destination is converted first. The array comes back as
        // {lng, lat}, hence index 1 for latitude.
        double[] coords = gaoDeToBaidu(dLon, dLat);
        double destinationLat = coords[1];
        double destinationLon = coords[0];
        StringBuilder uriStringBuilder = new StringBuilder();
        uriStringBuilder.append("baidumap://map/direction?mode=driving&");
        double myLatitude = sLat;
        double myLongitude = sLon;
        // The start point is converted and written as an origin only when its latitude is
        // non-zero.
        if (myLatitude != 0) {
            double[] coords2 = gaoDeToBaidu(myLongitude, myLatitude);
            myLatitude = coords2[1];
            myLongitude = coords2[0];
            // Each point is written as latlng:lat,lng|name:encodedName.
            uriStringBuilder.append("origin=latlng:").append(myLatitude).append(",")
                    .append(myLongitude)
                    .append("|name:").append(Uri.encode(sName));
        }
        uriStringBuilder.append("&destination=latlng:").append(destinationLat).append(",")
                .append(destinationLon)
                .append("|name:").append(Uri.encode(dName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(uriStringBuilder.toString()));
        mContext.startActivity(intent);
    }
}
