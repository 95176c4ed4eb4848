/*
 * Holds the Activity given at construction in a final field, so it cannot be replaced later.
 */
package com.tellerel.sdk2;

import android.app.Activity;

/**
 * 钱包页面按钮使用的Activity
 */
public class WalletHolder {
    public final Activity activity;

    public WalletHolder(Activity activity) {
        this.activity = activity;
    }
}
