/*
 * Base type of the response models: every model is Serializable, and a static helper turns JSON
 * text into any model class with Gson.
 */
package com.dorrorix.pieceful_android.lib.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorrorix.pieceful_android.lib.utils.JsonUtils;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public static <T> T getData(String jsonString, Class<T> cls) {
        T t = null;
        try {
            Gson gson = new Gson();
            // Null, empty or JsonUtils-rejected input is parsed from errorStr instead, so the
            // caller still gets an instance of cls. Null is returned only when Gson throws, which
            // is logged and swallowed.
            if (TextUtils.isEmpty(jsonString) || JsonUtils.isBadJson(jsonString)) {
                t = gson.fromJson(errorStr, cls);
            } else {
                t = gson.fromJson(jsonString, cls);
            }
        } catch (Exception e) {
            LogUtils.e("解析json异常");
        }
        return t;
    }

    private final static String errorStr = "{\"success\": -1,\"result\": {\"errCode\": -1,\"errMsg\": \"未知错误\" }}";
}
