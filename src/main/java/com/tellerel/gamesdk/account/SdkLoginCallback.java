/*
 * Second stage of login: it takes the parsed SdkLoginBean and copies user id, name, token, pi and
 * idcard into the AccountBean given at construction. It then passes that bean to the account
 * manager's callback. Failures are forwarded as code 1001 with the original message.
 */
package com.tellerel.gamesdk.account;

import com.tellerel.gamesdk.bean.AccountBean;
import com.tellerel.gamesdk.bean.SdkLoginBean;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpCallback;
import com.tellerel.gamesdk.common.utils_base.tool.Logger;

class SdkLoginCallback implements HttpCallback {
    final AccountManager accountManager;
    final AccountBean accountBean;

    SdkLoginCallback(AccountManager accountManager, AccountBean accountBean) {
        this.accountManager = accountManager;
        this.accountBean = accountBean;

    }

    @Override
    public void onFailure(int code, String error) {
        // The error text from the previous stage is kept; only the code is replaced.
        accountManager.callback.onFailure(1001, error);
    }


    @Override
    public void onSuccess(Object value) {
        Logger.d("ceasd");
        // A value of any other type, including null, is dropped: neither the success nor the
        // failure callback fires.
        if (value instanceof SdkLoginBean) {
            final SdkLoginBean sdkLoginBean = (SdkLoginBean) value;
            accountBean.setUserID(sdkLoginBean.getUser_uid());
            accountBean.setUserName(sdkLoginBean.getName());
            Logger.d("ceasd");
            accountBean.setUserToken(sdkLoginBean.getToken());
            Logger.d("ceasd");
            accountBean.setPi(sdkLoginBean.getPi());
            Logger.d("ceasd");
            accountBean.setIdcard(sdkLoginBean.getIdcard());
            Logger.d("ceasd");

            Logger.d("ceasd" + accountBean.toString());
            accountManager.callback.onSuccess(accountBean);




        }

    }
}
