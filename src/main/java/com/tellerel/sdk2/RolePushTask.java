/*
 * Posts the logged-in user's uid and token to the check endpoint and tells a NoticeListener
 * whether the server accepted them. Both values are read from SdkGlobals.user rather than
 * SdkGlobals.token, so a user object must be set before this task runs. The reply is parsed as a
 * Code. Code 1 calls success() with no payload, and every other code, 100 included, goes to error.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class RolePushTask implements TaskCallback {
    public final NoticeListener listener;

    public RolePushTask(NoticeListener listener) {

        this.listener = listener;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onPrepare(int what, Object msg) {
        LogU.getInstance("NET").e("onTaskPrepare: pushRoleInfo" + msg);
    }

    @Override
    public void onProgress(int what, Object... progress) {
        LogU.getInstance("NET").e("onTaskProgress:pushRoleInfo " + progress);

    }

    @Override
    public Object doInBackground(int taskId, Object msg) {
        String result = "";

        try {
            Map<String, Object> params = new HashMap<>();
            // A null SdkGlobals.user throws here inside the try. The empty result then leads
            // onResult into its catch.
            params.put("uid", SdkGlobals.user.getUid());
            params.put("member_id", SdkGlobals.memberId);
            params.put("token", SdkGlobals.user.getToken());
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.checkWhuidUrl, params);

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
            // NoticeListener.success takes no argument, so the server message is used only on
            // failure.
            if (code.getCode() == 1) {
                listener.success();
            } else {
                listener.error(code.getMessage());
            }


        } catch (Exception e) {
            LogU.getInstance("NET").e("解析异常: pushRoleInfo" + e.getMessage());
            listener.error("解析异常: " + e.getMessage());
        }

    }
}
