/*
 * Initialises the channel SDK from app configuration, routes its account events to UserAdapter,
 * and relays init and exit outcomes to the framework's notifiers through a lazily created
 * singleton. init reads three config keys and passes them to SDKAPI.init along with an account
 * listener and an init listener. initSuccessed sets the static inited flag that isInited reports.
 * exit calls the SDK's exit with a listener that maps dialog results onto exitSuccessed or
 * exitFailed. The other adapters reuse printThrowableInfo to log stack traces.
 */
package com.quicksdk.apiadapter.lefujuhe;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tellerel.gamesdk.GameInfoSetting;
import com.tellerel.gamesdk.api.SDKAPI;
import com.tellerel.gamesdk.bean.info.AccountEventResultInfo;
import com.tellerel.gamesdk.listener.AccountCallBackLister;
import com.tellerel.gamesdk.listener.ExitCallBackLister;
import com.tellerel.gamesdk.listener.InitCallBackLister;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * SDK模块的API业务处理适配器类
 * 
 */
public class SdkAdapter implements ISdkAdapter {
	private static String tag = ActivityAdapter.tag;
	/**
	 * Static and public, so it is shared process-wide; only initSuccessed sets it, and nothing
	 * here resets it to false.
	 */
	public static boolean inited = false;
	/**
	 * Never changed here, so isShowExitDialog always answers false.
	 */
	private boolean channelHasExitDialog = false;

	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	/**
	 * Renders the full stack trace into a string through a StringWriter, so it is logged in one
	 * Log.e call between begin and end markers.
	 */
	public static void printThrowableInfo(Throwable t) {
		Log.e(tag, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		String message = sw.toString();
		Log.e(tag, message);
		Log.e(tag, "====printThrowableInfo end====");
	}

	public void checkUpdate(Activity context) {

	}

	/**
	 * Fixed values handed to the framework as the channel SDK version and sub-version.
	 */
	public String getChannelSdkVersion() {
		return "3.0.0";
	}

	public String getSdkSubVersion() {
		return "1";
	}

	public void exit(final Activity activity) {
		Log.d(tag, "exit");
		try {
			SDKAPI.getInstance().exit(activity, new ExitCallBackLister() {

				@Override
				public void onExitDialogCancel() {
					// Cancelling the exit dialog is reported as an exit failure with the message
					// "exit cancel".
					exitFailed("exit cancel");
				}

				@Override
				public void onExitDialogSuccess() {
					exitSuccessed();
				}

				@Override
				public void onNotExitDialog() {
					// When no channel dialog is shown, the exit is still reported as successful.
					exitSuccessed();
				}

			});
			SDKAPI.getInstance().onCreate(activity, new Bundle());

		} catch (Exception e) {
			// Exceptions from the SDK calls above are reported under the exit node and turned into
			// an exit failure carrying the exception message.
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	public boolean isShowExitDialog() {
		return channelHasExitDialog;
	}

	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	public void exitFailed(String message) {
		Log.e(tag, "exit failed :" + message);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(message == null ? "" : message, "");
		}
	}

	public void exitFailed(Throwable t) {
		Log.e(tag, "exit failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(t.getMessage(), "");
		}
	}

	public void init(final Activity context) {

		Log.d(tag, "init");
		try {

			// The config keys gameid, gamekey and paykey become, in that order, the three
			// constructor arguments of GameInfoSetting.
			String apiKey = AppConfig.getInstance().getConfigValue("gameid");
			String apiSecret = AppConfig.getInstance().getConfigValue("gamekey");
			String paySecret = AppConfig.getInstance().getConfigValue("paykey");

			/*************************初始化参数设置*************************/
			GameInfoSetting info = new GameInfoSetting(apiKey, apiSecret, paySecret);

			// Captured once as a final local so the anonymous listener can reach it on every
			// account event.
			final UserAdapter userAdapter = UserAdapter.getInstance();

			SDKAPI.getInstance().init(context, info,
					new AccountCallBackLister() {
						// Dispatches on the event type value. 1000 and 1003 pass player ID, name
						// and token into a login or switch success. The other listed codes map to
						// failure, cancel or logout outcomes, and any unlisted code is ignored.
						@Override
						public void onAccountEventCallBack(
								AccountEventResultInfo accountEventInfo) {
							//登录事件
                            if (accountEventInfo.getEventType() == 1000){
                                String playerId = accountEventInfo.getPlayerInfo().getPlayerId();
                                String token = accountEventInfo.getPlayerInfo().getToken();
                                String playerName = accountEventInfo.getPlayerInfo().getName();
								userAdapter.loginSuccessed(context, playerId, playerName, token);
                            }

                            //切换账号
                            else if (accountEventInfo.getEventType() == 1003){
                                String playerId = accountEventInfo.getPlayerInfo().getPlayerId();
                                String token = accountEventInfo.getPlayerInfo().getToken();
                                String playerName = accountEventInfo.getPlayerInfo().getName();
								userAdapter.switchAccountSuccessed(context, playerId, playerName, token);
                            }

                            //登录失败
                            else if (accountEventInfo.getEventType() == 1001){
								userAdapter.loginFailed("");
                            }

                            //登录取消
                            else if (accountEventInfo.getEventType() == 1002){
								userAdapter.loginCanceled();
                            }

                            //切换账号失败
                            else if (accountEventInfo.getEventType() == 1004){
								userAdapter.switchAccountFailed("");
                            }

                            //切换账号取消
                            else if (accountEventInfo.getEventType() == 1005){
								userAdapter.switchAccountCanceled();
                            }

                            //注销成功
                            else if (accountEventInfo.getEventType() == 1006){
								userAdapter.logoutSuccessed();
                            }

                            //注销失败
                            else if (accountEventInfo.getEventType() == 1007){
								userAdapter.logoutFailed("");
                            }

                            //注销取消
                            else if (accountEventInfo.getEventType() == 1008){
								// A cancelled logout reuses the logout failure path, carrying the
								// message "logout cancel".
								userAdapter.logoutFailed("logout cancel");
                            }
						}
					}, new InitCallBackLister() {
                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            // The error code and message are joined with tabs into one string for
                            // the init notifier.
                            initFailed("初始化状态\t错误码:\t" + errorCode + "\t错误信息:\t" + errorMsg);
                        }

                        @Override
                        public void onSuccess() {
                            initSuccessed();
                        }
					});


		} catch (Exception e) {
			// Exceptions thrown while reading config or calling SDKAPI.init are reported under the
			// init node and do not set inited.
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	public boolean isInited() {
		return inited;
	}

	public void initSuccessed() {
		inited = true;
		Log.d(tag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	public void initFailed(String message) {
		Log.e(tag, "init failed:" + message);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// A null message becomes an empty string, and the second argument is always passed
			// empty.
			QuickSDK.getInstance().getInitNotifier().onFailed(message == null ? "" : message, "");
		}
	}

	public void initFailed(Throwable t) {
		Log.e(tag, "init failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(t.getMessage(), "");
		}
	}
}
