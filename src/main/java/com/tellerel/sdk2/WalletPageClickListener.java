/*
 * Click handler that dismisses the static user popup if it is showing, then opens KyzhWealActivity
 * from the holder's activity with the whole bean, the same steps as the popup's switch action.
 */
package com.tellerel.sdk2;

import android.view.View;

import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.pager.weal.KyzhWealActivity;

/**
 * 关闭弹窗并打开福利页面。
 */
public class WalletPageClickListener implements View.OnClickListener {
    public final WalletHolder holder;
    public final UserBallBean bean;

    public WalletPageClickListener(WalletHolder holder, UserBallBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        UserPopupHelper.dismissPopup();
        KyzhWealActivity.open(holder.activity,bean);
    }
}
