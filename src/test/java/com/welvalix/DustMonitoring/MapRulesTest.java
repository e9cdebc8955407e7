/*
 * Robolectric tests of the map helpers. They check that BD-09 and GCJ-02 conversions go there and
 * back within tolerance. They check that each navigation app is sent a VIEW intent to its own
 * package with its own URI scheme and parameters, Baidu getting BD-09 positions. They also check
 * that PermissionsManager only requests the permissions that are not granted. A plain Activity
 * built in setUp acts as the starting context and records the intents and permission requests.
 */
package com.welvalix.DustMonitoring;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.welvalix.DustMonitoring.manager.PermissionsManager;
import com.welvalix.DustMonitoring.util.MapUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import dustapi.ApiServer;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the navigation rests on: MapUtil's coordinate conversions and route URIs; PermissionsManager. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {
    private ApiServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // An empty Activity is enough: the tests only need a context that records started intents
        // and permission requests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bd09AndGcj02ConvertThereAndBack() {
        // Two points are used so the offset check is not passing at only one position.
        LatLng[] points = {new LatLng(30.27, 120.15), new LatLng(22.54, 114.06)};
        for (LatLng p : points) {
            LatLng bd = MapUtil.GCJ02ToBD09(p);
            // BD-09 lies about 0.006 north and 0.0065 east of GCJ-02.
            assertEquals(p.latitude + 0.006, bd.latitude, 5e-4);
            assertEquals(p.longitude + 0.0065, bd.longitude, 5e-4);
            LatLng back = MapUtil.BD09ToGCJ02(bd);
            // Converting back must return the original point within 1e-5 degrees.
            assertEquals(p.latitude, back.latitude, 1e-5);
            assertEquals(p.longitude, back.longitude, 1e-5);
            // bdToGaoDe takes and returns longitude first, as {lng, lat}, unlike LatLng.
            double[] gd = MapUtil.bdToGaoDe(bd.longitude, bd.latitude);
            assertArrayEquals(new double[]{p.longitude, p.latitude}, gd, 1e-5);
        }
    }

    private Uri route(String pkg) {
        // This removes the intent that the last open call started, and checks its action and
        // target package.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(pkg, intent.getPackage());
        return intent.getData();
    }

    /** "latlng:LAT,LNG|name:NAME" -> LAT, LNG. */
    private static void assertBaiduPoint(LatLng expected, String value, String name) {
        // Takes the text between "latlng:" and '|' and splits it on the comma into latitude and
        // then longitude.
        String[] ll = value.substring("latlng:".length(), value.indexOf('|')).split(",");
        assertEquals(expected.latitude, Double.parseDouble(ll[0]), 1e-7);
        assertEquals(expected.longitude, Double.parseDouble(ll[1]), 1e-7);
        assertEquals("name:" + name, value.substring(value.indexOf('|') + 1));
    }

    @Test
    public void routeUrisGoFromTheStartToTheDestinationInEachAppsTerms() {
        // The arguments are start latitude, longitude and name, then destination latitude,
        // longitude and name.
        MapUtil.openGaoDeNavi(activity, 30.2, 120.1, "我的位置", 30.28, 120.14, "甲工地");
        Uri gd = route(MapUtil.PN_GAODE_MAP);
        // The scheme, authority and path are joined again so the route endpoint is checked as a
        // single string.
        assertEquals("amapuri://route/plan", gd.getScheme() + "://" + gd.getAuthority() + gd.getPath());
        assertEquals("我的位置", gd.getQueryParameter("sname"));
        assertEquals("30.2,120.1", gd.getQueryParameter("slat") + "," + gd.getQueryParameter("slon"));
        assertEquals("30.28,120.14", gd.getQueryParameter("dlat") + "," + gd.getQueryParameter("dlon"));
        assertEquals("甲工地", gd.getQueryParameter("dname"));
        // The dev parameter is expected to be "0".
        assertEquals("0", gd.getQueryParameter("dev"));

        MapUtil.openTencentMap(activity, 30.2, 120.1, "我的位置", 30.28, 120.14, "甲工地");
        Uri qq = route(MapUtil.PN_TENCENT_MAP);
        assertEquals("qqmap://map/routeplan", qq.getScheme() + "://" + qq.getAuthority() + qq.getPath());
        assertEquals("drive", qq.getQueryParameter("type"));
        assertEquals("我的位置", qq.getQueryParameter("from"));
        assertEquals("30.2,120.1", qq.getQueryParameter("fromcoord"));
        assertEquals("甲工地", qq.getQueryParameter("to"));
        assertEquals("30.28,120.14", qq.getQueryParameter("tocoord"));

        // Baidu takes BD-09 positions.
        MapUtil.openBaiDuNavi(activity, 30.2, 120.1, "我的位置", 30.28, 120.14, "甲工地");
        Uri bd = route(MapUtil.PN_BAIDU_MAP);
        assertEquals("baidumap://map/direction", bd.getScheme() + "://" + bd.getAuthority() + bd.getPath());
        assertEquals("driving", bd.getQueryParameter("mode"));
        // The expected positions are the GCJ-02 inputs converted by GCJ02ToBD09, compared within
        // 1e-7.
        assertBaiduPoint(MapUtil.GCJ02ToBD09(new LatLng(30.2, 120.1)), bd.getQueryParameter("origin"), "我的位置");
        assertBaiduPoint(MapUtil.GCJ02ToBD09(new LatLng(30.28, 120.14)), bd.getQueryParameter("destination"), "甲工地");
    }

    @Test
    public void permissionsAreAskedForOnlyWhenNotGranted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ShadowActivity shadow = shadowOf(activity);
        app.grantPermissions(ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE);
        PermissionsManager.initPermissions(activity);
        assertTrue(PermissionsManager.getPermissions(activity, ACCESS_COARSE_LOCATION));
        // When both permissions are granted, no request is made.
        assertNull(shadow.getLastRequestedPermission());

        app.denyPermissions(WRITE_EXTERNAL_STORAGE);
        PermissionsManager.initPermissions(activity);
        // Only the denied permission is requested.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
        app.denyPermissions(ACCESS_COARSE_LOCATION);
        // getPermissions reports false for a denied permission and requests just that one.
        assertFalse(PermissionsManager.getPermissions(activity, ACCESS_COARSE_LOCATION));
        assertArrayEquals(new String[]{ACCESS_COARSE_LOCATION}, shadow.getLastRequestedPermission().requestedPermissions);
    }
}
