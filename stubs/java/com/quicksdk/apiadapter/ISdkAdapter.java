package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * Stand-in for the aggregator host (QuickSDK), which loads the channel adapter and is not
 * available here. Only the members the adapter calls.
 */
public interface ISdkAdapter {
    void init(Activity activity);

    void exit(Activity activity);

    boolean isInited();

    boolean isShowExitDialog();
}
