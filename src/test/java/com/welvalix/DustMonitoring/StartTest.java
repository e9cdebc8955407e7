/*
 * Starts the app the way the launcher does, then checks the login form and its blank-field
 * branches. launch finds the launcher activity through the package manager and builds it with the
 * launcher intent. The cast fails the test if that activity is not LoginActivity.
 */
package com.welvalix.DustMonitoring;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.EditText;

import com.welvalix.DustMonitoring.activity.LoginActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start and the login's blank-field branches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving the MAIN/LAUNCHER intent for this package finds the manifest's entry point
        // instead of naming the class.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return (LoginActivity) Robolectric.buildActivity(cls, main).setup().get();
    }

    @Test
    public void launcherOpensLoginFormThroughMyApplication() throws Exception {
        LoginActivity login = launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // MyApplication.baseApp must hold that same application object.
        assertEquals(RuntimeEnvironment.getApplication(), MyApplication.baseApp);
        assertNotNull(login.findViewById(R.id.ed_account));
        assertNotNull(login.findViewById(R.id.ed_pwd));
        assertEquals("登录", ((Button) login.findViewById(R.id.btn_sumbit)).getText().toString());
    }

    @Test
    public void blankAccountOrPasswordToastsAndSendsNothing() throws Exception {
        LoginActivity login = launch();
        // With both fields empty, the account is checked first.
        login.findViewById(R.id.btn_sumbit).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> true);
        ((EditText) login.findViewById(R.id.ed_account)).setText("tester");
        // With an account filled in but no password, the password toast follows.
        login.findViewById(R.id.btn_sumbit).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // 200 ms of real time gives any stray request time to reach the server before the test
        // checks that none came.
        Thread.sleep(200);
        assertTrue(server.requests().isEmpty());
    }
}
