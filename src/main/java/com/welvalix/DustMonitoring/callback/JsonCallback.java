/*
 * Turns an OkHttp response body into the requested type with Gson. The target comes from whichever
 * constructor was used: a Type for generic targets or a Class for plain ones.
 */
package com.welvalix.DustMonitoring.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.Type;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type mType;
    private Class<T> clazz;

    public JsonCallback() {
    }

    /**
     * 1.针对泛型的Class对象
     *
     * @param type
     */
    public JsonCallback(Type type) {
        this.mType = type;
    }

    /**
     * 2.针对非泛型的Class对象
     *
     * @param clazz
     */
    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (response.body() == null)
            return null;
        Gson gson = new Gson();
        T t = null;
        // The body can be read only once, so it is read into a string before either branch parses
        // it.
        String json = response.body().string();
        if (mType != null) t = gson.fromJson(json,mType);
        if (clazz != null) {
            // A String target skips Gson and returns the raw text; with the no-argument
            // constructor neither field is set, so the result is null.
            if (clazz == String.class
                    ) t = (T) json;
            else t = gson.fromJson(json,clazz);
        }
        return t;
    }
}
