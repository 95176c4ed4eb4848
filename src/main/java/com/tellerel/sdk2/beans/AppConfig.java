/*
 * Both values are read once at construction, from SdkGlobals.sdkVersion and the Android release,
 * and cannot change afterwards. There are no getters.
 */
package com.tellerel.sdk2.beans;

import android.os.Build;

import com.tellerel.sdk2.SdkGlobals;

/**
 * 请求头appversion携带的SDK与系统版本
 */
public class AppConfig {
    private final String sdk_version = SdkGlobals.sdkVersion;
    private final String os_version = Build.VERSION.RELEASE;
}
