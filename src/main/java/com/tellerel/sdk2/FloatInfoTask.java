/*
 * Fetches user details and delivers them to a RequestListener as a UserBallBean. The token comes
 * from the constructor rather than SdkGlobals, while member_id is still read from SdkGlobals. On
 * code 1 the reply's data field holds encoded text. onResult runs it through
 * RequestUtils.aesEcbDecode and parses the decoded JSON into UserBallBean, and codes 100 and
 * others are handled as in the other Code-based tasks.
 */
package com.tellerel.sdk2;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;
import java.util.Map;

public final class FloatInfoTask implements TaskCallback {

    public final String token;
    public final RequestListener listener;

    public FloatInfoTask(String token, RequestListener listener) {
        this.token = token;
        this.listener = listener;
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onPrepare(int what, Object msg) {
        LogU.getInstance("NET").e("onTaskPrepare:floatInfo " + msg);
    }

    @Override
    public void onProgress(int what, Object... progress) {
        LogU.getInstance("NET").e("onTaskProgress:floatInfo " + progress);

    }

    @Override
    public Object doInBackground(int taskId, Object msg) {
        // Stays "" if the post throws, which makes Gson produce a null Code and sends onResult
        // into its catch.
        String result = "";
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("member_id", SdkGlobals.memberId);
            result = NetHelper.postRequest(UrlConstants.baseUrl + UrlConstants.userUrl, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResult(int taskId, Object result) {
        // The raw reply is not logged here; only the decoded data is logged, once the code is 1.
        try {

            Code code = new Gson().fromJson(result.toString(), Code.class);
            if (code.getCode() == 1) {
                // data is encoded text. It must be decoded before it can be parsed, and the
                // listener gets the parsed bean, not the string.
                String data = code.getData();
                //解密
                data = RequestUtils.aesEcbDecode(data);
                LogU.getInstance("NET").e("floatInfo: " + data);
                UserBallBean userBallBean = new Gson().fromJson(data, UserBallBean.class);
                listener.onSuccess(userBallBean);

            } else if (code.getCode() == 100) {
                // 退出登录；无监听时清理数据并结束进程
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
            // Any failure in parsing, decoding or the listener calls is logged and reported to
            // error with a floatInfo-tagged message.
            LogU.getInstance("NET").e("解析异常:floatInfo " + e.getMessage());
            listener.error("解析异常:floatInfo " + e.getMessage());
        }


    }
}
