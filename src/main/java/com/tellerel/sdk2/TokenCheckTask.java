/*
 * Checks the stored token by posting SdkGlobals.token and memberId to the heartbeat URL and
 * handing the parsed Code to the listener. Unlike the other tasks here, onResult does not test the
 * code value: any reply that parses goes to onSuccess, so the listener must inspect the code
 * itself.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class TokenCheckTask implements TaskCallback {


    public final RequestListener listener;

    public TokenCheckTask(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(int taskId) {

    }

    @Override
    public void onPrepare(int taskId, Object param) {
        LogU.getInstance("NET").e("onTaskPrepare: " + param);
    }

    @Override
    public void onProgress(int taskId, Object... progresses) {
        LogU.getInstance("NET").e("onTaskProgress: " + progresses);
    }

    @Override
    public Object doInBackground(int taskId, Object param) {
        String result = "";
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", SdkGlobals.token);
            params.put("member_id", SdkGlobals.memberId);
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.heartbeatUrl, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResult(int taskId, Object result) {
        LogU.getInstance("NET").e("onTaskResult: " + result);
        try {
            Code code = new Gson().fromJson(result.toString(), Code.class);
            // Gson returns null for an empty string, which postRequest gives for a non-200 status.
            // The explicit throw routes that case to error rather than passing null to onSuccess.
            if (code == null) {
                // 请求失败时结果为空
                throw new JsonParseException("empty result");
            }
            listener.onSuccess(code);
        } catch (Exception e) {
            listener.error("解析异常" + "aaa: " + e.getMessage());

            LogU.getInstance("NET").e("解析异常10: " + e.getMessage());
        }
    }
}
