/*
 * Process-wide singleton holding one Context. SDKAPI.init and onCreate overwrite it with the
 * current activity, and getContext returns null until one of them has run.
 */
package com.tellerel.gamesdk.common.base.app;

import android.content.Context;

/**
 * 保存SDK使用的Context，由SDKAPI设置
 */
public class AppHolder {
    private static final AppHolder instance = new AppHolder();
    private Context context;

    public static AppHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
