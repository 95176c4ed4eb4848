/*
 * Logs a user in. doInBackground builds a signed parameter map, serializes it to JSON, encrypts it
 * with aesEcb and posts it as the single form field value to the login URL. onResult parses the
 * reply as a LoginBean and forwards its data or message to the listener.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class LoginTask implements TaskCallback {


    public final String username;
    public final String password;
    public final RequestListener listener;

    public LoginTask(String username, String password, RequestListener listener) {
        this.username = username;
        this.password = password;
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
            // The timestamp travels in the encrypted payload but is not a sign input; the sign
            // covers only username, password and appid.
            String time = RequestUtils.getTime();

            params.put("user_name", username);
            params.put("passwd", password);
            params.put("time", time);
            params.put("appid", SdkGlobals.appid);
            params.put("member_id", SdkGlobals.memberId);
            params.put("sign", RequestUtils.getHttpSign(username, password, SdkGlobals.appid));

            // The whole map, sign included, is encrypted, so the request carries no plain field
            // except value.
            String json = RequestUtils.aesEcb(new Gson().toJson(params));

            Map<String, Object> param2 = new HashMap<>();
            param2.put("value", json);
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.loginUrl, param2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResult(int taskId, Object result) {
        LogU.getInstance("NET").e("onTaskResult: " + result);
        try {
            LoginBean bean = new Gson().fromJson(result.toString(), LoginBean.class);
            // Code 1 is success; otherwise the server message goes to error. An empty result from
            // a caught exception parses to null and lands in the catch as a parse error.
            if (bean.getCode() == 1) {
                listener.onSuccess(bean.getData());
            } else {
                listener.error(bean.getMessage());
            }
        } catch (Exception e) {
            listener.error("解析异常: " + e.getMessage());
            LogU.getInstance("NET").e("解析异常5: " + e.getMessage());
        }
    }
}
