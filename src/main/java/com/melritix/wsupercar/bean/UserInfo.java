/*
 * Holds the current user's session, login flag and verification fields in one process-wide
 * instance, and persists them to a private SharedPreferences file named by USER_INFO_KEY. The
 * static save methods write straight to preferences without touching the in-memory instance.
 * updateUserInfoParam writes the instance's session and login back to disk. readUserInfo loads
 * stored values into an instance, and clearUserInfo wipes both the file and the session state. The
 * write paths share one lock and commit synchronously.
 */
package com.melritix.wsupercar.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.utils.Utils;

public class UserInfo {

    /**
     * Starts as "" rather than null, and readUserInfo also falls back to "", so a session read
     * from a fresh install is empty, not null.
     */
    private String session = "";
    private boolean isLogin;

    private String authStatus;//实名认证信息
    private String authIdCard;
    private String authDriving;

    // sharedpreferences key
    private static String USER_INFO_KEY = "user_info_key";
    private static String USER_AUTH_STATUS;
    /**
     * The lock object taken by saveUserInfoParam, updateUserInfoParam and saveOtherParam, so their
     * edits to the same file do not interleave. readUserInfo and clearUserInfo do not synchronize
     * on it.
     */
    private static String APP_PARAMS_MUTEXT = "app_params";

    private UserInfo() {

    }

    /**
     * The holder class is only initialized on the first getInstance call, so the single UserInfo
     * is created lazily, and the JVM's class initialization guarantees it is built once.
     */
    private static class SingletonHolder {
        private static UserInfo instance = new UserInfo();
    }

    public static UserInfo getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Writes the login result to preferences but does not update getInstance's fields. Callers
     * that need the in-memory copy current must call readUserInfo afterwards or set the fields
     * themselves.
     */
    public static void saveUserInfoParam(Context context, LoginBean.DataBean loginData) {
        synchronized (APP_PARAMS_MUTEXT) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_INFO_KEY,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("session", Utils.isEmpty(loginData.session));
            editor.putBoolean("isLogin", loginData.isLogin);
            editor.commit();
        }
    }

    /**
     * Persists only session and isLogin from this instance. The three auth fields are not written
     * here.
     */
    public void updateUserInfoParam(Context context) {
        synchronized (APP_PARAMS_MUTEXT) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_INFO_KEY,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("session", session);
            editor.putBoolean("isLogin", isLogin);
            editor.commit();
        }
    }

    /**
     * Chooses the typed put by the runtime class of value. A Byte is widened and stored as an int,
     * so (byte) 3 is read back with getInt as 3. Other types, such as Double, and null match no
     * branch, so nothing is stored. The final commit runs after a branch has already committed and
     * has nothing pending.
     */
    public static void saveOtherParam(Context context, String key, Object value) {
        synchronized (APP_PARAMS_MUTEXT) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(USER_INFO_KEY,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value).commit();
            } else if (value instanceof Integer || value instanceof Byte) {
                editor.putInt(key, ((Number) value).intValue()).commit();
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value).commit();
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value).commit();
            } else if (value instanceof String) {
                editor.putString(key, (String) value).commit();
            }
            editor.commit();
        }
    }

    /**
     * Fills the given instance from preferences, using "" or false for any key never written. The
     * auth values are found only if they were saved under exactly these key strings.
     */
    public static void readUserInfo(Context context, UserInfo userInfo) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_INFO_KEY,
                Context.MODE_PRIVATE);
        userInfo.setSession(sharedPreferences.getString("session", ""));
        userInfo.setLogin(sharedPreferences.getBoolean("isLogin", false));
        userInfo.setAuthStatus(sharedPreferences.getString("authStatus", ""));
        userInfo.setAuthIdCard(sharedPreferences.getString("authIdCard", ""));
        userInfo.setAuthDriving(sharedPreferences.getString("authDriving", ""));
    }

    /**
     * Resets session and login in memory and empties the whole preferences file. The in-memory
     * auth fields keep their old values until readUserInfo runs again.
     */
    public void clearUserInfo() {
        session = "";
        isLogin = false;
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences(USER_INFO_KEY,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getAuthStauts() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthIdCard() {
        return authIdCard;
    }

    public void setAuthIdCard(String authIdCard) {
        this.authIdCard = authIdCard;
    }

    public String getAuthDriving() {
        return authDriving;
    }

    public void setAuthDriving(String authDriving) {
        this.authDriving = authDriving;
    }
}
