/*
 * Drives the adapter layer the way a host game would: init, login through the dialog, account
 * switch, logout, role reports, payment, exit and real-name lookup. Each case checks the strings
 * the notifiers record in events and, where relevant, what the server received. Every case calls
 * init first and starts from the state SdkTestBase resets.
 */
package com.quicksdk.apiadapter.lefujuhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.quicksdk.BaseCallBack;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.utility.AppConfig;
import com.tellerel.SdkTestBase;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpTask;
import com.tellerel.gamesdk.common.utils_base.net.impl.RequestFactory;
import com.tellerel.sdk2.FloatBallController;
import com.tellerel.sdk2.FloatInfoTask;
import com.tellerel.sdk2.SdkGlobals;
import com.tellerel.sdk2.TaskCallbackListener;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AdapterJobsTest extends SdkTestBase {

    /**
     * Returns the most recent notifier event, and throws if none has been recorded.
     */
    private String last() {
        return events.get(events.size() - 1);
    }

    @Test
    public void initFetchesTheConfigOrReportsTheRefusal() throws Exception {
        init();
        assertEquals(Arrays.asList("init"), events);
        assertTrue(SdkAdapter.getInstance().isInited());
        // The config fetched during init is kept in SdkGlobals.userConfig, and is_coin 1 comes
        // from the server's reply.
        assertEquals(1, SdkGlobals.userConfig.getIs_coin());
        // Loading an unknown gameid makes the second init fail with the server's refusal, which is
        // reported as tab-separated text carrying code -1 and the message.
        AppConfig.getInstance().load(new ByteArrayInputStream("gameid=9999\ngamekey=k\npaykey=p\n".getBytes()));
        init();
        assertEquals("init failed: 初始化状态\t错误码:\t-1\t错误信息:\t应用不存在", last());
    }

    @Test
    public void loginWrongPasswordAndFailButton() throws Exception {
        init();
        login("player1", "wrong");
        // After the wrong password, a second attempt is closed with the dialog's negative button.
        // That is reported as a login failure, not a cancel, so both appear as "login failed"
        // before the successful login.
        UserAdapter.getInstance().login(activity);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        login("player1", "pass111");
        // The token in the final event is whatever SdkGlobals.token holds after the successful
        // login.
        assertEquals(Arrays.asList("init", "login failed", "login failed", "login 10001 " + SdkGlobals.token), events);
    }

    @Test
    public void secondLoginIsASwitch() throws Exception {
        init();
        login("player1", "pass111");
        // A login while already logged in is reported through the switch notifier, with the new
        // uid.
        login("player2", "pass222");
        assertEquals("switch 10002", last());
    }

    @Test
    public void logoutByTheGameAndByCode100() throws Exception {
        init();
        login("player1", "pass111");
        // A logout started by the game clears the token and the user info and hides the floating
        // ball.
        UserAdapter.getInstance().logout(activity);
        assertEquals("logout", last());
        assertNull(SdkGlobals.token);
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
        assertFalse(FloatBallController.instance.isShowing());
        login("player1", "pass111");
        // A float-info request with an expired token gets code 100 from the server, which leads to
        // the same logout event and cleared token.
        HttpTask.execute(new TaskCallbackListener(new FloatInfoTask("expired-token", null)));
        settle();
        assertEquals("logout", last());
        assertNull(SdkGlobals.token);
    }

    @Test
    public void roleReportsCarryEveryFieldAndTheReportId() throws Exception {
        init();
        login("player1", "pass111");
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setGameRoleName("勇者");
        role.setGameRoleLevel("9");
        role.setGameRolePower("300");
        role.setServerID("s1");
        role.setServerName("一区");
        // The third argument changes the reportId sent: these three calls are expected to carry 1,
        // 4 and 5 in order.
        UserAdapter.getInstance().setGameRoleInfo(activity, role, false);
        UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
        UserAdapter.getInstance().setGameRoleInfo(activity, role, false);
        settle();
        List<Map<String, String>> reports = server.roleReports();
        // Reports are indexed from the end of the server's list, so reports recorded earlier do
        // not shift the positions checked.
        Map<String, String> first = reports.get(reports.size() - 3);
        // Joining every field into one string means a single failed assertion shows them all.
        assertEquals("1 勇者 9 300 r1 s1 一区", first.get("reportId") + " " + first.get("roleName") + " "
                + first.get("roleLevel") + " " + first.get("power") + " " + first.get("roleId") + " "
                + first.get("serverId") + " " + first.get("serverName"));
        assertEquals("4", reports.get(reports.size() - 2).get("reportId"));
        assertEquals("5", reports.get(reports.size() - 1).get("reportId"));
    }

    @Test
    public void payUnpaidPaidNoOrderAndWrongKey() throws Exception {
        init();
        login("player1", "pass111");
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("CP-1");
        order.setGoodsName("钻石");
        order.setCount(1);
        order.setAmount(6);
        // setUp marks orders unpaid, so the first payment fails with error 2 until setPaid(true)
        // is called.
        PayAdapter.getInstance().pay(activity, "Q-1", "", order, new GameRoleInfo());
        settle();
        assertEquals("pay failed: 支付失败\t:\t错误:\t2\t订单未支付", last());
        server.setPaid(true);
        PayAdapter.getInstance().pay(activity, "Q-2", "", order, new GameRoleInfo());
        settle();
        assertEquals("paid CP-1", last());
        // A null order fails before any request is made, so the assertion needs no settle.
        PayAdapter.getInstance().pay(activity, "Q-3", "", null, null);
        assertEquals("pay failed: 没有订单信息", last());
        // With a wrong game key, the server rejects the payment request as Unauthorized with code
        // 1202.
        RequestFactory.setGameKey("wrong-key");
        PayAdapter.getInstance().pay(activity, "Q-4", "", order, new GameRoleInfo());
        settle();
        assertEquals("pay failed: 支付失败\t:\t错误:\t1202\tUnauthorized", last());
    }

    @Test
    public void exitWithoutAChannelDialog() throws Exception {
        init();
        login("player1", "pass111");
        // Exit reports success at once without a confirmation dialog, and it hides the floating
        // ball.
        SdkAdapter.getInstance().exit(activity);
        assertEquals("exit", last());
        assertFalse(FloatBallController.instance.isShowing());
    }

    @Test
    public void realNameInfoDuringAndAfterLogin() throws Exception {
        init();
        login("player1", "pass111");
        // Function 105 returns the real-name status; afterwards the user info reports real name 1
        // and age 20.
        ExtendAdapter.getInstance().callFunction(activity, 105);
        UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
        assertEquals("1 20", user.getRealName() + " " + user.getAge());
        final JSONObject[] answer = new JSONObject[1];
        // The result is kept in a one-element array because an anonymous class can only capture
        // effectively final locals.
        BaseCallBack callback = new BaseCallBack() {
            public void onSuccess(JSONObject result) {
                answer[0] = result;
            }
        };
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 105, callback);
        assertEquals("10001", answer[0].getString("uid"));
        UserAdapter.getInstance().logout(activity);
        // After logout the same call still answers with age, but the result no longer carries a
        // uid.
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 105, callback);
        assertEquals(20, answer[0].getInt("age"));
        assertFalse(answer[0].has("uid"));
    }
}
