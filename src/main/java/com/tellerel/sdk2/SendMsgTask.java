/*
 * Asks the server to send a message to a phone number and returns the reply's data field to a
 * RequestListener. Instead of a token, the request carries a time value and an MD5 sign computed
 * over phone, type, time and a fixed suffix, plus member_id from SdkGlobals. onResult parses the
 * reply as a Code and routes codes 1, 100 and others like the other Code-based tasks.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class SendMsgTask implements TaskCallback {

    public final String phone;
    public final String type;
    public final RequestListener listener;

    public SendMsgTask(String phone, String type, RequestListener listener) {
        this.phone = phone;
        this.type = type;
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
        LogU.getInstance("NET").e("onTaskProgress: sendMsg" + progress);
    }

    @Override
    public Object doInBackground(int taskId, Object msg) {
        String result = "";
        try {
            Map<String, Object> params = new HashMap<>();
            // The same time value goes into both the time parameter and the signed string, so it
            // is read once and reused.
            String time = RequestUtils.getTime();
            params.put("phone", phone);
            params.put("time", time);
            params.put("type", type);
            // The sign depends on this exact concatenation order, phone then type then time then
            // the suffix. Changing the order or any value changes the MD5 result.
            String signStr = phone + type + time + "SMS_SIGN_KEY_PLACEHOLDER";
            String sign = RequestUtils.md5(signStr);
            params.put("sign", sign);
            params.put("member_id", SdkGlobals.memberId);
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.sendSmsUrl, params);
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

            if (code.getCode() == 1) {
                // Success passes getData(), not getMessage() as AddNumTask does.
                listener.onSuccess(code.getData());

            } else if (code.getCode() == 100) {
                // Code 100: a registered LogoutListener is notified; without one, KyzhLib data is
                // cleared and the process ends with System.exit(0).
                LogoutListener logoutListener = KyzhLib.logoutListener;
                if (logoutListener != null) {
                    logoutListener.success();
                } else {
                    KyzhLib.cleanData();
                    System.exit(0);
                }
            } else {
                listener.error(code.getMessage());
            }
        } catch (Exception e) {
            LogU.getInstance("NET").e("解析异常: sendMsg" + e.getMessage());
            listener.error("解析异常: sendMsg" + e.getMessage());
        }
    }
}
