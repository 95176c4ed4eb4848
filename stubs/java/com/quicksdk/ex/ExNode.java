package com.quicksdk.ex;

/**
 * Stand-in for the aggregator host (QuickSDK), which loads the channel adapter and is not
 * available here. Only the members the adapter calls.
 */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
