/*
 * Reads device identifiers: ANDROID_ID through a lazily created singleton, and the Wi-Fi MAC
 * address and IMEI through static methods that take their own Context. Each getter returns an
 * empty string instead of null when the value is missing or the permission is not granted.
 */
package com.melritix.wsupercar.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * 设备信息，随每个请求发给服务器
 */
public class DeviceStatus {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DeviceStatus instance;
    private Context context;

    private DeviceStatus(Context context) {
        // Keeping the application context means the static instance holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized, so concurrent first calls still create a single instance; the Context passed
     * in later calls is ignored.
     */
    public static synchronized DeviceStatus getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceStatus(context);
        }
        return instance;
    }

    /**
     * 设备id（ANDROID_ID）
     */
    public String getDevid() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * WiFi的MAC地址；没有权限或取不到时为 ""
     */
    public static String getMacAddress(Context context) {
        // The permission is checked before WifiManager is touched, so a missing grant returns ""
        // straight away.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Both the manager and the connection info may be null, and every null path ends in "".
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    /**
     * IMEI；没有权限或系统不给（Android 10起普通应用取不到）时为 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId may throw SecurityException where the system refuses access; that case also
        // returns "".
        try {
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
