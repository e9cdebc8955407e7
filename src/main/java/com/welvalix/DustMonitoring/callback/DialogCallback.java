/*
 * Adds a spinner dialog, built from the given Activity at construction, to a JSON callback. OkGo
 * calls onStart when the request begins, which shows the dialog, and onFinish after success or
 * error, which dismisses it.
 */
package com.welvalix.DustMonitoring.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class DialogCallback<T> extends JsonCallback<T>{
    private ProgressDialog mProgressDialog;

    public DialogCallback(Activity cont, Class<T> clazz) {
        super(clazz);
        initDialog(cont);
    }

    private void initDialog(Activity cont) {
        // Created once per callback object from the Activity passed in, so each request has its
        // own dialog; touches outside it do not close it.
        mProgressDialog = new ProgressDialog(cont);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("网络请求中");
    }

    @Override
    public void onSuccess(Response<T> response) {
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
