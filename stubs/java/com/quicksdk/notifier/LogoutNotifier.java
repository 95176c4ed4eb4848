package com.quicksdk.notifier;

/**
 * Stand-in for the aggregator host (QuickSDK), which loads the channel adapter and is not
 * available here. Only the members the adapter calls.
 */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
