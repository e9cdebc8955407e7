package com.welvalix.DustMonitoring;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application: keeps itself and a main-thread Handler for SharedUtils and ToastUtil,
 * and initialises utilcode (its ToastUtils needs it; there is no manifest merging to do that).
 */
public class MyApplication extends Application {

    public static MyApplication baseApp;
    public static Handler baseHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
        baseHandler = new Handler(Looper.getMainLooper());
        Utils.init(this);
    }
}
