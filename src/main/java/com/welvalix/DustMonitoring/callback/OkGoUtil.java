/*
 * Sends form POST requests through OkGo and adapts OkGo's callback to the app's three-method
 * Callback, parsing the body into clz with JsonCallback. When a non-blank ssid is stored, the
 * stored username and ssid are added to the parameters before sending.
 */
package com.welvalix.DustMonitoring.callback;

import com.welvalix.DustMonitoring.util.SharedUtils;
import com.welvalix.DustMonitoring.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class OkGoUtil {

    public static <T> void postRequest(String url, Object tag, Class clz, final Callback<T> callback) {
        // Passes null params; they are filled in only when an ssid is stored.
        postRequest(url, tag, null, clz, callback);
    }

    public static <T> void postRequest(String url, Object tag, HttpParams params, Class clz, final Callback<T> callback) {
        final String ssid = SharedUtils.singleton().get("ssid", "");
        if (StringUtil.isNotBlank(ssid)) {
            // Params are created only when needed; a caller-supplied HttpParams is modified in
            // place, so reusing it carries the username and ssid entries into later calls.
            if (params == null) {
                params = new HttpParams();
            }
            params.put("username", SharedUtils.singleton().get("username", ""));
            params.put("ssid", ssid);
        }
        OkGo.<T>post(url)
                .tag(tag)
                .params(params)
                .execute(new JsonCallback<T>(clz) {

                    @Override
                    public void onSuccess(Response<T> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<T> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        // Errors that carry no exception are not forwarded, so callback.onError
                        // runs only when getException() is non-null, while onFinish still reaches
                        // the caller.
                        if (throwable != null) {
                            throwable.printStackTrace();
                            callback.onError(throwable);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        callback.onFinish();
                    }
                });
    }
}
