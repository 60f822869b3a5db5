/*
 * Decides whether a server version string is newer than the installed one by comparing its
 * dot-separated numbers segment by segment.
 */
package com.melritix.wsupercar.utils;

import android.text.TextUtils;

/**
 * 版本号比较
 */
public class VersionUtils {

    /**
     * 服务器版本比当前版本新时返回true。按点分隔逐段比较数字，缺少的段按0算，
     * 例如 "3.0.0" 与 "3.0.1" 为 true，"3.0.0" 与 "3.0" 为 false，"3.9.0" 与 "3.10.0" 为 true。
     */
    public static boolean isAppNewVersion(String current, String server) {
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(server)) {
            return false;
        }
        String[] cur = current.trim().split("\\.");
        String[] ser = server.trim().split("\\.");
        int length = Math.max(cur.length, ser.length);
        for (int i = 0; i < length; i++) {
            // A segment that is not a plain integer, such as "1-beta", makes Integer.parseInt
            // throw.
            int c = i < cur.length ? Integer.parseInt(cur[i].trim()) : 0;
            int s = i < ser.length ? Integer.parseInt(ser[i].trim()) : 0;
            if (s != c) {
                // The first differing segment decides: "2.4.9" against "2.5" stops at 4 versus 5
                // and returns true.
                return s > c;
            }
        }
        return false;
    }
}
