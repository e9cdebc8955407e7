package com.welvalix.DustMonitoring;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welvalix.DustMonitoring.activity.DetailGoneDiActivity;
import com.welvalix.DustMonitoring.activity.DetailZhanDianActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dustapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the detail charts rest on: labels per channel_time_type, value and threshold per indicator. */
@RunWith(RobolectricTestRunner.class)
public class ChartRulesTest {
    static final String CALL = "javascript:refreshEcharts(";
    static final int[] READINGS = {R.id.tv_name, R.id.tv_pm10, R.id.tv_pm2, R.id.tv_tsp, R.id.tv_zaosheng,
            R.id.tv_shidu, R.id.tv_wendu, R.id.tv_fengxian, R.id.tv_fengsu, R.id.tv_qiya};
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The labels follow the clock: begin clear of the next hour, so that the server's data, the
        // app's windows and the expected labels all read the same hour and day.
        Calendar now = Calendar.getInstance();
        long toNextHour = (3600 - now.get(Calendar.MINUTE) * 60 - now.get(Calendar.SECOND)) * 1000L;
        if (toNextHour < 30000) {
            Thread.sleep(toNextHour + 1000);
        }
        server = TestSupport.startServer("/detail-data.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a detail screen as the map and alarm screens do; the host finishes its chart page. */
    static <T extends Activity> T open(Class<T> cls, int id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id).putExtra("name", name);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/echarts.html");
        return activity;
    }

    /** Waits for a chart call other than before and returns it. */
    static String chart(Activity activity, final String before) {
        final WebView web = activity.findViewById(R.id.webview);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith(CALL)
                && !shadowOf(web).getLastLoadedUrl().equals(before));
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Column 0 (labels) or 1 (values) of the rows of a chart call. */
    static List<String> column(String call, int index) {
        List<String> out = new ArrayList<>();
        for (JsonElement row : JsonParser.parseString(call.substring(CALL.length(), call.lastIndexOf(",'"))).getAsJsonArray()) {
            out.add(row.getAsJsonArray().get(index).getAsString());
        }
        return out;
    }

    static Set<String> values(String call) {
        return new HashSet<>(column(call, 1));
    }

    static String text(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) activity.findViewById(id)).getText());
        }
        return out.toString();
    }

    /** count times from now (or today's start) moved by from steps of field, in pattern. */
    private static List<String> times(boolean midnight, int field, int from, int count, String pattern) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, midnight ? 0 : c.get(Calendar.HOUR_OF_DAY));
        c.add(field, from);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++, c.add(field, 1)) {
            out.add(new SimpleDateFormat(pattern).format(c.getTime()));
        }
        return out;
    }

    @Test
    public void labelsPerChannelTimeType() {
        // site, 2 (hourly, 12 h): " HH时nMM-dd" of the 12 hours before this one (13th if a reading is on the hour)
        DetailGoneDiActivity site = open(DetailGoneDiActivity.class, 1, "甲工地");
        String call = chart(site, null);
        assertEquals(times(false, Calendar.HOUR_OF_DAY, -12, 12, " HH时'n'MM-dd"), column(call, 0).subList(0, 12));
        // site, 1 (daily, 30 days): "MM-dd" of the days with data, the last one dropped
        site = open(DetailGoneDiActivity.class, 2, "乙工地");
        call = chart(site, null);
        site.findViewById(R.id.rb_hour).performClick();
        call = chart(site, call);
        assertEquals(times(true, Calendar.DAY_OF_MONTH, -30, 29, "MM-dd"), column(call, 0));
        // station, 3 (each reading, 8 h): " HH:mmnMM-dd", one per reading
        DetailZhanDianActivity station = open(DetailZhanDianActivity.class, 11, "甲1号");
        call = chart(station, null);
        assertEquals(8, column(call, 0).size());
        for (String label : column(call, 0)) {
            assertTrue(label, label.matches(" \\d\\d:\\d\\dn\\d\\d-\\d\\d"));
        }
        // station, 2 (hourly, yesterday): " HH时nMM-dd" of yesterday's 24 hours
        station.findViewById(R.id.rb_hour).performClick();
        call = chart(station, call);
        assertEquals(times(true, Calendar.HOUR_OF_DAY, -24, 24, " HH时'n'MM-dd"), column(call, 0).subList(0, 24));
    }

    @Test
    public void valueAndThresholdPerIndicator() {
        String[] values = {"120.0", "60.0", "200.0", "55.0", "45.0", "18.0", "2.5", "101.5"};
        pickEach(open(DetailGoneDiActivity.class, 1, "甲工地"), values, new String[]{"0", "0", "0", "0", "0", "0", "0", "0"});
        pickEach(open(DetailZhanDianActivity.class, 11, "甲1号"), values,
                new String[]{"150.0", "75.0", "300.0", "70.0", "0", "0", "0", "0"});
    }

    /** Picks each indicator (PM10 … 气压): every row holds its value, the call its threshold. */
    private static void pickEach(Activity activity, String[] values, String[] limits) {
        RadioGroup indicators = activity.findViewById(R.id.rg_conditions);
        String call = chart(activity, null);
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                indicators.getChildAt(i).performClick();
                call = chart(activity, call);
            }
            assertEquals(Collections.singleton(values[i]), values(call));
            assertTrue(call, call.endsWith(",'" + limits[i] + "')"));
        }
    }
}
