// Small stand-in for the OkGo HTTP library (com.lzy.okgo), written for this project: it only
// creates the POST requests the app makes; they are sent through OkHttp (see Request).
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
