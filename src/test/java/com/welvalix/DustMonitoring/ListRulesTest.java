/*
 * Robolectric tests of the rules behind the ranking and alarm lists. The first test checks that
 * the time windows from TimeUtil have the right lengths and end points in a fixed GMT+8 zone. The
 * second checks that PaiMingAdapter rows show the chosen channel's value and hide the divider on
 * the first row. The third checks that BaoJingAdapter shows badges only for the alarmed channels
 * it knows, even in reused row views, and that a BaoJing holding those alarms can be serialized.
 */
package com.welvalix.DustMonitoring;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvalix.DustMonitoring.Adapter.BaoJingAdapter;
import com.welvalix.DustMonitoring.Adapter.PaiMingAdapter;
import com.welvalix.DustMonitoring.bean.BaoJing;
import com.welvalix.DustMonitoring.bean.PaiMing;
import com.welvalix.DustMonitoring.util.TimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import dustapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the ranking and alarm screens rest on: TimeUtil's ranking windows, PaiMingAdapter's rows, BaoJingAdapter's badges. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    /**
     * Milliseconds in an hour and in a day, used both as window lengths and for the midnight
     * arithmetic.
     */
    private static final long H = 3600000, DAY = 24 * H;
    private ApiServer server;
    /**
     * Holds the JVM default time zone so that tearDown can restore it.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        zone = TimeZone.getDefault();
        // The default zone is fixed at GMT+8 so that the "today" computed below lines up with
        // TimeUtil's day boundaries whatever the host's zone is.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /** The window's end, after checking that it is this long. */
    private static long end(Map window, long length) {
        // The casts require the window map to hold Long values for endDate and startDate.
        long end = (Long) window.get("endDate");
        assertEquals(length, end - (Long) window.get("startDate"));
        return end;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void timeUtilWindowsHaveTheirLengthAndBounds() {
        long before = System.currentTimeMillis();
        // This gives local midnight in GMT+8. Adding 8 h moves to local time before taking the
        // remainder of a day. For example, with before at 16:00 UTC, (16 h + 8 h) % 24 h = 0, so
        // today = before, which is 00:00 local.
        long today = before - (before + 8 * H) % DAY;
        long hour3 = end(TimeUtil.getHour_3(), 3 * H);
        // The 3-hour window ends at the current time, between the readings taken before and after
        // the call.
        assertTrue(hour3 >= before && hour3 <= System.currentTimeMillis());
        // Yesterday's window runs for exactly one day and ends at today's midnight.
        assertEquals(today, end(TimeUtil.getYesterdayRange(), DAY));
        // 一周 ends at the end of today, 30天 at its start; both keep the current milliseconds.
        long week = end(TimeUtil.getDaySevenRange(), 7 * DAY) - today - DAY;
        assertTrue(week >= 0 && week < 1000);
        long month = end(TimeUtil.getDayTRange(), 30 * DAY) - today;
        assertTrue(month >= 0 && month < 1000);
    }

    @Test
    public void paiMingRowShowsChosenChannelAndDividerBelowFirstRow() {
        List<PaiMing> data = new Gson().fromJson("[{name:'甲',data:{PM10:{Value:35},PM2_5:{Value:21},TSP:{Value:0.17}}},"
                + "{name:'乙',data:{PM10:{Value:50},PM2_5:{Value:30},TSP:{Value:0.2}}},{name:'丙',data:{PM10:{Value:40}}}]",
                new TypeToken<List<PaiMing>>() { }.getType());
        // The same adapter is used for every channel; setHj chooses which channel's Value the rows
        // show.
        PaiMingAdapter adapter = new PaiMingAdapter(RuntimeEnvironment.getApplication(), data);
        String[][] shown = {{"PM10", "35"}, {"PM2_5", "21"}, {"TSP", "0.17"}};
        for (String[] s : shown) {
            adapter.setHj(s[0]);
            // The channel name is the assertion message, so a failure says which channel showed
            // the wrong value.
            assertEquals(s[0], s[1], text(adapter.getView(0, null, null), R.id.tv_huanjing));
        }
        View row = adapter.getView(0, null, null);
        // tv_bianhao shows the position counted from 1.
        assertEquals("1 甲", text(row, R.id.tv_bianhao) + " " + text(row, R.id.tv_name));
        assertEquals(View.GONE, row.findViewById(R.id.xian).getVisibility());
        // Row 1 is built into row 0's view as the convertView, as a ListView would reuse it.
        row = adapter.getView(1, row, null);
        assertEquals("2 乙 0.2", text(row, R.id.tv_bianhao) + " " + text(row, R.id.tv_name) + " " + text(row, R.id.tv_huanjing));
        assertEquals(View.VISIBLE, row.findViewById(R.id.xian).getVisibility());
        // reused for a site without a TSP value: the previous site's value is not left shown
        assertEquals("", text(adapter.getView(2, row, null), R.id.tv_huanjing));
    }

    @Test
    public void baoJingRowShowsABadgeForEachAlarmedChannelOnlyAndAlarmsSerialize() throws Exception {
        // The two begintime values are written differently, one with a 'T' and one with a space.
        // Both rows are expected to show "yyyy-MM-dd HH:mm:ss".
        List<BaoJing.AlarmsBean> alarms = new Gson().fromJson("[{name:'甲',begintime:'2019-03-14T14:58:50',"
                + "alarm_channel:[{channelname:'PM2_5'},{channelname:'dB'}]},{name:'乙',begintime:'2019-03-14 15:00:00',"
                + "alarm_channel:[{channelname:'PM10'},{channelname:'TSP'},{channelname:'PM1'}]}]",
                new TypeToken<List<BaoJing.AlarmsBean>>() { }.getType());
        BaoJingAdapter adapter = new BaoJingAdapter(RuntimeEnvironment.getApplication(), alarms);
        View row = null;
        // PM2_5 shows as PM2.5 and dB as 噪声. PM1 has no badge view, so 乙's row shows only PM10 and
        // TSP.
        String[] shown = {"甲 2019-03-14 14:58:50 PM2.5 噪声", "乙 2019-03-14 15:00:00 PM10 TSP"};
        for (int i = 0; i < 2; i++) {
            // The second row reuses the first one's view, as a ListView does.
            row = adapter.getView(i, row, null);
            StringBuilder sb = new StringBuilder(text(row, R.id.tv_name) + " " + text(row, R.id.tv_time));
            // Only the badges that are visible are added, so a badge left visible from 甲's row in
            // the reused view would break the second assertion.
            for (int id : new int[]{R.id.pm2, R.id.pm10, R.id.tsp, R.id.db}) {
                sb.append(row.findViewById(id).getVisibility() == View.VISIBLE ? " " + text(row, id) : "");
            }
            assertEquals(shown[i], sb.toString());
        }
        BaoJing baoJing = new BaoJing();
        baoJing.setAlarms(alarms);
        // writeObject throws NotSerializableException if anything it reaches is not Serializable,
        // so getting past this line is the check.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(baoJing);
    }
}
