/*
 * Submits a name and ID card number for the current user and reports the server's message to a
 * RequestListener. Both values are JSON-encoded and passed through RequestUtils.aesEcb into
 * "value", and token and member_id come from SdkGlobals. There is no code-100 logout branch, so
 * any code other than 1 is an error. The parse-failure message is the bare exception message with
 * no prefix.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class SetIdCardTask implements TaskCallback {
    public final String name;
    public final String idCard;
    public final RequestListener listener;

    public SetIdCardTask(String name, String idCard, RequestListener listener) {

        this.name = name;

        this.idCard = idCard;
        this.listener = listener;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onPrepare(int what, Object msg) {
        LogU.getInstance("NET").e("onTaskPrepare: setIdCard" + msg);
    }

    @Override
    public void onProgress(int what, Object... progress) {
        LogU.getInstance("NET").e("onTaskProgress: setIdCard" + progress);

    }

    @Override
    public Object doInBackground(int taskId, Object msg) {
        // Left as "" when the request throws, which sends onResult into its catch through a null
        // Code.
        String result = "";
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("idcard", idCard);

            // params holds only the values to encode. The outer map p carries the plain token and
            // member_id together with the encoded value.
            String value = RequestUtils.aesEcb(new Gson().toJson(params));
            Map<String, Object> p = new HashMap<>();
            p.put("token", SdkGlobals.token);
            p.put("value", value);
            p.put("member_id", SdkGlobals.memberId);
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.idcardUrl, p);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void onResult(int taskId, Object result) {
        LogU.getInstance("NET").e("onTaskResult: setIdCard" + result);
        try {
            Code code = new Gson().fromJson(result.toString(), Code.class);
            // Code 1 passes the server message, not data, to onSuccess.
            if (code.getCode() == 1) {
                listener.onSuccess(code.getMessage());

            } else {
                listener.error(code.getMessage());
            }
        } catch (Exception e) {
            listener.error(e.getMessage());
            LogU.getInstance("NET").e("解析异常:setIdCard " + e.getMessage());
        }
    }
}
