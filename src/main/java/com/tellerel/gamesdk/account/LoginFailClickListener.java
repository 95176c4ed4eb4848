/*
 * Dialog button handler that, whichever button is pressed, reports a login failure with code 1001
 * to the account manager's callback.
 */
package com.tellerel.gamesdk.account;

import android.content.DialogInterface;

class LoginFailClickListener implements DialogInterface.OnClickListener {
    final AccountManager accountManager;

    LoginFailClickListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        accountManager.callback.onFailure(1001, "login fail");
    }
}
