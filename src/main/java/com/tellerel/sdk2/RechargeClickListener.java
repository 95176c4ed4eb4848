/*
 * Click handler that packs the bean's user coin and user_name into a JSON object under the keys
 * coin and account, then opens KyzhWealActivity from the holder's activity with that content, back
 * disabled and the given title and code.
 */
package com.tellerel.sdk2;

import android.view.View;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.pager.weal.KyzhWealActivity;

import java.util.HashMap;

/**
 * 进入充值平台币页面。
 */
public class RechargeClickListener implements View.OnClickListener {
    public final WalletHolder holder;
    public final UserBallBean bean;

    public RechargeClickListener(WalletHolder holder, UserBallBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> payload = new HashMap<>();
        payload.put("coin", bean.getUser().getCoin());
        payload.put("account", bean.getUser().getUser_name());
        // Fields are read at click time; the coin entry in UserPopupHelper builds the same payload
        // from freshly fetched data.
        String content = new Gson().toJson(payload);

        KyzhWealActivity.open(holder.activity,new Nav.NavBuilder("充值平台币","SDK2004").setBack(false).setContent(content).build());

    }
}
