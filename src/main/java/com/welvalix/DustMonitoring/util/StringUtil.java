/*
 * Small static helpers: sp-to-pixel sizing, blank and mobile-number checks, and random digit
 * strings shaped like phone-number parts and money amounts.
 */
package com.welvalix.DustMonitoring.util;

import android.content.Context;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static int sp2px(Context context, int sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15 sp at scale 1.5 gives
        // 22.5 + 0.5 = 23 px.
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isBlank(String str) {
        // The literal text "null" also counts as blank. Because equals is called on the literals,
        // a null str gets through to the last test without throwing.
        return ("".equals(str) || "null".equals(str) || str == null) ? true : false;
    }

    /**
     * 判断字符串是否不为空
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern
                .compile("^13[0-9]{9}|14[57][0-9]{8}|17[0678][0-9]{8}|18[0-9]{9}|15[012356789][0-9]{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static String randomBegin() {
        String[] strs = new String[]{"135", "132", "130", "155", "187",
                "189", "159", "139", "131", "158",};

        int r = new Random().nextInt(10);
        return strs[r];
    }

    public static String randomEnd() {
        return ((int) (Math.random() * 9000) + 1000) + "";
    }

    public static String randomMoney() {
        return ((int) (Math.random() * 90000) + 10000) + "";
    }
}
