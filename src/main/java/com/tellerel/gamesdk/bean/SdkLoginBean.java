/*
 * Gson target whose field names match the server's JSON keys, such as user_uid, so renaming a
 * field stops it being filled. It has getters only.
 */
package com.tellerel.gamesdk.bean;

/**
 * 渠道登录接口返回的账号信息
 */
public class SdkLoginBean {
    private String user_uid;
    private String name;
    private String token;
    private String pi;
    private String idcard;

    public String getUser_uid() {
        return user_uid;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getPi() {
        return pi;
    }

    public String getIdcard() {
        return idcard;
    }
}
