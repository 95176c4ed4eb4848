/*
 * Dialog button handler that skips the network and reports success with a fixed AccountBean, built
 * anew on each click.
 */
package com.tellerel.gamesdk.account;

import android.content.DialogInterface;

import com.tellerel.gamesdk.bean.AccountBean;

class TestLoginClickListener implements DialogInterface.OnClickListener {

    final AccountManager accountManager;

    TestLoginClickListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AccountBean accountBean = new AccountBean();
        // Only this path sets login state; SdkLoginCallback never calls setLoginState.
        accountBean.setLoginState(true);
        accountBean.setUserToken("dasfkaf-SAFA-kfad");
        accountBean.setUserID("userID-123");
        accountBean.setUserName("测试用户");
        accountManager.callback.onSuccess(accountBean);

    }
}
