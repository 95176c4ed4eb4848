/*
 * Loads a list for the current user and passes it to a RequestListener. doInBackground posts token
 * and member_id from SdkGlobals and returns the raw reply. onResult parses the reply as a
 * SmallBean and calls onSuccess with its data on code 1. It runs the logout handling on code 100
 * and reports any other code with the server message.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class SmallListTask implements TaskCallback {

    public final RequestListener listener;

    public SmallListTask(RequestListener listener) {


        this.listener = listener;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onPrepare(int what, Object msg) {
        LogU.getInstance("NET").e("onTaskPrepare: getSmallList" + msg);
    }

    @Override
    public void onProgress(int what, Object... progress) {
        LogU.getInstance("NET").e("onTaskProgress: getSmallList" + progress);

    }

    @Override
    public Object doInBackground(int taskId, Object msg) {
        // Returned as "" on a request exception, so onResult gets a null SmallBean and reports the
        // failure from its catch.
        String result = "";
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", SdkGlobals.token);
            params.put("member_id", SdkGlobals.memberId);
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.smallListUrl, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResult(int taskId, Object result) {
        LogU.getInstance("NET").e("onTaskResult: " + result);
        try {
            SmallBean smallBean = new Gson().fromJson(result.toString(), SmallBean.class);
            // The listener receives getData() from the typed SmallBean, not the raw reply text.
            if (smallBean.getCode() == 1) {
                listener.onSuccess(smallBean.getData());
            } else if (smallBean.getCode() == 100) {
                // 退出登录；无监听时清理数据并结束进程
                LogoutListener logoutListener = KyzhLib.logoutListener;
                if (logoutListener != null) {
                    logoutListener.success();
                } else {
                    KyzhLib.cleanData();
                    System.exit(0);
                }
            } else {
                listener.error(smallBean.getMessage());
            }
        } catch (Exception e) {
            LogU.getInstance("NET").e("解析异常:getSmallList " + e.getMessage());
            listener.error("解析异常:getSmallList " + e.getMessage());
        }
    }
}
