/*
 * Checks the helpers the screens rest on, with no screen involved. It covers OkGoUtil requests
 * against the local server, JsonCallback's body conversion, SharedUtils storage and StringUtil's
 * blank test. The request test collects callback events in call order in one list and waits on its
 * size, because each request adds two events.
 */
package com.welvalix.DustMonitoring;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.welvalix.DustMonitoring.bean.User;
import com.welvalix.DustMonitoring.callback.Callback;
import com.welvalix.DustMonitoring.callback.JsonCallback;
import com.welvalix.DustMonitoring.callback.OkGoUtil;
import com.welvalix.DustMonitoring.util.SharedUtils;
import com.welvalix.DustMonitoring.util.StringUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dustapi.ApiServer;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on: request params, response conversion, prefs, blank strings. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private static final String VERSION = "/api/v1.0/app_ver_check";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void okGoUtilAddsUsernameAndSsidOnlyOnceLoggedInAndReportsErrors() {
        // Each request adds its body text or "error", followed by "finish".
        final List<String> got = new ArrayList<>();
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                got.add(s);
            }

            @Override
            public void onError(Throwable throwable) {
                got.add("error");
            }

            @Override
            public void onFinish() {
                got.add("finish");
            }
        };
        HttpParams params = new HttpParams();
        params.put("sid", 11);
        // Before signIn, the given sid goes out as "11" and neither username nor ssid is added.
        OkGoUtil.postRequest("http://dust.example" + VERSION, this, params, String.class, callback);
        TestSupport.waitFor(() -> got.size() == 2);
        Map<String, String> sent = TestSupport.last(server, VERSION);
        assertEquals("11", sent.get("sid"));
        assertFalse(sent.containsKey("username") || sent.containsKey("ssid"));
        assertTrue(got.get(0).startsWith("{\"success\":true"));
        assertEquals("finish", got.get(1));

        TestSupport.signIn();
        // After signIn both requests carry the signed-in username and ssid. The unknown path
        // fails, so the six entries hold two bodies, one error and three finishes.
        OkGoUtil.postRequest("http://dust.example" + VERSION, this, String.class, callback);
        OkGoUtil.postRequest("http://dust.example/api/none", this, String.class, callback);
        TestSupport.waitFor(() -> got.size() == 6);
        sent = TestSupport.last(server, VERSION);
        assertEquals("tester", sent.get("username"));
        assertEquals("test-ssid", sent.get("ssid"));
        // Only the presence of "error" is checked, not its place among the entries.
        assertTrue(got.contains("error"));
    }

    /**
     * Builds a 200 HTTP/1.1 response around a throwaway request; the body may be null to test the
     * case with no body.
     */
    private static okhttp3.Response response(ResponseBody body) {
        return new okhttp3.Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build();
    }

    @Test
    public void jsonCallbackGivesRawTextForStringABeanOtherwiseNullWithoutBody() throws Throwable {
        MediaType json = MediaType.get("application/json");
        JsonCallback<String> text = new JsonCallback<String>(String.class) {
            @Override
            public void onSuccess(Response<String> response) {
            }
        };
        JsonCallback<User> bean = new JsonCallback<User>(User.class) {
            @Override
            public void onSuccess(Response<User> response) {
            }
        };
        String login = "{\"user\":{\"ssid\":\"s1\",\"uid\":7,\"chname\":\"测试项目\",\"project\":{\"lat\":\"30.27\",\"lng\":\"120.15\"}}}";
        // For String the body comes back as it is, even when it is not JSON.
        assertEquals(login, text.convertResponse(response(ResponseBody.create(json, login))));
        assertEquals("not json", text.convertResponse(response(ResponseBody.create(json, "not json"))));
        // For User the JSON is parsed into nested beans, with uid read as a number and lng kept as
        // text.
        User.UserBean user = bean.convertResponse(response(ResponseBody.create(json, login))).getUser();
        assertEquals("s1", user.getSsid());
        assertEquals(7, user.getUid());
        assertEquals("测试项目", user.getChname());
        assertEquals("120.15", user.getProject().getLng());
        // A null user in the JSON stays null.
        assertNull(bean.convertResponse(response(ResponseBody.create(json, "{\"user\":null}"))).getUser());
        // A response with no body gives null for either type.
        assertNull(text.convertResponse(response(null)));
        assertNull(bean.convertResponse(response(null)));
    }

    @Test
    public void sharedUtilsStoresAndReadsEachTypeAndClearEmptiesIt() {
        SharedUtils prefs = SharedUtils.singleton();
        // Uses one key per stored type; the casts unbox the generic get back to the type of the
        // default.
        prefs.put("i", 7);
        prefs.put("b", true);
        prefs.put("f", 1.5f);
        prefs.put("l", 9L);
        prefs.put("s", "30.27");
        assertEquals(7, (int) prefs.get("i", 0));
        assertTrue(prefs.get("b", false));
        assertEquals(1.5f, prefs.get("f", 0f), 0);
        assertEquals(9L, (long) prefs.get("l", 0L));
        assertEquals("30.27", prefs.get("s", ""));
        // After clear, each key reads back as its default.
        prefs.clear();
        assertEquals(0, (int) prefs.get("i", 0));
        assertFalse(prefs.get("b", false));
        assertEquals("", prefs.get("s", ""));
    }

    @Test
    public void isBlankCountsNullEmptyAndTheTextNull() {
        assertTrue(StringUtil.isBlank(null));
        assertTrue(StringUtil.isBlank(""));
        // The literal text "null" counts as blank, while "0" does not.
        assertTrue(StringUtil.isBlank("null"));
        assertFalse(StringUtil.isBlank("0"));
        assertTrue(StringUtil.isNotBlank("tester"));
    }
}
