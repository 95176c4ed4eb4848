/*
 * Turns a raw HTTP login response into a parsed SdkLoginBean for the wrapped callback. The body is
 * first parsed as BaseInfo. Only a code of "1" leads to decoding and parsing the data payload. Any
 * other code, or any exception, ends in onFailure with its own error code.
 */
package com.tellerel.gamesdk.account;

import android.text.TextUtils;
import android.util.Log;

import com.tellerel.gamesdk.bean.BaseInfo;
import com.tellerel.gamesdk.bean.SdkLoginBean;
import com.tellerel.gamesdk.common.base.app.AppHolder;
import com.tellerel.gamesdk.common.utils_base.json.parser.core.JsonParser;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpCallback;
import com.tellerel.gamesdk.common.utils_base.tool.DecodeUtils;
import com.tellerel.gamesdk.common.utils_base.tool.Logger;
import com.tellerel.gamesdk.common.utils_ui.ToastUtils;

class LoginResponseCallback implements HttpCallback {
    final AccountManager accountManager;

    final HttpCallback callback;

    LoginResponseCallback(AccountManager accountManager, HttpCallback callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String error) {
        Log.e("AccountManager", "onFailure: " + code + "---" + error);
        // Transport failures all become code 1202; the original code and error text reach only the
        // log.
        callback.onFailure(1202,"访问失败");
    }

    @Override
    public void onSuccess(Object value) {
        JsonParser parser = new JsonParser();
        try {
            Logger.logObject(value.toString());
            BaseInfo baseInfo = parser.parse(value.toString(), BaseInfo.class);
            // TextUtils.equals is null-safe, so a missing code takes the else branch instead of
            // throwing.
            if (TextUtils.equals(baseInfo.getCode(), "1")) {
                // the data payload is decoded before it is parsed
                String data=DecodeUtils.decode(baseInfo.getData());
                SdkLoginBean bean = parser.parse( data, SdkLoginBean.class);
                Logger.logObject(data);
                callback.onSuccess(bean);
            } else {
                ToastUtils.show(AppHolder.getInstance().getContext(), baseInfo.getMessage());
                callback.onFailure(1004,"参数错误");
            }
        } catch (Exception e) {

            // A null value, unparsable JSON or a failed decode all end here and are reported as
            // code 1206.
            ToastUtils.show(AppHolder.getInstance().getContext(),
                    "NET_DATA_EXCEPTION");
            callback.onFailure(1206,"解析错误");
        }
    }
}
