package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

/**
 * Stand-in for the aggregator host (QuickSDK), which loads the channel adapter and is not
 * available here. Only the members the adapter calls.
 */
public interface IExtendAdapter {
    String callFunction(Activity activity, int funcCode);

    void callFunctionWithParams(Activity activity, int funcCode, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int funcCode, BaseCallBack callback, Object... params);

    boolean isFunctionSupported(int funcCode);
}
