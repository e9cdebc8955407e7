// Small stand-in for OkGo's PostRequest, written for this project: a form-encoded POST
// (the sending is done by the base Request).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }
}
