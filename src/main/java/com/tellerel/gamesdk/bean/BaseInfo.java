/*
 * Filled by Gson in SDKAPI.pay. When code is not "1", code is parsed as an int and message is
 * passed on to the purchase listener.
 */
package com.tellerel.gamesdk.bean;

/**
 * 服务器返回的外层结构：code为"1"时成功，data为编码后的数据
 */
public class BaseInfo {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
