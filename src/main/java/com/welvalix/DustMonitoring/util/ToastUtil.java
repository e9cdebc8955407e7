/*
 * Shows toasts from anywhere through the application context. The show, showShort and showLong
 * overloads resolve string resources and fill in defaults (bottom gravity, x offset 0, y offset
 * 150) before calling toast. toast keeps one shared Toast, so later calls update that object
 * instead of creating more. customToast shows an inflated or supplied view: durations up to the
 * system's long length go through the public Toast API, and longer ones go through reflection on
 * Toast's internal mTN object plus a delayed hide posted to MyApplication.baseHandler.
 */
package com.welvalix.DustMonitoring.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welvalix.DustMonitoring.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 提示消息工具类
 */
public class ToastUtil {

    /**
     * Shared by every toast call and never reset to null once it has been made.
     */
    private static Toast currentToast;

    /**
     * show and showShort behave identically: both give a short toast at the bottom, raised 150 px.
     */
    public static void show(int resId) {
        // getString throws Resources.NotFoundException for an unknown resId.
        toast(MyApplication.baseApp.getString(resId), 0, 150, Gravity.BOTTOM,
                Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence msg) {
        toast(msg, 0, 150, Gravity.BOTTOM, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        toast(MyApplication.baseApp.getString(resId), 0, 150, Gravity.BOTTOM,
                Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence msg) {
        toast(msg, 0, 150, Gravity.BOTTOM, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        toast(MyApplication.baseApp.getString(resId), 0, 150, Gravity.BOTTOM,
                Toast.LENGTH_LONG);
    }

    public static void showLong(CharSequence msg) {
        toast(msg, 0, 150, Gravity.BOTTOM, Toast.LENGTH_LONG);
    }

    public static void showShort(int resId, int gravity) {
        toast(MyApplication.baseApp.getString(resId), 0, 150, gravity, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence msg, int gravity) {
        toast(msg, 0, 150, gravity, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId, int xOffset, int yOffset, int gravity) {
        toast(MyApplication.baseApp.getString(resId), xOffset, yOffset, gravity,
                Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence msg, int xOffset, int yOffset, int gravity) {
        toast(msg, xOffset, yOffset, gravity, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId, int xOffset, int yOffset, int gravity) {
        toast(MyApplication.baseApp.getString(resId), xOffset, yOffset, gravity, Toast.LENGTH_LONG);
    }

    public static void showLong(CharSequence msg, int xOffset, int yOffset, int gravity) {
        toast(msg, xOffset, yOffset, gravity, Toast.LENGTH_LONG);
    }

    public static void toast(CharSequence msg, int xOffset, int yOffset, int gravity, int duration) {
        // One toast is made once; later calls set its text, gravity, offsets and duration again.
        if (currentToast == null) {
            currentToast = Toast.makeText(MyApplication.baseApp, msg, duration);
            currentToast.setGravity(gravity, xOffset, yOffset);
            currentToast.setDuration(duration);
            currentToast.show();
        } else {
            currentToast.setText(msg);
            currentToast.setGravity(gravity, xOffset, yOffset);
            currentToast.setDuration(duration);
            currentToast.show();
        }
    }

    /**
     * Inflates with no parent, so the layout root's layout_* attributes are ignored.
     */
    public static void customToast(int layoutRes, int duration, int xOffset, int yOffset,
            int gravity) {
        customToast(inflate(layoutRes), duration, xOffset, yOffset, gravity);
    }

    public static void customToast(int layoutRes, int duration, int gravity) {
        customToast(layoutRes, duration, 0, 0, gravity);
    }

    public static void customToast(View contentView, int duration, int gravity) {
        customToast(contentView, duration, 0, 0, gravity);
    }

    public static void customToast(View contentView, int duration, int xOffset, int yOffset,
            int gravity) {
        if (contentView == null) {
            throw new IllegalArgumentException("contentView may not be null");
        }
        // A bare Toast has no view of its own. One branch sets it with setView; the other writes
        // it straight into the internal mNextView field.
        Toast toast = new Toast(MyApplication.baseApp);
        toast.setGravity(gravity, xOffset, yOffset);
        // 3500 ms is the system's long toast length and 2000 ms its short one; up to 3500 ms, a
        // duration longer than the short length shows a long toast, else a short one.
        if (duration <= 3500) {
            toast.setView(contentView);
            // For example, 3000 ms gives LENGTH_LONG and 1500 ms gives LENGTH_SHORT, so the time
            // on screen is the system's length, not duration.
            toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // 超过系统时长时通过反射直接显示，并在指定时间后隐藏
            try {
                // mTN, mNextView, show and hide are internal Toast members looked up by name. If
                // any one is missing, the exception is printed and no toast is shown.
                Field mTNField = toast.getClass().getDeclaredField("mTN");
                mTNField.setAccessible(true);
                final Object mTN = mTNField.get(toast);

                Field mNextViewField = mTN.getClass().getDeclaredField("mNextView");
                mNextViewField.setAccessible(true);
                mNextViewField.set(mTN, contentView);

                final Method showMethod = mTN.getClass().getDeclaredMethod("show");
                final Method hideMethod = mTN.getClass().getDeclaredMethod("hide");
                // With 5000 ms, the view is shown at once and the Runnable below hides it 5000 ms
                // later.
                showMethod.invoke(mTN);

                // The hide runs through MyApplication.baseHandler. If hide throws, the error is
                // printed and nothing retries it.
                MyApplication.baseHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            hideMethod.invoke(mTN);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets the system LayoutInflater from the application context, so inflated views use the
     * application's theme rather than an Activity's.
     */
    public static LayoutInflater getInflater() {
        return (LayoutInflater) MyApplication.baseApp
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static View inflate(int layoutRes, ViewGroup root, boolean attachToRoot) {
        return getInflater().inflate(layoutRes, root, attachToRoot);
    }

    public static View inflate(int layoutRes) {
        return getInflater().inflate(layoutRes, null);
    }

}
