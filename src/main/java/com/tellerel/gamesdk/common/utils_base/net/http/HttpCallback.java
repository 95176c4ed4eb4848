/*
 * Success and failure pair for requests; SDKAPI.pay turns errors thrown inside its onSuccess into
 * onFailure 1206.
 */
package com.tellerel.gamesdk.common.utils_base.net.http;

/**
 * 请求结果回调
 */
public interface HttpCallback {
    void onSuccess(Object value);

    void onFailure(int code, String error);
}
