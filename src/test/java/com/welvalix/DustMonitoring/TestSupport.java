package com.welvalix.DustMonitoring;

import android.os.Looper;

import com.welvalix.DustMonitoring.util.SharedUtils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import dustapi.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the API server replacement on a free port with the tests' data, and waiting. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the server with src/test/resources/test-data.json and points OkGo at it. */
    public static ApiServer startServer() throws Exception {
        return startServer("/test-data.json");
    }

    /** Starts the server with the given test resource as its data and points OkGo at it. */
    public static ApiServer startServer(String resource) throws Exception {
        // SharedUtils keeps its prefs in a static singleton: each test gets the new app's prefs.
        SharedUtils.sharedUtils = null;
        // ButterKnife ignores clicks until a runnable it posts has run; one left pending by an
        // earlier test was dropped with that test's looper, so allow clicks again.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        InputStream in = TestSupport.class.getResourceAsStream(resource);
        String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        ApiServer server = ApiServer.start(0, json);
        System.setProperty("okgo.redirect", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Signs in as the test user by storing what LoginActivity stores. */
    public static void signIn() {
        SharedUtils prefs = SharedUtils.singleton();
        prefs.put("ssid", "test-ssid");
        prefs.put("uid", 1);
        prefs.put("name", "测试项目");
        prefs.put("username", "tester");
        prefs.put("lat", "30.27");
        prefs.put("lng", "120.15");
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /** The paths of the requests the server got, in order. */
    public static List<String> paths(ApiServer server) {
        List<String> paths = new ArrayList<>();
        for (Map<String, String> request : server.requests()) {
            paths.add(request.get("path"));
        }
        return paths;
    }

    /** The last request the server got on this path, or null. */
    public static Map<String, String> last(ApiServer server, String path) {
        Map<String, String> found = null;
        for (Map<String, String> request : server.requests()) {
            if (path.equals(request.get("path"))) {
                found = request;
            }
        }
        return found;
    }
}
