/*
 * Checks the route button in a site marker's info window. setUp signs in, waits for the map to
 * hold marker views, taps the first one, and keeps its Marker and the submit button of the window
 * it opens. A tap needs the coarse location permission and then a last known network location
 * before it shows a popup of map apps. The chosen installed app gets a route intent that runs from
 * that location to the marker. Time is moved on the main looper's clock through idle.
 */
package com.welvalix.DustMonitoring;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.welvalix.DustMonitoring.activity.MainActivity;
import com.welvalix.DustMonitoring.util.MapUtil;
import com.welvalix.DustMonitoring.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dustapi.ApiServer;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The info window's navigate button -> permission -> fix -> map app chooser -> route. */
@RunWith(RobolectricTestRunner.class)
public class NavigateTest {
    private ApiServer server;
    private Application app;
    private MainActivity main;
    private Marker marker;
    private View submit;
    /**
     * This is the start point of the route; the tests set it as the last known network location
     * when they want one.
     */
    private final Location here = new Location(LocationManager.NETWORK_PROVIDER);

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final MapView map = main.findViewById(R.id.map);
        TestSupport.waitFor(() -> map.getChildCount() > 0);
        // The first child view carries its Marker as a tag, which gives the expected end point and
        // name.
        marker = (Marker) map.getChildAt(0).getTag();
        map.getChildAt(0).performClick();
        // After the click, the info window is taken as the map's last child, so its submit button
        // is looked up there.
        submit = map.getChildAt(map.getChildCount() - 1).findViewById(R.id.tv_submit);
        here.setLatitude(30.2);
        here.setLongitude(120.1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fix(Location location) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Passing null clears the provider's last known location.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    private void idle(long ms) {
        // Moves the main looper's clock ahead by ms and runs whatever falls due; idle(0) runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps navigate and returns the map app chooser it shows. */
    private PopupWindow chooser() {
        submit.performClick();
        idle(0);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private void tap(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        // Every choice, cancel included, must close the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void navigateAsksPermissionThenOpensTheChosenInstalledAppsRoute() {
        shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION);
        // While the permission is denied, the tap must ask for exactly this permission and show no
        // chooser.
        submit.performClick();
        idle(0);
        assertArrayEquals(new String[]{ACCESS_COARSE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertNull(shadowOf(app).getLatestPopupWindow());
        // Drops anything started so far, so the route check below reads only the intent from the
        // choice.
        shadowOf(main).clearNextStartedActivities();

        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        fix(here);
        // The host: the map app is installed (the package manager knows it).
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = MapUtil.PN_GAODE_MAP;
        // Only this package is installed, so one choice starts a route and the other finds no app.
        shadowOf(app.getPackageManager()).installPackage(gaode);
        tap(chooser(), R.id.tv_gaode);
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(MapUtil.PN_GAODE_MAP, route.getPackage());
        Uri uri = route.getData();
        // The start comes from the location set above; the destination and its name come from the
        // tapped marker.
        assertEquals("30.2", uri.getQueryParameter("slat"));
        assertEquals("120.1", uri.getQueryParameter("slon"));
        assertEquals(String.valueOf(marker.getPosition().latitude), uri.getQueryParameter("dlat"));
        assertEquals(String.valueOf(marker.getPosition().longitude), uri.getQueryParameter("dlon"));
        assertEquals(marker.getTitle(), uri.getQueryParameter("dname"));

        tap(chooser(), R.id.tv_baidu);
        // Choosing an app that is not installed shows a toast and starts nothing.
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Counting the toasts first shows that cancel adds none.
        int toasts = ShadowToast.shownToastCount();
        tap(chooser(), R.id.tv_cancel);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutAFixTheLoadingClosesAndLocatingStopsAfterFourTries() {
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        // Three failed reports (0, 2, 4 s) leave it locating: a fix before the fourth is shown.
        submit.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        idle(0);
        // The loading dialog shows on the tap and closes once pending work runs, even though no
        // location has been found yet.
        assertFalse(loading.isShowing());
        idle(4500);
        assertNull(shadowOf(app).getLatestPopupWindow());
        fix(here);
        // The clock stands at 4.5 s, so moving to 6.5 s reaches the fourth try at 6 s, which now
        // finds the location.
        idle(2000);
        PopupWindow shown = shadowOf(app).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        shown.dismiss();
        // Four failed reports (0, 2, 4, 6 s) stop it: a later fix is never reported.
        fix(null);
        submit.performClick();
        // 6.5 s covers all four tries with no location; the ten seconds after one is set bring no
        // popup, so the latest popup is still the dismissed one.
        idle(6500);
        fix(here);
        idle(10000);
        assertEquals(shown, shadowOf(app).getLatestPopupWindow());
    }
}
