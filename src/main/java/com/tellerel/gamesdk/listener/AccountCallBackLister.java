/*
 * SDKAPI sends every login, switch and logout result through this one method, told apart by event
 * type.
 */
package com.tellerel.gamesdk.listener;

import com.tellerel.gamesdk.bean.info.AccountEventResultInfo;

/**
 * 账号事件回调：1000登录成功 1001登录失败 1003切换账号 1004切换失败 1006注销成功
 */
public interface AccountCallBackLister {
    void onAccountEventCallBack(AccountEventResultInfo accountEventInfo);
}
