/*
 * Generic Gson envelope. Subclasses fix T, as Config and LoginBean do, so data is parsed into
 * their nested types.
 */
package com.tellerel.sdk2.beans;

/**
 * 平台接口返回：code 1成功，100需重新登录，其余为失败并带message
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
