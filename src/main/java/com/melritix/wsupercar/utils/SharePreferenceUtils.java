/*
 * Wraps one private SharedPreferences file named by FILE_NAME, so every instance reads and writes
 * the same data.
 */
package com.melritix.wsupercar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melritix.wsupercar.MyApplication;

/**
 * 应用设置的存取（搜索历史、首次打开、签到日期等），都存在同一个文件里
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "share_data";

    private SharedPreferences sharedPreferences;

    /**
     * 使用应用的Context
     */
    public SharePreferenceUtils() {
        // Delegates to the Context constructor with MyApplication's context.
        this(MyApplication.getContext());
    }

    public SharePreferenceUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean 按 Boolean 保存，其它类型按 toString 保存
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Non-Boolean values become strings: put(k, 5) stores "5", which must be read back with
        // getString, and a null value is stored as "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory value at once and writes to disk asynchronously.
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * 返回已移除该键的Editor，由调用者提交
     */
    public SharedPreferences.Editor remove(String key) {
        // Until commit or apply is called on the returned Editor, getString and getBoolean still
        // return the old value.
        return sharedPreferences.edit().remove(key);
    }
}
