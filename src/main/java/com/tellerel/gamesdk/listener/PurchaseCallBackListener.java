/*
 * SDKAPI.pay calls onOrderId then onSuccess, or onFailure; it never calls onCancel or onComplete.
 */
package com.tellerel.gamesdk.listener;

public interface PurchaseCallBackListener {
    void onSuccess();

    void onCancel();

    void onFailure(int code, String error);

    void onComplete();

    void onOrderId(String orderId);
}
