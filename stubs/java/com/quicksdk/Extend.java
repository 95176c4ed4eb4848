package com.quicksdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the aggregator host (QuickSDK), which loads the channel adapter and is not
 * available here. Only the members the adapter calls.
 */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /**
     * The host hands the call on to its plug-ins; none are loaded here, so it is only logged.
     */
    public void callPlugin(Activity activity, int pluginCode, Object... params) {
        Log.d("QuickSDK", "callPlugin " + pluginCode);
    }
}
