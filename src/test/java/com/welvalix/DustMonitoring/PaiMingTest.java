/*
 * Runs the ranking screen against a server loaded with ranking-data.json and reads the list back
 * as text. setUp moves the default time zone so that local time is noon, which places the data's
 * readings in fixed windows. expect waits until no OkHttp call is running and the rows match, and
 * settle plays the drawer's slide frame by frame. The test walks through the four time windows,
 * switches the pollutant in the end drawer, pulls to refresh, makes a refresh fail and leaves.
 */
package com.welvalix.DustMonitoring;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.welvalix.DustMonitoring.activity.PaiMingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import dustapi.ApiServer;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ranking screen against the API server with ranking-data.json. */
@RunWith(RobolectricTestRunner.class)
public class PaiMingTest {
    /**
     * sent reads the parameters of the last request the server got on this path.
     */
    private static final String RANK = "/api/v2/areas/rank/pollutant/history";
    private ApiServer server;
    /**
     * Holds the default zone from before the test; tearDown puts it back because setUp changes it
     * for the whole JVM.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        // A zone where it is now 12:xx: the data's readings then fall in the windows as follows
        // (minutes ago): 实时 30; 昨日 1440; 一周 30, 200, 1440, 5760; 30天 1440, 5760, 20000.
        zone = TimeZone.getDefault();
        // Epoch millis give the UTC hour, and an offset of 12 - hour makes the local hour 12. At
        // 05:xx UTC the offset is +7, formatted as "GMT+07:00"; at 20:xx it is -8, giving
        // "GMT-08:00". The offset always falls between -11 and +12.
        long hour = System.currentTimeMillis() / 3600000 % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
        server = TestSupport.startServer("/ranking-data.json");
        TestSupport.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /**
     * Waits for the list to show these rows ("place name value; ") with no request on its way
     * back: the screen's first two rankings can answer late and overwrite the next window's.
     */
    private static void expect(ListView list, String rows) {
        try {
            TestSupport.waitFor(() -> {
                // The OkHttpClient sits in a static field of OkGo's base request class, so it is
                // read with get(null).
                Field client = com.lzy.okgo.request.base.Request.class.getDeclaredField("client");
                client.setAccessible(true);
                boolean answered = ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0;
                // The count is taken before idling, so answers from calls that have ended reach
                // the list before the rows are compared.
                shadowOf(Looper.getMainLooper()).idle();
                return answered && rows.equals(rows(list));
            });
        } catch (AssertionError e) {
            assertEquals(rows, rows(list));
        }
    }

    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no view to reuse; its rank, name and
            // value are joined by spaces, and the row ends with "; ".
            View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[]{R.id.tv_bianhao, R.id.tv_name, R.id.tv_huanjing}) {
                sb.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.tv_huanjing ? "; " : " ");
            }
        }
        return sb.toString();
    }

    /** Runs frames for the drawer's slide (Robolectric does not draw, so computeScroll is called). */
    private static void settle(DrawerLayout drawer) {
        // 50 frames of 16 ms give about 0.8 s of slide.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private String sent(String key) {
        return TestSupport.last(server, RANK).get(key);
    }

    @Test
    public void ranksSitesPerWindowAndPollutantRefreshesAndGoesBack() throws Exception {
        PaiMingActivity a = Robolectric.buildActivity(PaiMingActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listview);
        expect(list, "1 乙工地 40; 2 甲工地 200; ");
        // The first window sends time type 2 and PM10; each of the other three sends 1.
        assertEquals("2", sent("channel_time_type"));
        assertEquals("PM10", sent("channel_name"));
        // Clicking buttons[i] must give rows[i].
        int[] buttons = {R.id.rb_zuori, R.id.rb_yizhou, R.id.rb_30tian};
        String[] rows = {"1 甲工地 80; 2 乙工地 120; ", "1 乙工地 150; 2 甲工地 200; ", "1 甲工地 50; 2 乙工地 205; "};
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            expect(list, rows[i]);
            assertEquals("1", sent("channel_time_type"));
        }

        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        a.findViewById(R.id.tv_sx).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        ((RadioGroup) a.findViewById(R.id.fg_canshu)).getChildAt(1).performClick();
        a.findViewById(R.id.btn_confirm).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(Gravity.END));
        expect(list, "1 乙工地 15; 2 甲工地 60; ");
        assertEquals("PM2_5", sent("channel_name"));
        assertEquals("PM2.5", ((TextView) a.findViewById(R.id.tv_huanjing)).getText().toString());

        // A pull: the listener the app set on the SmartRefreshLayout (a SwipeRefreshLayout).
        int before = server.requests().size();
        // SwipeRefreshLayout keeps its listener in a private field; reading it lets the test make
        // a pull without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout refresh = a.findViewById(R.id.smart_refresh);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(refresh);
        pull.onRefresh();
        // A pull sends two requests, the area list and then the ranking, and ends with the loading
        // dialog closed.
        TestSupport.waitFor(() -> server.requests().size() == before + 2 && !a.loadingDialog.isShowing());
        assertEquals(Arrays.asList("/api/v2/areas", RANK), TestSupport.paths(server).subList(before, before + 2));
        expect(list, "1 乙工地 15; 2 甲工地 60; ");
        // a pull whose area list request fails (nothing listens there) stops and says so
        System.setProperty("okgo.redirect", "http://127.0.0.1:1");
        // The indicator is turned on first, so the wait below shows that the failed pull turns it
        // off.
        refresh.setRefreshing(true);
        pull.onRefresh();
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.ll_back).performClick();
        assertTrue(a.isFinishing());
        TestSupport.waitFor(() -> true);
    }
}
