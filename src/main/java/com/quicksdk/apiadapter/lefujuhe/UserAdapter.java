/*
 * Tracks the logged-in user for this channel and relays login, logout, switch-account and role
 * reports between the channel SDK and the framework, through a lazily created singleton. login and
 * logout only start the SDK flow. Results arrive later through SdkAdapter's account listener,
 * which calls the success, failure and cancel methods here. A login or switch success stores a new
 * UserInfo and hands it to Connect.login with the matching notifier, and a logout success clears
 * it. The isEnterGame flag links those successes to the next setGameRoleInfo call.
 */
package com.quicksdk.apiadapter.lefujuhe;

import android.app.Activity;
import android.util.Log;

import com.tellerel.gamesdk.api.SDKAPI;
import com.tellerel.gamesdk.bean.params.GameRoleParams;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

/**
 * 用户模块的API业务处理适配器类
 *
 */
public class UserAdapter implements IUserAdapter {

    private String UID;
    private String tag = ActivityAdapter.tag;
    /**
     * Set by a login or switch success and cleared by the next setGameRoleInfo call, so only the
     * first report after such a success can get report ID 1.
     */
    private boolean isEnterGame = false;


    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    public String getUID() {
        return this.UID;
    }

    /**
     * Null before any login success and after a logout success; ExtendAdapter reads it through
     * getUserInfo, which ignores its Activity argument.
     */
    private UserInfo userInfo = null;

    public UserInfo getUserInfo(Activity context) {
        return userInfo;
    }

    public void login(final Activity context) {

        Log.d(tag, "login");
        try {
            // This only starts the SDK login; the outcome arrives later as an account event
            // through the listener that SdkAdapter.init installs.
            SDKAPI.getInstance().login(context);

        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGIN);
            loginFailed(e);
        }
    }

    public void loginSuccessed(Activity context, String playerId, String playerName, String token) {
        isEnterGame = true;
        Log.d(tag, "login successed");
        userInfo = new UserInfo();
        userInfo.setUID(playerId);
        userInfo.setUserName(playerName);
        userInfo.setToken(token);
        // The login notifier is not called here directly; it is passed to Connect.login along with
        // the new user.
        Connect.getInstance().login(context, userInfo, QuickSDK.getInstance().getLoginNotifier());

    }

    public void loginFailed(String message) {
        Log.e(tag, "login failed content：" + message);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(message == null ? "" : message, "");
        }
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void loginFailed(Throwable t) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
        }
    }

    @Override
    public void logout(Activity context) {

        Log.d(tag, "logout");
        try {
            SDKAPI.getInstance().logout(context);

        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        // Cleared before notifying, so getUserInfo returns null from here on and ExtendAdapter
        // then answers without a uid.
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void logoutFailed(String content) {
        Log.e(tag, "logout failed content：" + content);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
        }
    }

    public void logoutFailed(Throwable t) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
        }
    }

    @Override
    public void setGameRoleInfo(Activity context, GameRoleInfo info, boolean createRole) {

        Log.d(tag, "setGameRoleInfo");
        CheckGameRoleInfo.setGameRoleInfo(info);

        GameRoleParams mParams = new GameRoleParams();

        mParams.setRoleId(CheckGameRoleInfo.getGameRoleID());               //角色Id
        mParams.setRoleName(CheckGameRoleInfo.getGameRoleName());           //角色名称
        mParams.setRoleLevel(CheckGameRoleInfo.getGameRoleLevel());         //角色等级
        // Power is read straight from info, while the other fields come from CheckGameRoleInfo
        // after it has stored info.
        mParams.setPower(info.getGameRolePower());                          //综合战力
        mParams.setServerId(CheckGameRoleInfo.getServerID());               //角色服务器ID
        mParams.setServerName(CheckGameRoleInfo.getServerName());           //角色服务器

        // With createRole the report ID is 4. A non-create call right after a login or switch
        // success gives 1, and any other call gives 5. Example: after a login,
        // setGameRoleInfo(false) sends 1 and a second such call sends 5.
        int reportId = 5;
        if (createRole) {
            reportId = 4; //角色创建完成调用setGameRoleInfo的值
            // Role creation also consumes the flag. After a login, a create report sends 4 and the
            // following non-create report sends 5, not 1.
            isEnterGame = false;
        } else {
            if (isEnterGame) {
                isEnterGame = false;
                reportId = 1; //角色登录调用setGameRoleInfo的值
            }
        }
        mParams.setReportId(reportId);                       //汇报的进度及参数
        SDKAPI.getInstance().submitRoleInfo(context, mParams);
    }

    public void switchAccountSuccessed(Activity context, String playerId, String playerName, String token) {
        isEnterGame = true;
        Log.d(tag, "switchAccount successed");
        userInfo = new UserInfo();
        userInfo.setUID(playerId);
        userInfo.setUserName(playerName);
        userInfo.setToken(token);
        // The same steps as loginSuccessed, except that the switch-account notifier is passed to
        // Connect.
        Connect.getInstance().login(context, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
    }

    public void switchAccountFailed(String message) {
        Log.e(tag, "switchAccount failed content：" + message);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(message == null ? "" : message, "");
        }
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }
}
