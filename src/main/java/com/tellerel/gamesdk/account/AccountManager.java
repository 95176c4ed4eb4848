/*
 * Shows the login dialog and logs in to the platform with the typed credentials. On success it
 * stores the user and token in SdkGlobals, then posts them to the channel login path. Only
 * platform errors reach callback here; the channel response goes through LoginResponseCallback and
 * SdkLoginCallback, which both receive this manager.
 */
package com.tellerel.gamesdk.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.tellerel.gamesdk.api.SDKAPI;
import com.tellerel.gamesdk.bean.AccountBean;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpCallback;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpTask;
import com.tellerel.gamesdk.common.utils_ui.ToastUtils;
import com.tellerel.sdk2.LoginTask;
import com.tellerel.sdk2.SdkGlobals;
import com.tellerel.sdk2.TaskCallbackListener;
import com.tellerel.sdk2.UrlConstants;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.CPResourceUtil;

import java.util.HashMap;

/**
 * 登录对话框：平台账号登录后再到渠道服务器登录，结果交给callback
 */
public class AccountManager {
    /**
     * Receives failure 1001 when the platform login fails.
     */
    final HttpCallback callback;

    public AccountManager(HttpCallback callback) {
        this.callback = callback;
    }

    /**
     * Inflates the login layout and finds its fields through CPResourceUtil resource names. The
     * positive button reads both fields at click time, so the values are whatever was typed when
     * it was pressed.
     */
    public void login(final Activity activity) {
        View view = View.inflate(activity, CPResourceUtil.getLayoutId("kyzh_fragment_userlogin"), null);
        final EditText edtUser = view.findViewById(CPResourceUtil.getId("edtUser"));
        final EditText edtPsw = view.findViewById(CPResourceUtil.getId("edtPsw"));
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        platformLogin(activity, edtUser.getText().toString(), edtPsw.getText().toString());
                    }
                })
                .setNeutralButton("测试登录", new TestLoginClickListener(this))
                .setNegativeButton("模拟失败", new LoginFailClickListener(this))
                .show();
    }

    /**
     * Runs LoginTask through HttpTask wrapped in TaskCallbackListener. The user and token are
     * stored in SdkGlobals before the channel login post, and SDKAPI.post adds appid to the uid
     * and token parameters.
     */
    private void platformLogin(final Activity activity, String userName, String password) {
        HttpTask.execute(new TaskCallbackListener(new LoginTask(userName, password, new RequestListener<LoginBean.DataBean>() {
            @Override
            public void onSuccess(LoginBean.DataBean data) {
                SdkGlobals.user = data;
                SdkGlobals.token = data.getToken();
                HashMap<String, Object> params = new HashMap<>();
                params.put("uid", data.getUid());
                params.put("token", data.getToken());
                SDKAPI.post(UrlConstants.appLoginUrl, params, new LoginResponseCallback(AccountManager.this,
                        new SdkLoginCallback(AccountManager.this, new AccountBean())));
            }

            @Override
            public void error(String message) {
                // Shows the server's message as a toast, then reports it to the callback with code
                // 1001.
                ToastUtils.show(activity, message);
                callback.onFailure(1001, message);
            }
        })));
    }
}
