/*
 * Shared logout hook plus session reset. cleanData nulls the token, user, session id and
 * secondary-account list in SdkGlobals and clears both login flags.
 */
package com.tellerel.sdk2.init;

import com.tellerel.sdk2.SdkGlobals;
import com.tellerel.sdk2.listener.LogoutListener;

/**
 * 平台登录状态：服务器要求重新登录(code 100)时调用logoutListener
 */
public class KyzhLib {
    /**
     * A static field that anyone can set. The test base sets it back to null before each case.
     */
    public static LogoutListener logoutListener;

    /**
     * 清除当前登录的会话数据
     */
    public static void cleanData() {
        SdkGlobals.token = null;
        SdkGlobals.user = null;
        SdkGlobals.sessionId = null;
        SdkGlobals.smallList = null;
        SdkGlobals.loggedIn = false;
        SdkGlobals.isLoggedIn = false;
    }
}
