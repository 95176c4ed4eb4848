/*
 * Robolectric base for the tests. Before each case it builds a fresh activity, loads the channel
 * parameters, starts the server from the kyzh_sdk.properties asset, and resets static state that
 * would otherwise carry over between cases in the same JVM. The notifiers append short strings to
 * events, which tests compare with expected lists. settle drives background and main-thread work
 * to completion, and init and login wrap the common host steps.
 */
package com.tellerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.lefujuhe.SdkAdapter;
import com.quicksdk.apiadapter.lefujuhe.UserAdapter;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.tellerel.sdk2.FloatBallController;
import com.tellerel.sdk2.SdkGlobals;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.standin.PlatformServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays the host: a game activity, the channel parameters, the stand-in server, and notifiers that
 * record what the adapters report.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected Activity activity;
    protected PlatformServer server;
    /**
     * JUnit makes a new test instance for each case, so this list starts empty without being
     * cleared.
     */
    protected final List<String> events = new ArrayList<>();

    @Before
    public void setUpHost() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppConfig is a shared instance and a case may load other parameters into it, so every
        // setUp reloads them from the classpath.
        AppConfig.getInstance().load(getClass().getResourceAsStream("/channel.properties"));
        server = PlatformServer.start(activity.getAssets().open("kyzh_sdk.properties"));
        // Every case starts with orders unpaid.
        server.setPaid(false);
        // These statics outlive a single case. Clearing them stops a login, listener, config or
        // floating ball left by one case from affecting the next.
        KyzhLib.cleanData();
        KyzhLib.logoutListener = null;
        SdkGlobals.userConfig = null;
        FloatBallController.instance = null;
        // Each callback records one string. Failure messages are kept only for init and pay, while
        // login, switch, logout and exit failures record fixed text.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                events.add("init");
            }

            public void onFailed(String message, String trace) {
                events.add("init failed: " + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) {
                events.add("login " + userInfo.getUID() + " " + userInfo.getToken());
            }

            public void onCancel() {
                events.add("login cancel");
            }

            public void onFailed(String message, String trace) {
                events.add("login failed");
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            public void onSuccess(UserInfo userInfo) {
                events.add("switch " + userInfo.getUID());
            }

            public void onCancel() {
                events.add("switch cancel");
            }

            public void onFailed(String message, String trace) {
                events.add("switch failed");
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                events.add("logout");
            }

            public void onFailed(String message, String trace) {
                events.add("logout failed");
            }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                events.add("paid " + cpOrderID);
            }

            public void onCancel(String cpOrderID) {
                events.add("pay cancel");
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                events.add("pay failed: " + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                events.add("exit");
            }

            public void onFailed(String message, String trace) {
                events.add("exit failed");
            }
        });
    }

    /** Runs the queued background tasks and what they post to the main thread. */
    protected static void settle() throws InterruptedException {
        // Each of the six rounds queues a marker on AsyncTask's serial executor and waits for it,
        // so every task queued before the marker has run. It then idles the main looper so that
        // what those tasks posted runs too, which may queue more background work for the next
        // round.
        for (int i = 0; i < 6; i++) {
            final CountDownLatch latch = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                public void run() {
                    latch.countDown();
                }
            });
            // The 10-second limit bounds a round if a background task hangs; the await result is
            // not checked, so the loop just moves on.
            latch.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected void init() throws InterruptedException {
        // settle lets the config request and its notifier callback finish before the test goes on.
        SdkAdapter.getInstance().init(activity);
        settle();
    }

    /** Opens the login dialog and signs in with the given account, as a player would. */
    protected void login(String user, String password) throws InterruptedException {
        // The most recently shown dialog is taken to be the login dialog, so nothing else may show
        // a dialog between opening login and reading it.
        UserAdapter.getInstance().login(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(CPResourceUtil.getId("edtUser"))).setText(user);
        ((EditText) dialog.findViewById(CPResourceUtil.getId("edtPsw"))).setText(password);
        // The positive button submits the form, and settle then completes the request and the
        // notifier callback.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }
}
