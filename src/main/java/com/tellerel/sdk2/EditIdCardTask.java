/*
 * Submits an edited name and ID card number together with a code and a session id, then reports
 * the server's answer to a RequestListener. doInBackground packs the four values into one JSON
 * object and encodes it with RequestUtils.aesEcb into the "value" parameter. It adds member_id and
 * token from SdkGlobals and returns the raw POST response. onResult decodes that text as a Code: 1
 * passes the message to onSuccess, 100 runs the logout handling, and anything else goes to error.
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

public final class EditIdCardTask implements TaskCallback {
    public final String name;
    public final String idCard;
    public final String code;
    public final String sessionId;
    public final RequestListener listener;

    public EditIdCardTask(String name, String idCard, String code, String sessionId, RequestListener listener) {

        this.name = name;
        this.idCard = idCard;
        this.code = code;
        this.sessionId = sessionId;
        this.listener = listener;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onPrepare(int what, Object msg) {
        LogU.getInstance("NET").e("onTaskPrepare:editIdCard " + msg);
    }

    @Override
    public void onProgress(int what, Object... progress) {
        LogU.getInstance("NET").e("onTaskProgress:editIdCard " + progress);
    }

    @Override
    public Object doInBackground(int taskId, Object msg) {
        // An empty default means a request exception yields "", which onResult turns into an error
        // through its catch block.
        String result = "";
        try {
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> cParams = new HashMap<>();
            cParams.put("name", name);
            cParams.put("idcard", idCard);
            cParams.put("code", code);
            // The keys sent are the lowercase spellings "idcard" and "sessionid", independent of
            // the field names, so renaming the fields does not change the request.
            cParams.put("sessionid", sessionId);
            String value = RequestUtils.aesEcb(new Gson().toJson(cParams));
            params.put("value", value);

            params.put("member_id", SdkGlobals.memberId);
            params.put("token", SdkGlobals.token);
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.editIdcardUrl, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResult(int taskId, Object result) {
        LogU.getInstance("NET").e("onTaskResult: " + result);

        try {
            // Named c so it does not shadow the code field inside this method.
            Code c = new Gson().fromJson(result.toString(), Code.class);
            if (c.getCode() == 1) {
                listener.onSuccess(c.getMessage());
            } else if (c.getCode() == 100) {
                // 退出登录；无监听时清理数据并结束进程
                LogoutListener logoutListener = KyzhLib.logoutListener;
                if (logoutListener != null) {
                    logoutListener.success();
                } else {
                    KyzhLib.cleanData();
                    System.exit(0);
                }
            } else {
                listener.error(c.getMessage());
            }
        } catch (Exception e) {
            LogU.getInstance("NET").e("解析异常:editIdCard " + e.getMessage());
            listener.error("解析异常:0 " + e.getMessage());
        }
    }
}
