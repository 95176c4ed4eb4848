/*
 * Fetches configuration for the current member and app. doInBackground posts member_id and appid,
 * plus fixed ct and ac values, to the base URL and returns the raw response text. onResult then
 * parses that text as a Config and hands either its data or its message to the listener.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class GetConfigTask implements TaskCallback {

    public final RequestListener listener;

    public GetConfigTask(RequestListener listener) {

        this.listener = listener;
    }

    @Override
    public void onStart(int taskId) {

    }

    @Override
    public void onPrepare(int taskId, Object param) {
        LogU.getInstance("NET").e("onTaskPrepare:GetConfig " + param);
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
            params.put("ct", "sdk2023");
            params.put("ac", "config");

            params.put("member_id", SdkGlobals.memberId);
            params.put("appid", SdkGlobals.appid);
            result = NetHelper.postRequest(UrlConstants.baseUrl, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResult(int taskId, Object result) {
        LogU.getInstance("NET").e("onTaskResult:GetConfig " + result);
        try {
            // An empty result makes Gson return null, so getCode throws and the catch reports "get
            // config error" plus the exception message; exception text returned by postRequest
            // fails to parse the same way.
            Config config = new Gson().fromJson(result.toString(), Config.class);
            // Code 1 is success and passes the data on; any other code forwards the server
            // message.
            if (config.getCode() == 1) {
                listener.onSuccess(config.getData());
            } else {
                listener.error(config.getMessage());

            }
        } catch (Exception e) {
            listener.error("get config error" + e.getMessage());
        }
    }

}
