package com.huawei.android.hms.unity.common;

import android.util.Log;

import org.json.JSONObject;

/**
 * Helpers that the parsers share for reading JSON fields and checking text.
 */
public class JsonUtil {
    public static final String TAG = "JsonUtil";

    /**
     * Returns true when value is null or empty, and logs the name of the field that it came from.
     */
    public static boolean checkEmptyOrNull(String name, String value) {
        if (value == null || value.isEmpty()) {
            Log.i(TAG, name + " is empty or null");
            return true;
        }
        return false;
    }

    /** The text under key, or "" when the key is absent. */
    public static String getString(JSONObject jsonObject, String key) {
        return jsonObject.optString(key, "");
    }

    /** The int under key, or 0 when the key is absent. */
    public static int getInt(JSONObject jsonObject, String key) {
        return jsonObject.optInt(key, 0);
    }

    /** The long under key, or 0 when the key is absent. */
    public static long getLong(JSONObject jsonObject, String key) {
        return jsonObject.optLong(key, 0L);
    }
}
