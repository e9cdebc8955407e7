package com.welvalix.DustMonitoring.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvalix.DustMonitoring.MyApplication;

/**
 * 工具类, 轻量级的 SharedUtils 工具, 支持基本数据类型的存储读取
 */
public class SharedUtils {

    /************************ 实例相关 ******************************/
    public static SharedUtils sharedUtils;

    /**
     * Lazy singleton without synchronization; it needs MyApplication.baseApp set before first use.
     */
    public static SharedUtils singleton() {
        if (sharedUtils == null) {
            sharedUtils = new SharedUtils(MyApplication.baseApp, SHARED_PREFS_NAME);
        }
        return sharedUtils;
    }

    public static String SHARED_PREFS_NAME = "zhgd";
    private SharedPreferences mSharedPrefs;

    private SharedUtils(Context context, String name) {
        mSharedPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public <T> void put(String key, T value) {
        // Storing under "user" first calls clearData, which currently does nothing.
        if ("user".equals(key)) {
            clearData();
        }
        put(new String[]{key}, new Object[]{value});
    }

    public <T> void put(String[] keys, T[] values) {
        // Null arrays are ignored; a null element in values removes its key.
        if (values == null || keys == null) {
            return;
        }
        SharedPreferences.Editor editor = mSharedPrefs.edit();

        for (int i = 0; i < values.length; i++) {
            Object obj = values[i];

            // 若超出了keys长度,则使用keys[keys.length-1]作为键值对的key
            String key = keys[i >= keys.length ? keys.length - 1 : i];
            if (obj == null) {
                editor.remove(key);
                continue;
            }

            // 根据value的类型调用对应的put方法
            Class<?> clazz = obj.getClass();
            // Values boxed from primitives always report the wrapper class, so the primitive
            // comparisons never match; types outside these five are silently skipped.
            if (clazz == Integer.class || clazz == int.class) {
                editor.putInt(key, (Integer) obj);
            } else if (clazz == Boolean.class || clazz == boolean.class) {
                editor.putBoolean(key, (Boolean) obj);
            } else if (clazz == Float.class || clazz == float.class) {
                editor.putFloat(key, (Float) obj);
            } else if (clazz == Long.class || clazz == long.class) {
                editor.putLong(key, (Long) obj);
            } else if (clazz == String.class) {
                editor.putString(key, (String) obj);
            }
        }
        // commit writes synchronously, blocking the calling thread until the write finishes.
        editor.commit();
    }

    /**
     * 根据defaultValue的类型从sharedPrefs中获取对应类型的值, defaultValue的类型<br/>
     * 若为 Integer 或 int 类型, 则调用 SharedPreferences 的 getInt(key, defaultValue);<br/>
     * 若为 Boolean 或 boolean 类型, 则调用 SharedPreferences 的 getBoolean(key, defaultValue);
     * 若为 Float 或 float 类型, 则调用 SharedPreferences 的 getFloat(key, defaultValue);
     * 若为 Long 或 long 类型, 则调用 SharedPreferences 的 getLong(key, defaultValue);
     * 若为 String 类型, 则调用 SharedPreferences 的 getString(key, defaultValue);
     *
     * @param key          键名
     * @param defaultValue 默认值
     * @return 对应类型的值
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        // The default value decides the stored type, so a null default returns null without
        // reading anything.
        if (defaultValue == null || key == null) {
            return null;
        }
        Class<?> clazz = defaultValue.getClass();
        if (clazz == Integer.class || clazz == int.class) {
            // Reading a key stored as another type throws ClassCastException from
            // SharedPreferences.
            return (T) (Integer) mSharedPrefs.getInt(key, (Integer) defaultValue);
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            return (T) (Boolean) mSharedPrefs.getBoolean(key, (Boolean) defaultValue);
        }
        if (clazz == Float.class || clazz == float.class) {
            return (T) (Float) mSharedPrefs.getFloat(key, (Float) defaultValue);
        }
        if (clazz == Long.class || clazz == long.class) {
            return (T) (Long) mSharedPrefs.getLong(key, (Long) defaultValue);
        }
        if (clazz == String.class) {
            return (T) mSharedPrefs.getString(key, (String) defaultValue);
        }
        return null;
    }

    /**
     * 清空轻量级存储
     */
    public void clear() {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 移除key值所对应的内容
     *
     * @param key 要移除的键名
     */
    public void clear(String key) {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.remove(key);
        editor.commit();
    }

    /************************ 自定义数据清空 ******************************/
    public static void clearData( ) {

    }

}
