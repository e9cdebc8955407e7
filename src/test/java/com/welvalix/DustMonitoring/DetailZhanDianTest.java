/*
 * Robolectric tests of the station detail screen against the detail-data.json server. The tests
 * check the readings, the four threshold fields and the history chart. They check threshold
 * editing, including the refused blank save, the single saved request and how a later screen reads
 * the values back. They also check the three switches, two of which send their state to the
 * server. Each test opens the screen with a station id and name, then waits either on chart() or
 * on the pressure field before asserting. state() packs the switch and field-editability flags
 * into one comparable string.
 */
package com.welvalix.DustMonitoring;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.welvalix.DustMonitoring.activity.DetailZhanDianActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import dustapi.ApiServer;

import static com.welvalix.DustMonitoring.ChartRulesTest.READINGS;
import static com.welvalix.DustMonitoring.ChartRulesTest.chart;
import static com.welvalix.DustMonitoring.ChartRulesTest.column;
import static com.welvalix.DustMonitoring.ChartRulesTest.open;
import static com.welvalix.DustMonitoring.ChartRulesTest.text;
import static com.welvalix.DustMonitoring.VideoTest.shown;
import static com.welvalix.DustMonitoring.VideoTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The station detail screen: readings, thresholds and chart; editing the thresholds; the switches. */
@RunWith(RobolectricTestRunner.class)
public class DetailZhanDianTest {
    /**
     * The history endpoint whose last request's sid, channel_time_type and time span the chart
     * test inspects.
     */
    private static final String HISTORY = "/api/v2/stations/adjust_datas/history";
    /**
     * The order here (PM10, PM2.5, TSP, noise) is the order that text(station, LIMITS) joins, for
     * example "150.0|75.0|300.0|70.0".
     */
    private static final int[] LIMITS = {R.id.ed_pm10, R.id.ed_pm2, R.id.ed_tsp, R.id.ed_zs};
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer("/detail-data.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The switches (y/n checked) and whether each threshold field is editable (y/n). */
    private static String state(DetailZhanDianActivity station) {
        // Example "ny|nnnn": the yichen switch is off and the zidong switch is on, and none of the
        // four threshold fields is focusable, that is, the screen is not in edit mode.
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.sb_yichen, R.id.sb_zidong}) {
            out.append(((SwitchButton) station.findViewById(id)).isChecked() ? "y" : "n");
        }
        out.append("|");
        for (int id : LIMITS) {
            out.append(station.findViewById(id).isFocusable() ? "y" : "n");
        }
        return out.toString();
    }

    /**
     * Sends ACTION_DOWN and then ACTION_UP, a full touch gesture rather than performClick, to flip
     * a SwitchButton.
     */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
        touch(view, MotionEvent.ACTION_UP);
    }

    @Test
    public void stationShowsReadingsThresholdsSwitchesAndChart() {
        final DetailZhanDianActivity station = open(DetailZhanDianActivity.class, 11, "甲1号");
        String call = chart(station, null);
        // The pressure field leaving "-" marks the readings as loaded.
        TestSupport.waitFor(() -> !"-".equals(text(station, R.id.tv_qiya)));
        assertEquals("甲1号|120|60|200.0|55.0|45.0|18.0|东北风|2.5|101.5", text(station, READINGS));
        assertEquals("150.0|75.0|300.0|70.0 ny|nnnn", text(station, LIMITS) + " " + state(station));
        // 8 h of minute data (a reading an hour here), then yesterday hourly, with the PM10 line
        Map<String, String> history = TestSupport.last(server, HISTORY);
        // The span 28800000 ms is 8 × 3,600,000, that is, 8 hours; type 3 is the minute data named
        // in the comment above.
        assertEquals("11 3 28800000", history.get("sid") + " " + history.get("channel_time_type") + " "
                + (Long.parseLong(history.get("end_datetime")) - Long.parseLong(history.get("start_datetime"))));
        // Eight chart points for eight hours, one reading per hour in this data.
        assertEquals(8, column(call, 0).size());
        // The chart call ends with the PM10 threshold '150.0' as its last argument.
        assertTrue(call.endsWith(",'150.0')"));
        station.findViewById(R.id.rb_hour).performClick();
        call = chart(station, call);
        // The hour button changes the history request to type 2.
        assertEquals("2", TestSupport.last(server, HISTORY).get("channel_time_type"));
        // The lower bound of 24 points fits a day of hourly data; the PM10 line is still the last
        // argument.
        assertTrue(column(call, 0).size() >= 24 && call.endsWith(",'150.0')"));
    }

    @Test
    public void fractionalReadingsShowAndAStationWithoutDataOpensAndEdits() {
        final DetailZhanDianActivity station = open(DetailZhanDianActivity.class, 12, "丙2号");
        TestSupport.waitFor(() -> !"-".equals(text(station, R.id.tv_qiya)));
        // Station 12's temperature is fractional and is shown as 21.5, not rounded.
        assertEquals("21.5", text(station, R.id.tv_wendu));

        // No readings (an empty latest array) and no thresholds (more_info fails) for this one.
        DetailZhanDianActivity empty = open(DetailZhanDianActivity.class, 99, "新站");
        chart(empty, null);
        // The empty station never replaces its placeholders, so there is no condition to wait for;
        // instead this waits 300 ms of wall-clock time for its requests to finish.
        long end = System.currentTimeMillis() + 300;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        TextView update = empty.findViewById(R.id.tv_update);
        // Even with failed thresholds the edit button works: it changes to 保存, all four fields
        // become editable, and both switches stay off.
        update.performClick();
        assertEquals("保存 nn|yyyy", update.getText() + " " + state(empty));
    }

    @Test
    public void thresholdsAreEditedSavedAndDrawn() {
        DetailZhanDianActivity station = open(DetailZhanDianActivity.class, 11, "甲1号");
        String call = chart(station, null);
        TextView update = station.findViewById(R.id.tv_update);
        // The first tap enters edit mode, and the button text changes to 保存.
        update.performClick();
        assertEquals("保存 ny|yyyy", update.getText() + " " + state(station));
        ((EditText) station.findViewById(R.id.ed_tsp)).setText("");
        TestSupport.waitFor(() -> true);
        update.performClick();
        // The blank save shows a toast naming the missing field and still leaves edit mode, with
        // 修改 shown and every field read-only.
        assertEquals("请输入TSP数值 修改 ny|nnnn", ShadowToast.getTextOfLatestToast() + " " + update.getText() + " " + state(station));

        TestSupport.waitFor(() -> true);
        // This tap enters edit mode again, before the two new values are typed.
        update.performClick();
        ((EditText) station.findViewById(R.id.ed_pm10)).setText("120");
        ((EditText) station.findViewById(R.id.ed_tsp)).setText("250");
        TestSupport.waitFor(() -> true);
        update.performClick();
        // A valid save also returns the screen to read-only mode.
        assertEquals("修改 ny|nnnn", update.getText() + " " + state(station));
        call = chart(station, call);
        // The redrawn chart ends with the PM10 threshold as it was typed, '120', without the ".0"
        // that the loaded value has.
        assertTrue(call.endsWith(",'120')"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // one alarm_limit request only: the blank attempt sent nothing
        assertEquals(1, Collections.frequency(TestSupport.paths(server), "/api/v1.0/station/alarms/alarm_limit"));
        // The server holds the values as doubles. PM2_5 and dB keep their earlier 75.0 and 70.0
        // because they were not edited.
        assertEquals("{PM10=120.0, PM2_5=75.0, TSP=250.0, dB=70.0}", server.thresholds(11).toString());

        DetailZhanDianActivity later = open(DetailZhanDianActivity.class, 11, "甲1号");
        chart(later, null);
        // A newly opened screen reads the saved values back from the server.
        assertEquals("120.0|75.0|250.0|70.0", text(later, LIMITS));
    }

    @Test
    public void switchesSendTheirStateAndTheVideoSwitchHidesThePanel() {
        final DetailZhanDianActivity station = open(DetailZhanDianActivity.class, 11, "甲1号");
        chart(station, null);
        // The switches start as "ny". Tapping yichen sets the dust suppressant to 1, tapping
        // zidong sets auto control to 0, and a second yichen tap sets it back to 0.
        tap(station.findViewById(R.id.sb_yichen));
        TestSupport.waitFor(() -> server.dustSuppressant(11) == 1);
        tap(station.findViewById(R.id.sb_zidong));
        TestSupport.waitFor(() -> server.autoControl(11) == 0);
        tap(station.findViewById(R.id.sb_yichen));
        TestSupport.waitFor(() -> server.dustSuppressant(11) == 0);

        // The video switch only changes local visibility: the first tap hides ll_shipin and the
        // second shows it again.
        tap(station.findViewById(R.id.sb_shipin));
        TestSupport.waitFor(() -> shown(station, R.id.ll_shipin).equals("n"));
        tap(station.findViewById(R.id.sb_shipin));
        TestSupport.waitFor(() -> shown(station, R.id.ll_shipin).equals("y"));
    }
}
