/*
 * Decodes with Android Base64 DEFAULT flags and reads the bytes as UTF-8. Bad Base64 or null input
 * throws, and SDKAPI.pay turns that into failure 1206.
 */
package com.tellerel.gamesdk.common.utils_base.tool;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 服务器返回的data为Base64编码的UTF-8文本
 */
public class DecodeUtils {
    public static String decode(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
