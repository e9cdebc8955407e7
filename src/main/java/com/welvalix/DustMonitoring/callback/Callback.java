/*
 * Reports a request's parsed result, its error and its end to the caller.
 */
package com.welvalix.DustMonitoring.callback;

public interface Callback<T> {
    void onSuccess(T t);

    void onError(Throwable throwable);

    void onFinish();
}
