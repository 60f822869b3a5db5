/*
 * Adds a sign to the front or back of a text, and returns an empty string rather than a lone sign
 * when the text is null or empty.
 */
package com.melritix.wsupercar.utils;

import android.text.TextUtils;

/**
 * 文字拼接工具
 */
public class ComTextUtils {

    /**
     * 在文字前加符号，例如 ("¥", "100") 为 "¥100"；文字为空时返回 ""
     */
    public static String signStartString(String sign, String text) {
        return TextUtils.isEmpty(text) ? "" : sign + text;
    }

    /**
     * 在文字后加符号，例如 ("/天", "800") 为 "800/天"；文字为空时返回 ""
     */
    public static String signEndString(String sign, String text) {
        return TextUtils.isEmpty(text) ? "" : text + sign;
    }
}
