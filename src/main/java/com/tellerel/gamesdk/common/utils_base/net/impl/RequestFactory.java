/*
 * Builds request header strings. The Authorization value is an MD5 over the method, the URL, the
 * parameters sorted by key and the game key from SDKAPI.init.
 */
package com.tellerel.gamesdk.common.utils_base.net.impl;

import android.os.Build;

import com.tellerel.sdk2.utils.RequestUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求头：User-Agent 与 Authorization（请求方法、地址、按key排序的参数加游戏key的MD5）
 */
public class RequestFactory {
    /**
     * Stays "" until SDKAPI.init sets the game's key.
     */
    private static String gameKey = "";

    public static void setGameKey(String key) {
        gameKey = key;
    }

    public static String getUserAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    }

    /**
     * With method POST, url U and params {b=2, a=1}, the TreeMap orders them as "a=1&b=2", giving
     * md5("POST" + U + "a=1&b=2" + key). Null params leave that part empty, and a null value is
     * written as "null".
     */
    public static String getAuthorization(String method, String url, Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
                // Writes "&" only between entries, so there is none before the first pair or after
                // the last.
                if (builder.length() > 0) {
                    builder.append("&");
                }
                builder.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return RequestUtils.md5(method + url + builder + gameKey);
    }
}
