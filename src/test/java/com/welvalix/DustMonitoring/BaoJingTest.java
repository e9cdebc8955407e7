/*
 * Robolectric tests of the alarm screen against the stub API server, reading what the list shows,
 * what a tapped row opens and which alarm path each case requests. The server is restarted per
 * test, and one test swaps in a data file with no alarms. Expected rows depend on the server's
 * data file.
 */
package com.welvalix.DustMonitoring;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvalix.DustMonitoring.activity.BaoJingActivity;
import com.welvalix.DustMonitoring.activity.DetailGoneDiActivity;
import com.welvalix.DustMonitoring.activity.DetailZhanDianActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import dustapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarms screen against the API server. */
@RunWith(RobolectricTestRunner.class)
public class BaoJingTest {
    /**
     * Request paths the screen uses for the site tab and the station tab.
     */
    private static final String SITES = "/api/v1.0/areas/alarms/latest";
    private static final String STATIONS = "/api/v1.0/station/alarms/latest";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * msg goes in as the extra that a push would carry. Null, empty and non-empty values choose
     * the opening tab.
     */
    private static BaoJingActivity open(String msg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoJingActivity.class);
        return Robolectric.buildActivity(BaoJingActivity.class, intent.putExtra("msg", msg)).setup().get();
    }

    /** The laid-out rows as "name badge…; ", each time checked to read "yyyy-MM-dd HH:mm:ss". */
    private static String rows(ListView list, int count) {
        // getChildCount counts only rows laid out on screen, so the wait ends once the adapter's
        // rows are drawn.
        TestSupport.waitFor(() -> list.getChildCount() == count);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View row = list.getChildAt(i);
            sb.append(((TextView) row.findViewById(R.id.tv_name)).getText());
            String time = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
            assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            // Only visible badges are appended, so an alarm that is over one limit shows one
            // label, such as 乙工地 噪声.
            for (int id : new int[]{R.id.pm2, R.id.pm10, R.id.tsp, R.id.db}) {
                TextView badge = row.findViewById(id);
                sb.append(badge.getVisibility() == View.VISIBLE ? " " + badge.getText() : "");
            }
            sb.append("; ");
        }
        return sb.toString();
    }

    private static Intent tap(ListView list, int position) {
        // The position doubles as the row id. Robolectric records the resulting startActivity, and
        // the intent is returned for checking.
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsSiteAndStationAlarmsOpensDetailsAndRefreshes() throws Exception {
        TestSupport.signIn();
        BaoJingActivity a = open(null);
        ListView list = a.findViewById(R.id.listview);
        assertEquals("甲工地 PM2.5 PM10; 乙工地 噪声; ", rows(list, 2));
        Intent detail = tap(list, 1);
        assertEquals(DetailGoneDiActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the second site, and its id and name must travel to the site detail screen.
        assertEquals(2, detail.getIntExtra("id", 0));
        assertEquals("乙工地", detail.getStringExtra("name"));

        // Switching to the station tab reloads the list with four rows, whose order comes from the
        // server data.
        a.findViewById(R.id.rb_zd).performClick();
        assertEquals("甲2号 PM2.5; 甲1号 PM10; 乙1号 噪声; 丙1号 PM2.5 PM10 TSP 噪声; ", rows(list, 4));
        detail = tap(list, 3);
        assertEquals(DetailZhanDianActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getIntExtra("id", 0));
        assertEquals("丙1号", detail.getStringExtra("name"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_baojing).getVisibility());

        // A pull: the listener the app set on the SmartRefreshLayout (a SwipeRefreshLayout).
        int before = server.requests().size();
        // mListener is private to SwipeRefreshLayout, so reflection is the only way to fire the
        // listener that a real pull would call.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.smart_refresh))).onRefresh();
        // The count is taken before the refresh, so the wait ends only once a new request has gone
        // out and the dialog has closed.
        TestSupport.waitFor(() -> server.requests().size() > before && !a.loadingDialog.isShowing());
        // The refresh reloads the tab that is selected, so the first new request is the station
        // path.
        assertEquals(STATIONS, TestSupport.paths(server).get(before));
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void nonBlankMsgOpensStationTabAndNoAlarmsShowsHint() throws Exception {
        // Replaces the default server with one whose data holds no alarms.
        server.stop();
        server = TestSupport.startServer("/noalarm-data.json");
        TestSupport.signIn();
        // An empty msg counts as blank and keeps the site tab; 新报警 selects the station tab.
        BaoJingActivity blank = open("");
        TestSupport.waitFor(() -> !blank.loadingDialog.isShowing());
        BaoJingActivity pushed = open("新报警");
        TestSupport.waitFor(() -> !pushed.loadingDialog.isShowing());
        // Exactly one request per screen, in order, which shows that each screen loads only its
        // starting tab.
        assertEquals(Arrays.asList(SITES, STATIONS), TestSupport.paths(server));
        assertTrue(((RadioButton) pushed.findViewById(R.id.rb_zd)).isChecked());
        assertEquals(0, ((ListView) pushed.findViewById(R.id.listview)).getAdapter().getCount());
        // An empty result shows the hint on both tabs.
        assertEquals(View.VISIBLE, blank.findViewById(R.id.tv_no_baojing).getVisibility());
        assertEquals(View.VISIBLE, pushed.findViewById(R.id.tv_no_baojing).getVisibility());
    }
}
