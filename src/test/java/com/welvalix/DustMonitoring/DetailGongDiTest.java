/*
 * Robolectric test of the site detail screen against a local ApiServer loaded from
 * detail-data.json, which is started before each test and stopped after it. The test opens two
 * sites in turn. For the first it checks the readings row. For the second it checks the chart's
 * plotted values as the condition and time-scale buttons change, the parameters of the last
 * history request, and the alarm list. It ends by checking that tapping an alarm row starts the
 * station detail with that station's name and id.
 */
package com.welvalix.DustMonitoring;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvalix.DustMonitoring.activity.DetailGoneDiActivity;
import com.welvalix.DustMonitoring.activity.DetailZhanDianActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import dustapi.ApiServer;

import static com.welvalix.DustMonitoring.ChartRulesTest.READINGS;
import static com.welvalix.DustMonitoring.ChartRulesTest.chart;
import static com.welvalix.DustMonitoring.ChartRulesTest.open;
import static com.welvalix.DustMonitoring.ChartRulesTest.text;
import static com.welvalix.DustMonitoring.ChartRulesTest.values;
import static com.welvalix.DustMonitoring.VideoTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The site detail screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailGongDiTest {
    /**
     * A fresh server for each test, so the requests that TestSupport.last inspects come only from
     * this test.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer("/detail-data.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void siteShowsReadingsChartAndItsStationsAlarmsAndOpensOne() {
        // 乙工地: wind code sw and speed 0, no alarms
        final DetailGoneDiActivity quiet = open(DetailGoneDiActivity.class, 2, "乙工地");
        // Waiting for both the no-alarm notice and a pressure value other than "-" means the
        // readings have loaded, so READINGS is not read while the fields still hold their
        // placeholder.
        TestSupport.waitFor(() -> shown(quiet, R.id.tv_no_baojing).equals("y") && !"-".equals(text(quiet, R.id.tv_qiya)));
        // The fields are joined by "|": the code sw appears as 西南风, and a wind speed of 0 appears
        // as "-" rather than 0.
        assertEquals("乙工地|40|20|100.0|50.0|52.0|22.0|西南风|-|101.0", text(quiet, READINGS));

        // 甲工地: PM10 over 12 h hourly, then 湿度, then 湿度 over 30 days daily
        DetailGoneDiActivity site = open(DetailGoneDiActivity.class, 1, "甲工地");
        String call = chart(site, null);
        // values(call) is compared with a singleton set, so the check only holds if every plotted
        // point is 120.0.
        assertEquals(Collections.singleton("120.0"), values(call));
        ((RadioGroup) site.findViewById(R.id.rg_conditions)).getChildAt(4).performClick();
        call = chart(site, call);
        assertEquals(Collections.singleton("45.0"), values(call));
        // Changing the time scale keeps the chosen channel, which is why 45.0 is still expected
        // after the click.
        site.findViewById(R.id.rb_hour).performClick();
        call = chart(site, call);
        assertEquals(Collections.singleton("45.0"), values(call));
        Map<String, String> history = TestSupport.last(server, "/api/v2/areas/static_datas/history");
        // channel_time_type 1 is what the history request carries once the hour button has been
        // pressed for site 1.
        assertEquals("1 1", history.get("project_area_id") + " " + history.get("channel_time_type"));

        // its one station's alarm only (丙区's station alarms too); a tap opens that station
        final ListView alarms = site.findViewById(R.id.listview);
        // The adapter stays null until the alarms arrive, so rows can only be built after this
        // wait.
        TestSupport.waitFor(() -> alarms.getAdapter() != null);
        // The row is built directly through the adapter instead of through ListView layout, which
        // gives a view that performItemClick can take.
        View row = alarms.getAdapter().getView(0, null, alarms);
        // A count of 1 shows that 丙区's station alarm was left out; "n" shows that the no-alarm
        // notice is hidden once there is an alarm.
        assertEquals("1 甲1号 n", alarms.getAdapter().getCount() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                + " " + shown(site, R.id.tv_no_baojing));
        alarms.performItemClick(row, 0, 0);
        // getNextStartedActivity removes and returns the intent that the row click recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailZhanDianActivity.class.getName() + " 甲1号 11",
                next.getComponent().getClassName() + " " + next.getStringExtra("name") + " " + next.getIntExtra("id", 0));
    }
}
