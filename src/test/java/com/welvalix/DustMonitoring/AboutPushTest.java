/*
 * Robolectric tests of the about screen and the push path. Each test gets its own stub API server
 * from TestSupport, which is stopped afterwards. The push test runs a chain in which each step's
 * state comes from the previous one: sign-in, then the map screen, then the push preferences, then
 * a notification-opened broadcast, then the alarm screen and its request.
 */
package com.welvalix.DustMonitoring;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvalix.DustMonitoring.activity.AboutActivity;
import com.welvalix.DustMonitoring.activity.BaoJingActivity;
import com.welvalix.DustMonitoring.activity.MainActivity;
import com.welvalix.DustMonitoring.receiver.JGReceiver;
import com.welvalix.DustMonitoring.view.AppBarHeadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.JPushMessageReceiver;
import dustapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The about screen, the push alias and opened notifications. */
@RunWith(RobolectricTestRunner.class)
public class AboutPushTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps each test's recorded requests separate from the others.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutShowsTitleAndVersionNameAndBackArrowCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Toolbar bar = ((AppBarHeadView) about.findViewById(R.id.app_head)).getToolbar();
        TextView title = null;
        View back = null;
        // The toolbar's children include the centred title TextView added by AppBarHeadView and
        // the navigation ImageButton shown for the back arrow. The loop keeps the last view of
        // each kind it finds.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            title = v instanceof TextView ? (TextView) v : title;
            back = v instanceof ImageButton ? v : back;
        }
        // Read from the child TextView, because the Toolbar's own title is kept empty.
        assertEquals("关于我们", title.getText().toString());
        // The manifest's versionName is 1.0.
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.tv_versionname)).getText().toString());
        back.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void mapResumesPushWithAliasAndOpenedNotificationShowsStationAlarms() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences push = app.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        // Seeded as true, so the assertion below can only pass if resuming the map screen turned
        // push back on.
        push.edit().putBoolean("stopped", true).commit();
        TestSupport.signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(push.getBoolean("stopped", true));
        assertEquals("tester", push.getString("alias", null));

        // Clears the activities started so far, such as any from MainActivity, so the next one
        // taken is the one started by the receiver.
        shadowOf(app).clearNextStartedActivities();
        // setClass makes the broadcast explicit, so it reaches JGReceiver without any intent
        // filter being matched.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).setClass(app, JGReceiver.class)
                .putExtra(JPushMessageReceiver.EXTRA_ALERT, "甲1号 PM10 超标"));
        // Broadcasts are delivered on the main looper, which has to run before the started
        // activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BaoJingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("甲1号 PM10 超标", opened.getStringExtra("msg"));

        // The alert text arrives as the msg extra, and a non-empty msg is expected to select the
        // station tab.
        BaoJingActivity alarms = Robolectric.buildActivity(BaoJingActivity.class, opened).setup().get();
        assertTrue(((RadioButton) alarms.findViewById(R.id.rb_zd)).isChecked());
        // Only the station alarm request may appear; the site request at the next line would show
        // that the screen also loaded the site tab.
        TestSupport.waitFor(() -> TestSupport.paths(server).contains("/api/v1.0/station/alarms/latest"));
        assertFalse(TestSupport.paths(server).contains("/api/v1.0/areas/alarms/latest"));
    }
}
