/*
 * Click handler that opens KyzhWealActivity from the holder's activity with back disabled and the
 * bean's user bind URL, the same navigation the bind entry in UserPopupHelper performs.
 */
package com.tellerel.sdk2;

import android.view.View;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.pager.weal.KyzhWealActivity;

/**
 * 跳转到绑定链接页。
 */
public class BindLinkClickListener implements View.OnClickListener {
    public final WalletHolder holder;
    public final UserBallBean bean;

    public BindLinkClickListener(WalletHolder holder, UserBallBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bind URL is read when the click happens, not when the listener is built.
        KyzhWealActivity.open(holder.activity,new Nav.NavBuilder("记录","SDK2006").setBack(false).setUrl(bean.getUser().getBind_url()).build());

    }
}
