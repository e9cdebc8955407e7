package com.welvalix.DustMonitoring.util;

import android.util.Log;

import com.welvalix.DustMonitoring.Constants;

public class LogUtils {

    public static void d(String tag, String msg) {
        // Output is gated only by Constants.isLog, so nothing is logged when it is false.
        if (Constants.isLog)
            Log.d(tag, msg);
    }

    /**
     * Builds the tag from the caller's class, method and line, so the message can be traced to its
     * source.
     */
    public static void d(String msg) {
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (Constants.isLog)
            Log.i(tag, msg);
    }

    public static void i(String msg) {
        StackTraceElement caller = getCallerStackTraceElement();
        String tag = generateTag(caller);

        i(tag, msg);
    }

    private static String generateTag(StackTraceElement caller) {
        String callerClazzName = caller.getClassName();
        // Keeps only the simple class name, e.g. "a.b.JGReceiver" becomes "JGReceiver".
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        String tag = String.format("%s.%s(Line:%d)", callerClazzName, caller.getMethodName(), caller.getLineNumber());
        return tag;
    }

    private static StackTraceElement getCallerStackTraceElement() {
        // On Android, index 4 skips VMStack and Thread.getStackTrace, this method, the one-argument
        // d/i, and reaches its caller;
        // calling this from any other depth yields the wrong frame.
        return Thread.currentThread().getStackTrace()[4];
    }

}
