/*
 * Robolectric tests of the map screen with map-data.json, run with native graphics so that icon
 * pixels can be read. markers() finds each marker's level by matching one pixel of its icon
 * against the seven level icons. levels() builds the expected string in the same sorted-map
 * format. The tests check the initial site markers and camera target, and the layer buttons and
 * right drawer redrawing the markers by kind and channel. They also check that tapping a marker
 * and then its info window's name starts the site or station detail with its id and name.
 */
package com.welvalix.DustMonitoring;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.welvalix.DustMonitoring.activity.DetailGoneDiActivity;
import com.welvalix.DustMonitoring.activity.DetailZhanDianActivity;
import com.welvalix.DustMonitoring.activity.MainActivity;
import com.welvalix.DustMonitoring.util.OtherUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import dustapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map screen's markers, layers and marker -> info window -> detail, with map-data.json (levels 0-6). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {
    /** Marker icons by level (0 = no data): sites, then stations. */
    private static final int[][] ICONS = {
            {R.drawable.icon_no_data, R.drawable.icon_you, R.drawable.icon_liang, R.drawable.icon_qd,
                    R.drawable.icon_zd, R.drawable.icon_zhongdu, R.drawable.icon_yz},
            {R.drawable.img_no_data, R.drawable.img_you, R.drawable.img_liang, R.drawable.img_qd,
                    R.drawable.img_zd, R.drawable.img_zhongdu, R.drawable.img_yz}};
    /**
     * A fresh server and a signed-in MainActivity for each test; the map's children are the marker
     * views.
     */
    private ApiServer server;
    private MainActivity main;
    private MapView map;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer("/map-data.json");
        // The sign-in state is set before MainActivity is built.
        TestSupport.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        map = main.findViewById(R.id.map);
        // Site markers drawn and the station list loaded (drawn only on a layer change).
        TestSupport.waitFor(() -> map.getChildCount() == 3 && field(main, MainActivity.class, "ZDList", List.class).size() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a private field declared on cls by reflection, for state the screen does not expose.
     */
    private static <T> T field(Object owner, Class<?> cls, String name, Class<T> type) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return type.cast(f.get(owner));
    }

    /** A pixel of the icon's colour clear of the value text (the same spot in the PNG). */
    private static int colour(Bitmap b, boolean site) {
        // For sites the pixel is at the horizontal centre, one fifth of the width down; for
        // stations it is a tenth of the width in, at half the height.
        return site ? b.getPixel(b.getWidth() / 2, b.getWidth() / 5) : b.getPixel(b.getWidth() / 10, b.getHeight() / 2);
    }

    /** Marker title -> level of its icon's colour (-1: none). */
    private String markers() {
        // A TreeMap sorts the entries by title, so toString() gives the same order as levels().
        Map<String, Integer> levels = new TreeMap<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            Marker marker = (Marker) map.getChildAt(i).getTag();
            // A snippet of "0" marks a site marker; any other snippet is read as a station.
            boolean site = "0".equals(marker.getSnippet());
            int c = colour(((BitmapDrawable) ((ImageView) map.getChildAt(i)).getDrawable()).getBitmap(), site);
            int level = -1;
            // Each of the seven level icons is decoded and compared, and the last match is kept. A
            // colour that matches none stays at -1.
            for (int l = 0; l < 7; l++) {
                if (colour(BitmapFactory.decodeResource(main.getResources(), ICONS[site ? 0 : 1][l]), site) == c) {
                    level = l;
                }
            }
            levels.put(marker.getTitle(), level);
        }
        return levels.toString();
    }

    /**
     * Takes title and level pairs in turn; an odd number of arguments would make titleLevel[i + 1]
     * go past the end.
     */
    private static String levels(Object... titleLevel) {
        Map<Object, Object> m = new TreeMap<>();
        for (int i = 0; i < titleLevel.length; i += 2) {
            m.put(titleLevel[i], titleLevel[i + 1]);
        }
        return m.toString();
    }

    /**
     * Gives "kind/channel", for example "工地/PM2.5".
     */
    private String layers() {
        return ((TextView) main.findViewById(R.id.tv_gd_zd)).getText() + "/" + ((TextView) main.findViewById(R.id.tv_gd_hj)).getText();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        TestSupport.waitFor(() -> true);
    }

    /** Runs the drawer's slide as animation frames would. */
    private static void settle(DrawerLayout drawer) {
        // Twenty frames of 50 ms each move the drawer through one second of sliding.
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void type4SitesBecomeMarkersByPm10LevelAndTheCameraGoesToTheProject() throws Exception {
        // The initial layer is sites by PM10; 丁工地 has no data, so it gets level 0.
        assertEquals(levels("甲工地", 1, "乙工地", 3, "丁工地", 0), markers());
        assertEquals("测试项目", ((TextView) main.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("测试项目", ((TextView) main.findViewById(R.id.tv_login_name)).getText().toString());
        // The expected camera target is the project's coordinates after OtherUtil.formatLatLng,
        // and it is read from AMap's private target field.
        LatLng expected = OtherUtil.formatLatLng(main, new LatLng(30.27, 120.15));
        LatLng target = field(map.getMap(), AMap.class, "target", LatLng.class);
        assertEquals(expected.latitude, target.latitude, 1e-9);
        assertEquals(expected.longitude, target.longitude, 1e-9);
    }

    @Test
    public void layerButtonsAndRightDrawerRedrawTheMarkers() {
        // tv_gd_hj steps through the channels, PM10 to PM2.5 to TSP and back to PM10, while
        // tv_gd_zd switches between sites and stations and keeps the channel.
        click(R.id.tv_gd_hj);
        assertEquals("工地/PM2.5", layers());
        assertEquals(levels("甲工地", 3, "乙工地", 5, "丁工地", 0), markers());
        click(R.id.tv_gd_hj);
        click(R.id.tv_gd_zd);
        assertEquals("监测点/TSP", layers());
        assertEquals(levels("甲1号", 5, "乙1号", 6, "丙1号", 1), markers());
        click(R.id.tv_gd_hj);
        assertEquals("监测点/PM10", layers());
        assertEquals(levels("甲1号", 1, "乙1号", 3, "丙1号", 4), markers());
        click(R.id.tv_gd_zd);
        // Back on sites with PM10, the markers match the initial ones.
        assertEquals(levels("甲工地", 1, "乙工地", 3, "丁工地", 0), markers());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(R.id.tv_sx);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // Choices in the drawer take effect only on confirm, which also closes the drawer.
        click(R.id.rb_zhandian);
        click(R.id.rb_pm25);
        click(R.id.btn_confirm);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertEquals("监测点/PM2.5", layers());
        assertEquals(levels("甲1号", 3, "乙1号", 5, "丙1号", 2), markers());
        click(R.id.tv_sx);
        settle(drawer);
        click(R.id.rb_gongdi);
        // Cancelling closes the drawer and throws away the 工地 choice, so the stations on PM2.5
        // stay.
        click(R.id.btn_canel);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertEquals("监测点/PM2.5", layers());
        assertEquals(levels("甲1号", 3, "乙1号", 5, "丙1号", 2), markers());
    }

    /** Taps the marker, checks its info window's name, taps the name: the activity started. */
    private Intent openDetail(String title) {
        // Every marker view with this title is clicked, going from the last child down.
        for (int i = map.getChildCount() - 1; i >= 0; i--) {
            if (title.equals(((Marker) map.getChildAt(i).getTag()).getTitle())) {
                map.getChildAt(i).performClick();
            }
        }
        // The info window is expected to be the last child after the click.
        ViewGroup window = (ViewGroup) map.getChildAt(map.getChildCount() - 1);
        TextView name = window.findViewById(R.id.tv_name);
        assertEquals(title, name.getText().toString());
        name.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappingAMarkersNameOpensItsSiteOrStationDetail() {
        Intent site = openDetail("乙工地");
        assertEquals(DetailGoneDiActivity.class.getName(), site.getComponent().getClassName());
        assertEquals(2, site.getIntExtra("id", 0));
        assertEquals("乙工地", site.getStringExtra("name"));
        // This switches to the stations layer so that a marker titled 丙1号 can be found.
        click(R.id.tv_gd_zd);
        Intent station = openDetail("丙1号");
        assertEquals(DetailZhanDianActivity.class.getName(), station.getComponent().getClassName());
        assertEquals(31, station.getIntExtra("id", 0));
        assertEquals("丙1号", station.getStringExtra("name"));
    }
}
