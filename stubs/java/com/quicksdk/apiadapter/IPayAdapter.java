package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for the aggregator host (QuickSDK), which loads the channel adapter and is not
 * available here. Only the members the adapter calls.
 */
public interface IPayAdapter {
    void pay(Activity activity, String orderID, String channelOrderId, OrderInfo orderInfo, GameRoleInfo roleInfo);

    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);

    String getPayParams();
}
