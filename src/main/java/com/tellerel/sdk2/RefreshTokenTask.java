/*
 * Sends a token with the member id to the token endpoint and passes the resulting login data to a
 * RequestListener. The token comes from the constructor, and the reply is parsed as a LoginBean.
 * Unlike most tasks here, code 100 gets no logout handling: every code other than 1 goes to
 * listener.error.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class RefreshTokenTask implements TaskCallback {
    public final String token;
    public final RequestListener listener;

    public RefreshTokenTask(String token, RequestListener listener) {
        this.token = token;
        this.listener = listener;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onPrepare(int what, Object msg) {
        LogU.getInstance("NET").e("onTaskPrepare: " + msg);

    }

    @Override
    public void onProgress(int what, Object... progress) {
        LogU.getInstance("NET").e("onTaskProgress: refreshToken" + progress);
    }

    @Override
    public Object doInBackground(int taskId, Object msg) {
        // Returned as "" when the post throws; onResult then reaches its catch through the null
        // bean Gson produces.
        String result = "";
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("member_id", SdkGlobals.memberId);
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.userTokenUrl, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResult(int taskId, Object result) {
        try {
            LoginBean loginBean = new Gson().fromJson(result.toString(), LoginBean.class);
            // On success the listener receives getData(), the bean's payload, not the LoginBean
            // itself.
            if (loginBean.getCode() == 1) {
                listener.onSuccess(loginBean.getData());
            } else {
                listener.error(loginBean.getMessage());
            }
        } catch (Exception e) {
            LogU.getInstance("NET").e("解析异常:refreshToken " + e.getMessage());
            listener.error("解析异常:11refreshToken " + e.getMessage());
        }
    }
}
