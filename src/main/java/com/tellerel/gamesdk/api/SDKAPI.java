/*
 * Exposes the channel SDK to the game through one singleton. init loads the asset settings, fills
 * SdkGlobals and the request key, then fetches the platform config; login, logout, role report,
 * pay and exit rely on that state. Every server call goes through the static post, which adds
 * appid and joins the base URL set in init, so init must run before any other call. Account
 * results reach the game only through the listener given to init, and the float ball is tracked in
 * FloatBallController.instance so that logout and exit can remove it.
 */
package com.tellerel.gamesdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellerel.gamesdk.GameInfoSetting;
import com.tellerel.gamesdk.account.AccountManager;
import com.tellerel.gamesdk.bean.AccountBean;
import com.tellerel.gamesdk.bean.BaseInfo;
import com.tellerel.gamesdk.bean.info.AccountEventResultInfo;
import com.tellerel.gamesdk.bean.info.PlayerInfo;
import com.tellerel.gamesdk.bean.params.GameRoleParams;
import com.tellerel.gamesdk.bean.params.PayParams;
import com.tellerel.gamesdk.common.base.app.AppHolder;
import com.tellerel.gamesdk.common.utils_base.json.parser.core.JsonParser;
import com.tellerel.gamesdk.common.utils_base.net.HttpRequest;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpCallback;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpTask;
import com.tellerel.gamesdk.common.utils_base.net.impl.RequestFactory;
import com.tellerel.gamesdk.common.utils_base.tool.DecodeUtils;
import com.tellerel.gamesdk.common.utils_base.tool.Logger;
import com.tellerel.gamesdk.listener.AccountCallBackLister;
import com.tellerel.gamesdk.listener.ExitCallBackLister;
import com.tellerel.gamesdk.listener.InitCallBackLister;
import com.tellerel.gamesdk.listener.PurchaseCallBackListener;
import com.tellerel.sdk2.FloatBallController;
import com.tellerel.sdk2.FloatBallNoticeListener;
import com.tellerel.sdk2.GetConfigTask;
import com.tellerel.sdk2.SdkGlobals;
import com.tellerel.sdk2.TaskCallbackListener;
import com.tellerel.sdk2.UrlConstants;
import com.tellerel.sdk2.UserPopupHelper;
import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.floatview.FloatView;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * 渠道SDK对游戏提供的接口
 */
public class SDKAPI {
    /**
     * SDK设置（assets）：平台服务器地址 base_url 与会员id member_id
     */
    private static final String SETTINGS = "kyzh_sdk.properties";
    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static final SDKAPI instance = new SDKAPI();

    /**
     * Set by init; pay reads the pay key from it, so pay needs init to have run.
     */
    private GameInfoSetting gameInfo;
    /**
     * The only route for account events (1000, 1001, 1003, 1004, 1006) to reach the game; it stays
     * null until init.
     */
    private AccountCallBackLister accountListener;

    public static SDKAPI getInstance() {
        return instance;
    }

    /**
     * Stores the context, the game info and the listener first, then loads settings. Config is
     * fetched asynchronously, and initListener hears onSuccess only after SdkGlobals.userConfig is
     * stored.
     */
    public void init(Activity activity, GameInfoSetting info, AccountCallBackLister accountListener,
                     final InitCallBackLister initListener) {
        AppHolder.getInstance().setContext(activity);
        this.gameInfo = info;
        this.accountListener = accountListener;
        Properties settings = new Properties();
        // Any exception while opening or loading the asset reports -1 with "settings: " and its
        // message, then stops init, so no URL, ids or key are set.
        try {
            InputStream in = activity.getAssets().open(SETTINGS);
            settings.load(in);
            in.close();
        } catch (Exception e) {
            initListener.onFailure(-1, "settings: " + e.getMessage());
            return;
        }
        // Properties returns null for a key missing from the file, so a missing base_url leaves
        // baseUrl null.
        UrlConstants.baseUrl = settings.getProperty("base_url");
        SdkGlobals.memberId = settings.getProperty("member_id");
        SdkGlobals.appid = info.getGameId();
        // The game key goes into every Authorization MD5 that RequestFactory builds.
        RequestFactory.setGameKey(info.getGameKey());
        // 服务器要求重新登录时按注销处理
        KyzhLib.logoutListener = new LogoutListener() {
            @Override
            public void success() {
                logout();
            }
        };
        // Runs the config task through HttpTask; both outcomes go to initListener, and failures
        // use code -1.
        HttpTask.execute(new TaskCallbackListener(new GetConfigTask(new RequestListener<Config.Data>() {
            @Override
            public void onSuccess(Config.Data data) {
                SdkGlobals.userConfig = data;
                initListener.onSuccess();
            }

            @Override
            public void error(String message) {
                initListener.onFailure(-1, message);
            }
        })));
    }

    /**
     * 已登录时再次登录按切换账号上报（1003/1004）
     */
    public void login(final Activity activity) {
        new AccountManager(new HttpCallback() {
            @Override
            public void onSuccess(Object value) {
                AccountBean account = (AccountBean) value;
                // Read before the flag is set, so the first successful login reports 1000 and any
                // later one reports 1003; for example, a second login without logout gives 1003.
                boolean switching = SdkGlobals.isLoggedIn;
                SdkGlobals.isLoggedIn = true;
                showFloatBall(activity);
                accountListener.onAccountEventCallBack(new AccountEventResultInfo(switching ? 1003 : 1000,
                        new PlayerInfo(account.getUserID(), account.getUserToken(), account.getUserName())));
            }

            @Override
            public void onFailure(int code, String error) {
                accountListener.onAccountEventCallBack(new AccountEventResultInfo(SdkGlobals.isLoggedIn ? 1004 : 1001, null));
            }
        }).login(activity);
    }

    /**
     * The activity is not used; this does the same work as the private logout.
     */
    public void logout(Activity activity) {
        logout();
    }

    /**
     * Clears KyzhLib data and removes the float ball, then reports 1006. The server's re-login
     * listener set in init calls this too.
     */
    private void logout() {
        KyzhLib.cleanData();
        removeFloatBall();
        accountListener.onAccountEventCallBack(new AccountEventResultInfo(1006, null));
    }

    /**
     * Sends the role fields through post. The result is only logged, and the game gets no
     * callback.
     */
    public void submitRoleInfo(Activity activity, GameRoleParams params) {
        post(UrlConstants.roleUrl, toParams(params), new HttpCallback() {
            @Override
            public void onSuccess(Object value) {
                Logger.logObject("role: " + value);
            }

            @Override
            public void onFailure(int code, String error) {
                Logger.error("role: " + code + " " + error);
            }
        });
    }

    /**
     * 服务器确认支付后回调订单号与成功，否则回调失败
     */
    public void pay(Activity activity, PayParams params, final PurchaseCallBackListener listener) {
        HashMap<String, Object> map = toParams(params);
        map.put("sign", RequestUtils.md5(params.getGorder() + params.getMoney() + gameInfo.getPayKey()));
        post(UrlConstants.payUrl, map, new HttpCallback() {
            @Override
            public void onSuccess(Object value) {
                try {
                    BaseInfo info = new JsonParser().parse(value.toString(), BaseInfo.class);
                    // Any other code is parsed as an int for onFailure. A non-numeric code, a null
                    // or empty body, bad Base64, a missing order_id, or an exception thrown by the
                    // listener itself all end in onFailure 1206.
                    if ("1".equals(info.getCode())) {
                        String data = DecodeUtils.decode(info.getData());
                        listener.onOrderId(new JSONObject(data).getString("order_id"));
                        listener.onSuccess();
                    } else {
                        listener.onFailure(Integer.parseInt(info.getCode()), info.getMessage());
                    }
                } catch (Exception e) {
                    listener.onFailure(1206, "解析错误");
                }
            }

            @Override
            public void onFailure(int code, String error) {
                listener.onFailure(code, error);
            }
        });
    }

    /**
     * 渠道没有退出对话框
     */
    public void exit(Activity activity, ExitCallBackLister listener) {
        removeFloatBall();
        listener.onNotExitDialog();
    }

    /**
     * Replaces the stored context with this activity.
     */
    public void onCreate(Activity activity, Bundle bundle) {
        AppHolder.getInstance().setContext(activity);
    }

    /**
     * 以POST提交到渠道服务器，带上应用id
     */
    public static void post(String path, HashMap<String, Object> params, HttpCallback callback) {
        params.put("appid", SdkGlobals.appid);
        new HttpRequest.Builder()
                .setUrl(UrlConstants.baseUrl + path)
                .setPostMethod(HttpRequest.POST_METHOD)
                .setParams(params)
                .setCallback(callback)
                .build()
                .execute();
    }

    /**
     * Converts the bean with a Gson round trip. Gson skips null fields, so unset values are not
     * posted, and numbers come back as strings, for example reportId 0 becomes "0".
     */
    private static HashMap<String, Object> toParams(Object bean) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(bean), new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /**
     * Removes any existing ball first, so only one is shown, then publishes the new controller in
     * FloatBallController.instance for removeFloatBall.
     */
    private void showFloatBall(final Activity activity) {
        removeFloatBall();
        final FloatBallController controller = new FloatBallController(activity, activity.getWindowManager());
        FloatBallController.instance = controller;
        final FloatView ball = new FloatView(activity);
        controller.show(ball);
        controller.setListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPopupHelper.showPopup(activity, ball, controller.isLeftSide());
                // 弹窗关闭后悬浮球重新贴边
                UserPopupHelper.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        controller.noticeListener.notice();
                    }
                });
            }
        }, new FloatBallNoticeListener());
    }

    /**
     * Does nothing when no controller exists or its ball is not showing; the static instance is
     * left in place.
     */
    private static void removeFloatBall() {
        FloatBallController controller = FloatBallController.instance;
        if (controller != null && controller.isShowing()) {
            controller.removeBall(controller.floatView);
        }
    }
}
