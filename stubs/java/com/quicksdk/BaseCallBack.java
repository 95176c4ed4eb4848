package com.quicksdk;

import org.json.JSONObject;

/**
 * Stand-in for the aggregator host (QuickSDK), which loads the channel adapter and is not
 * available here. Only the members the adapter calls.
 */
public interface BaseCallBack {
    void onSuccess(JSONObject result);
}
