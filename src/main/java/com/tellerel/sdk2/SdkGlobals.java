/*
 * Holds SDK-wide state in public static fields that other classes read and write directly, with no
 * accessors or locking.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.SmallBean;

/**
 * 用于存放SDK运行期间的全局状态和共享数据。
 */
public class SdkGlobals {

    public static String sdkVersion = "V-1.0.6";
    public static String sessionId;
    /**
     * UserPopupHelper.bindViews dereferences this, so it must be assigned before the popup is
     * built.
     */
    public static Config.Data userConfig;
    public static SmallBean.Data.Small_list smallList;
    public static String channelId;
    public static boolean loggedIn;
    /**
     * These boxed flags start as false rather than null, so unboxing reads do not throw before
     * they are first set.
     */
    public static Boolean isLoggedIn = false;
    public static Boolean isFloatShown = false;
    public static Boolean isPopupShown = false;
    /**
     * The pending strings start empty rather than null.
     */
    public static String pendingOrder = "";
    public static String pendingRole = "";
    public static String pendingGame = "";
    public static String pendingServer = "";
    public static String pendingChannel = "";
    public static String pendingPayment = "";
    public static String pendingNotice = "";
    /**
     * 平台会员id与应用id（SDK初始化时设置），以及当前登录账号和它的令牌。
     */
    public static String memberId;
    public static String appid;
    /**
     * Passed by UserPopupHelper.bindViews when it requests the ball's user data.
     */
    public static String token;
    public static LoginBean.DataBean user;
}
