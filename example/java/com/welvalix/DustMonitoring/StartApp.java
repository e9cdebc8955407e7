/*
 * Drives the app end to end in one Robolectric run. The stub server's address goes into a system
 * property, and the launcher activity is looked up through the package manager rather than named.
 * The activity that the login starts is taken from the shadow application and built by hand,
 * because Robolectric only records startActivity calls. Each screenshot draws the window's decor
 * view at the configured screen size into a PNG.
 */
package com.welvalix.DustMonitoring;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welvalix.DustMonitoring.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import dustapi.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -Pstart test), not a test: starts the API server replacement with
 * stubs/server/data.json, launches the app as Android does (MyApplication and the manifest's
 * launcher activity under Robolectric), writes target/start/login.png, signs in with the README's
 * account and writes target/start/map.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 is passed, and the port actually used is read back through server.port() to build
        // the redirect address.
        ApiServer server = ApiServer.start(0, Paths.get("stubs/server/data.json"));
        // Set before the launcher activity is built, so the property is already in place when the
        // app's code first runs.
        System.setProperty("okgo.redirect", "http://127.0.0.1:" + server.port());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving a MAIN/LAUNCHER intent for this package follows the manifest, so the first
        // screen is whichever activity the manifest declares as launcher.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist and can be drawn before the first snapshot.
        Activity login = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        snap(login, "login.png");

        ((EditText) login.findViewById(R.id.ed_account)).setText("admin");
        ((EditText) login.findViewById(R.id.ed_pwd)).setText("123456");
        login.findViewById(R.id.btn_sumbit).performClick();
        // peek leaves the recorded intent in place, so getNextStartedActivity below can still take
        // it and build MainActivity from it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        final ViewGroup map = main.findViewById(R.id.map);
        // Waiting for a first child keeps the map screenshot from catching an empty container.
        TestSupport.waitFor(() -> map.getChildCount() > 0);
        snap(main, "map.png");
        server.stop();
    }

    private static void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720×1280 px is the configured w360dp-h640dp at xhdpi's density of 2. EXACTLY forces the
        // decor view to that size whatever its children ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start", name);
        // Creates target/start on the first run; on later runs the directory already exists and
        // the result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: wrote " + file.getAbsolutePath());
    }
}
