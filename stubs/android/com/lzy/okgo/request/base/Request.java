// Small stand-in for OkGo's base Request, written for this project: execute() calls onStart on
// the calling thread, POSTs the form params with one shared OkHttpClient, converts the response
// on OkHttp's worker thread and reports onSuccess/onError then onFinish on the main thread.
// The system property okgo.redirect (e.g. http://127.0.0.1:8123), read at each request, replaces
// the scheme, host and port of every URL; unset, URLs go out as written.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Unlike OkGo, which takes its client from the OkGo singleton set up with init and offers cache
 * modes, retries and headers, this stub posts form fields only, through its own default
 * OkHttpClient.
 */
public abstract class Request<T, R extends Request> {

    public static final String REDIRECT_PROPERTY = "okgo.redirect";

    private static OkHttpClient client;

    private final String url;
    private Object tag;
    private HttpParams params;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        HttpUrl httpUrl = HttpUrl.get(url);
        String redirect = System.getProperty(REDIRECT_PROPERTY);
        if (redirect != null && !redirect.isEmpty()) {
            HttpUrl to = HttpUrl.get(redirect);
            httpUrl = httpUrl.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(httpUrl).tag(tag).post(form.build()).build();
        final Handler main = new Handler(Looper.getMainLooper());
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(main, callback, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    // Any status outside 200–299 becomes an error here before convertResponse
                    // runs, whereas OkGo's own policy fails only on 404 and 5xx and converts other
                    // responses.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = new Response<>(callback.convertResponse(response), null);
                } catch (Throwable t) {
                    result = new Response<>(null, t);
                } finally {
                    response.close();
                }
                report(main, callback, result);
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private static <T> void report(Handler main, final AbsCallback<T> callback, final Response<T> result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
