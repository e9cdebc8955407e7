/*
 * Robolectric tests of the station detail screen's video preview, its failing-stream path and the
 * camera arrows, run against the local ApiServer loaded with detail-data.json. A new server is
 * started before each test and stopped after it. Each test opens the activity, drives it with
 * clicks and synthetic touches, and reads several views back as one string of "y"/"n" visibilities
 * or texts, so a single assertEquals checks them together. Time moves only when the test advances
 * the main looper: waitFor idles it until server replies and player reports are handled, and play
 * moves the device clock so the play-time chronometer ticks.
 */
package com.welvalix.DustMonitoring;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import com.aliyun.player.AliLiveShiftPlayer;
import com.welvalix.DustMonitoring.activity.DetailZhanDianActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import dustapi.ApiServer;

import static com.welvalix.DustMonitoring.ChartRulesTest.open;
import static com.welvalix.DustMonitoring.ChartRulesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video preview and its error path; the camera control. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static final String PREVIEW = "/api/v1.0/station/camera/preview_url";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // startServer also resets the SharedUtils singleton and ButterKnife's click gate, so it
        // has to run before any activity is opened.
        server = TestSupport.startServer("/detail-data.json");
    }

    @After
    public void tearDown() {
        // The server was started on port 0, so each test gets a free port; stopping it releases
        // that port for the next test.
        server.stop();
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // One event at (5, 5), inside the view, whose down time and event time are both the
        // current uptime; the DOWN and UP of a press are sent by separate calls.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    /** "y" or "n" per view: shown (VISIBLE) or not. */
    static String shown(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // For example, img_start shown and progress_bar hidden gives "yn"; INVISIBLE and GONE
            // both count as "n".
            out.append(activity.findViewById(id).getVisibility() == View.VISIBLE ? "y" : "n");
        }
        return out.toString();
    }

    private static void click(Activity activity, int id) {
        // An always-true condition idles the main looper once, so pending posts such as player
        // state reports and ButterKnife's click re-enable run before the click.
        TestSupport.waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    /** Runs the main looper for the given seconds of device time (and a little more for the tick). */
    private static void play(int seconds) {
        // For example, play(5) idles 5200 ms; the extra 200 ms lets the tick due at exactly 5 s
        // run, so the chronometer reads "00:05".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 200));
    }

    @Test
    public void previewPlaysPausesResumesMutesAndGoesFullScreen() throws Exception {
        final DetailZhanDianActivity station = open(DetailZhanDianActivity.class, 11, "甲1号");
        TestSupport.waitFor(() -> shown(station, R.id.img_start, R.id.progress_bar).equals("yn"));
        click(station, R.id.texture_view);
        assertEquals("y", shown(station, R.id.ll_pop));
        // the host's part: Robolectric keeps the window hidden, which stops a Chronometer's ticks
        station.findViewById(R.id.tv_play_time).dispatchWindowVisibilityChanged(View.VISIBLE);

        int[] buttons = {R.id.img_play, R.id.img_stop};
        click(station, R.id.img_play);
        // The player posts its state changes to the main looper, so the play/stop swap only shows
        // after an idle.
        TestSupport.waitFor(() -> shown(station, buttons).equals("ny"));
        play(5);
        assertEquals("00:05", text(station, R.id.tv_play_time));
        click(station, R.id.img_stop);
        play(10);
        // Ten more seconds after the stop still read 00:05, which proves the chronometer halted
        // rather than kept counting.
        assertEquals("00:05|yn", text(station, R.id.tv_play_time) + "|" + shown(station, buttons));
        click(station, R.id.img_play);
        play(2);
        // Resuming continues from the stopped time: 5 s plus 2 s gives 00:07, not 00:02.
        assertEquals("00:07|ny", text(station, R.id.tv_play_time) + "|" + shown(station, buttons));

        Field field = DetailZhanDianActivity.class.getDeclaredField("aliyunVodPlayer");
        field.setAccessible(true);
        AliLiveShiftPlayer player = (AliLiveShiftPlayer) field.get(station);
        // Each entry holds the expected toast text, then the visibility of img_close_yl and
        // img_open_yl, then isMute(). The first click unmutes and swaps to img_open_yl; the second
        // mutes and swaps back.
        for (String sound : new String[]{"声音开|ny|false", "声音关|yn|true"}) {
            click(station, sound.startsWith("声音开") ? R.id.img_close_yl : R.id.img_open_yl);
            View toast = ShadowToast.getLatestToast().getView();
            assertEquals(sound, ((TextView) toast.findViewById(android.R.id.message)).getText() + "|"
                    + shown(station, R.id.img_close_yl, R.id.img_open_yl) + "|" + player.isMute());
        }

        // Kept in this order so that "nnnnny" means that in full screen everything but
        // img_xiaoping is hidden.
        int[] around = {R.id.app_head, R.id.ll_up, R.id.ll_middle, R.id.ll_down, R.id.img_quanping, R.id.img_xiaoping};
        click(station, R.id.img_quanping);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, station.getRequestedOrientation());
        assertEquals("nnnnny", shown(station, around));
        // In full screen, back is consumed (true) and returns to portrait instead of leaving the
        // screen.
        assertTrue(station.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, station.getRequestedOrientation());
        assertEquals("yyyyyn", shown(station, around));
    }

    @Test
    public void playerErrorShowsTheHintAndAsksForTheUrlAgainAndLeavingReleasesThePlayer() throws Exception {
        // 丙2号's preview url "bad" has no scheme: each prepare fails and the app asks again, without end
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailZhanDianActivity.class)
                .putExtra("id", 12).putExtra("name", "丙2号");
        ActivityController<DetailZhanDianActivity> screen = Robolectric.buildActivity(DetailZhanDianActivity.class, intent).setup();
        final DetailZhanDianActivity station = screen.get();
        // At least two preview requests prove that the app asked again after the error; 400 in the
        // hint is the player's ERROR_INVALID_URL code.
        TestSupport.waitFor(() -> Collections.frequency(TestSupport.paths(server), PREVIEW) >= 2
                && "取流发生异常，错误码：400".equals(text(station, R.id.result_hint_text)));
        assertEquals("yy", shown(station, R.id.result_hint_text, R.id.img_play));
        assertFalse(station.findViewById(R.id.img_start).isEnabled());
        // The station id passed as the "id" extra is sent to the server as sid.
        assertEquals("12", TestSupport.last(server, PREVIEW).get("sid"));

        Field field = DetailZhanDianActivity.class.getDeclaredField("aliyunVodPlayer");
        field.setAccessible(true);
        Object player = field.get(station);
        Field released = AliLiveShiftPlayer.class.getDeclaredField("released");
        released.setAccessible(true);
        // Only release() sets the player's released flag, so true after destroy shows that leaving
        // the screen released it.
        screen.pause().stop().destroy();
        assertTrue(released.getBoolean(player));
    }

    @Test
    public void holdingAnArrowOrZoomMovesTheCameraUntilReleased() {
        DetailZhanDianActivity station = open(DetailZhanDianActivity.class, 11, "甲1号");
        String[] commands = {"LEFT", "ZOOM_IN"};
        int[] views = {R.id.img_left, R.id.img_jia};
        for (int i = 0; i < 4; i++) {
            // i runs 0 to 3: i / 2 picks img_left with LEFT, then img_jia with ZOOM_IN, and i % 2
            // picks DOWN with action "0" or UP with action "1".
            final String action = String.valueOf(i % 2), command = commands[i / 2];
            touch(station.findViewById(views[i / 2]), i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP);
            // Waiting for the server's stored action and command for station 11 makes each press
            // arrive before the next touch is sent.
            TestSupport.waitFor(() -> action.equals(server.cameraAction(11)) && command.equals(server.cameraCommand(11)));
        }
        StringBuilder sent = new StringBuilder();
        for (Map<String, String> request : server.requests()) {
            if (request.get("path").equals("/api/v1.0/station/camera/controlling")) {
                sent.append(request.get("action")).append(request.get("command")).append(" ");
            }
        }
        // Order matters: each control must send its press and then its release before the next
        // control starts.
        assertEquals("0LEFT 1LEFT 0ZOOM_IN 1ZOOM_IN ", sent.toString());
    }
}
