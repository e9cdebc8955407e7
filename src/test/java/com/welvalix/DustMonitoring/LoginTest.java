/*
 * Robolectric test of the login screen against a local ApiServer. The helper refused() types an
 * account and password, submits, and checks the outgoing login request, the 登陆失败 toast and that no
 * screen opened. The test runs, in order, a user without a project, a wrong password, the
 * show/hide password icon, and then a good login. The good login must open MainActivity, finish
 * the login screen and store the session fields in SharedUtils.
 */
package com.welvalix.DustMonitoring;

import android.app.Application;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.welvalix.DustMonitoring.activity.LoginActivity;
import com.welvalix.DustMonitoring.activity.MainActivity;
import com.welvalix.DustMonitoring.util.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dustapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login: a user without a project, a refused password, the eye icon, then a good login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The login endpoint whose last request's username and password refused() compares with what
     * was typed.
     */
    private static final String LOGIN = "/api/v2/project/user/login";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in with these: the request goes out, "登陆失败" shows and no screen opens. */
    private void refused(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.ed_account)).setText(account);
        ((EditText) login.findViewById(R.id.ed_pwd)).setText(password);
        login.findViewById(R.id.btn_sumbit).performClick();
        // This waits until the failure toast appears, which means the server has answered.
        TestSupport.waitFor(() -> "登陆失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(account, TestSupport.last(server, LOGIN).get("username"));
        assertEquals(password, TestSupport.last(server, LOGIN).get("password"));
        // Null means the refused login started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void goodAccountStoresTheSessionAndOpensTheMapWrongPasswordStays() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText pwd = login.findViewById(R.id.ed_pwd);
        // a user without a project is refused like a wrong password
        refused(login, "nobody", "pw2");
        // Clearing the toasts stops the next refused() from passing on the toast left over from
        // this attempt.
        ShadowToast.reset();
        TestSupport.waitFor(() -> true);

        refused(login, "tester", "wrong");
        // A failed login leaves the screen open and stores no ssid.
        assertFalse(login.isFinishing());
        assertEquals("", SharedUtils.singleton().get("ssid", ""));

        // pw1 is the good password for tester; the account field still holds "tester" from the
        // refused attempt.
        pwd.setText("pw1");
        // The eye icon switches to showing the password as text.
        login.findViewById(R.id.img_kan).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // 3 is the length of "pw1", so the cursor is moved to the end of the text.
        assertEquals(3, pwd.getSelectionEnd());
        TestSupport.waitFor(() -> true);
        login.findViewById(R.id.img_kan).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        TestSupport.waitFor(() -> true);

        login.findViewById(R.id.btn_sumbit).performClick();
        // Peeking leaves the intent in place for getNextStartedActivity on the next line.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        SharedUtils prefs = SharedUtils.singleton();
        // The stored ssid must be 32 lowercase hexadecimal characters.
        assertTrue(prefs.get("ssid", "").matches("[0-9a-f]{32}"));
        // uid, project name, username and project coordinates are all stored, with lat and lng
        // stored as strings.
        assertEquals(7, (int) prefs.get("uid", 0));
        assertEquals("测试项目", prefs.get("name", ""));
        assertEquals("tester", prefs.get("username", ""));
        assertEquals("30.27", prefs.get("lat", ""));
        assertEquals("120.15", prefs.get("lng", ""));
    }
}
