/*
 * Drives the map screen in Robolectric against a local API server to check its side menu, logout
 * dialog, version check and back key. Each test signs in through startMain, which also clears any
 * activity the screen started while being set up. After that, started() and getNextStartedActivity
 * see only what the test's own clicks start. Dialogs are taken from ShadowAlertDialog and their
 * buttons are clicked directly.
 */
package com.welvalix.DustMonitoring;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;

import com.welvalix.DustMonitoring.activity.AboutActivity;
import com.welvalix.DustMonitoring.activity.BaoJingActivity;
import com.welvalix.DustMonitoring.activity.LoginActivity;
import com.welvalix.DustMonitoring.activity.MainActivity;
import com.welvalix.DustMonitoring.activity.PaiMingActivity;
import com.welvalix.DustMonitoring.util.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import dustapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer, logout, version check and back on the map screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The version test replaces this with a server on other data, and tearDown stops whichever one
     * is current.
     */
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
     * Signing in must come before the build so the screen starts logged in; setup() takes the
     * activity through create, start and resume.
     */
    private static MainActivity startMain() throws Exception {
        TestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * Consumes the next started intent and returns its target class name; if nothing was started,
     * getComponent() is called on null and the test fails.
     */
    private static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void drawerOpensRankingAlarmsAndAbout() throws Exception {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer starts closed, so the open state below can only come from the menu tap.
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        main.findViewById(R.id.img_head_menu).performClick();
        // The host draws no frames here: run the slide's last frame by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        TestSupport.waitFor(() -> drawer.isDrawerOpen(Gravity.START));
        // These are parallel arrays: items[i] must start screens[i], so both must keep the same
        // order.
        int[] items = {R.id.tv_paiming, R.id.tv_baojing, R.id.tv_about};
        Class<?>[] screens = {PaiMingActivity.class, BaoJingActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            // started() pops the intent from this click, so the next pass sees only the next
            // item's start; every click is made on the same main screen.
            assertEquals(screens[i].getName(), started(main));
            TestSupport.waitFor(() -> true);
        }
    }

    @Test
    public void logoutCancelKeepsAllAndConfirmClearsPrefsStopsPushAndOpensLogin() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tv_esc).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出登陆吗?", shadowOf(dialog).getMessage().toString());
        // Cancel must change nothing: the dialog closes, the ssid stored by signIn stays, push
        // keeps running, and no screen is started or finished.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor(() -> true);
        assertFalse(dialog.isShowing());
        assertEquals("test-ssid", SharedUtils.singleton().get("ssid", ""));
        assertFalse(JPushInterface.isPushStopped(main));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        // The second tap makes a new dialog, so it is fetched again as the latest one.
        main.findViewById(R.id.tv_esc).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        // Confirming empties the stored ssid and username, stops push, starts the login screen and
        // finishes this one.
        assertEquals("", SharedUtils.singleton().get("ssid", ""));
        assertEquals("", SharedUtils.singleton().get("username", ""));
        assertTrue(JPushInterface.isPushStopped(main));
        assertEquals(LoginActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerServerVersionShowsItsTextAndConfirmOpensItsUrl() throws Exception {
        startMain();
        // The default data has the app's own version code: checked, nothing shown.
        TestSupport.waitFor(() -> !"".equals(SharedUtils.singleton().get("versionName", "")));
        // A stored versionName shows the check has already answered, so a missing dialog means
        // none was made, not that one is still on its way.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.stop();
        // menu-data.json gives a newer version, and its text and download link must appear in the
        // dialog.
        server = TestSupport.startServer("/menu-data.json");
        MainActivity main = startMain();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复了若干问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        // The positive button starts an ACTION_VIEW intent whose data is the server's link.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/app-1.1.apk", open.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesHome() throws Exception {
        MainActivity main = startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first press only shows the warning toast, whose text ends with the app name.
        assertEquals("再按一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        // After more than 2 s a back press only warns again.
        Thread.sleep(2100);
        main.dispatchKeyEvent(back);
        // Two toasts and no start: the late press only began a new window.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Pressed straight after the second press, inside 2 s, the third goes to the home screen
        // with no new toast, and the activity is not finished.
        main.dispatchKeyEvent(back);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
