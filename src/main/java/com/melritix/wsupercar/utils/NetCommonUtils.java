/*
 * Reports the device's IPv4 address and its last known position as strings, each empty when not
 * available.
 */
package com.melritix.wsupercar.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.melritix.wsupercar.MyApplication;
import com.melritix.wsupercar.log.LogHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 网络相关：本机IP和当前位置，随每个请求发给服务器
 */
public class NetCommonUtils {

    /**
     * 本机第一个非回环的IPv4地址，没有时为 ""
     */
    public static String getIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            // Interfaces and addresses are walked in the order the system returns them, and the
            // first IPv4 address that is not loopback wins; when there are several, that order
            // decides which one is returned.
            for (NetworkInterface ni : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogHelper.e("获取IP失败 " + e.getMessage());
        }
        return "";
    }

    /**
     * 系统最近一次的位置，格式 "经度,纬度"；没有定位权限或没有位置时为 ""
     */
    @SuppressLint("MissingPermission")
    public static String getCurrentLocation() {
        Context context = MyApplication.getContext();
        // Only the coarse location permission is checked before providers are queried.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return "";
        }
        Location best = null;
        // Only enabled providers are asked, and none is asked for a new fix, so the result may be
        // old or missing.
        for (String provider : lm.getProviders(true)) {
            Location location = lm.getLastKnownLocation(provider);
            // Keeps the fix with the newest timestamp across all providers.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // Longitude comes first: longitude 116.3 and latitude 39.9 give "116.3,39.9".
        return best == null ? "" : best.getLongitude() + "," + best.getLatitude();
    }
}
