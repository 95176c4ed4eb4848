/*
 * Runs each platform request task directly against the server, without the adapters. Every task
 * goes through HttpTask wrapped in a TaskCallbackListener, settle completes it, and a Capture
 * records what the listener got. init runs before each case, and the cases cover config, login,
 * password reset, token refresh and check, real-name set and edit with an SMS code, secondary
 * accounts, float-info decryption, role push, the code-100 logout, failed requests, the AES round
 * trip and request headers.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.tellerel.SdkTestBase;
import com.tellerel.gamesdk.common.utils_base.net.http.HttpTask;
import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.beans.VerifyInfoBean;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;

import org.junit.Before;
import org.junit.Test;

public class PlatformTasksTest extends SdkTestBase {

    /**
     * Implements both listener kinds, so one object can capture any task. onSuccess stores data
     * and sets success, success() sets success alone, and error keeps the message. Fields are
     * never reset, so a Capture that is reused keeps earlier values.
     */
    static class Capture<T> implements RequestListener<T>, NoticeListener {
        T data;
        String error;
        boolean success;

        public void onSuccess(T data) {
            this.data = data;
            success = true;
        }

        public void success() {
            success = true;
        }

        public void error(String message) {
            error = message;
        }
    }

    @Before
    public void initSdk() throws Exception {
        init();
    }

    /**
     * Starts the task, drains background and main-thread work, and returns the same capture so
     * assertions can be chained onto it.
     */
    private static <T> Capture<T> run(TaskCallback task, Capture<T> capture) throws InterruptedException {
        HttpTask.execute(new TaskCallbackListener(task));
        settle();
        return capture;
    }

    /**
     * Later tasks read the user and token from SdkGlobals, so they are stored there as a login
     * would store them. If login returns no data, this throws a NullPointerException.
     */
    private static LoginBean.DataBean signIn(String user, String password) throws InterruptedException {
        Capture<LoginBean.DataBean> c = new Capture<>();
        run(new LoginTask(user, password, c), c);
        SdkGlobals.user = c.data;
        SdkGlobals.token = c.data.getToken();
        return c.data;
    }

    @Test
    public void getConfigAndUnknownApp() throws Exception {
        Capture<Config.Data> c = new Capture<>();
        assertEquals(1, run(new GetConfigTask(c), c).data.getIs_coin());
        // Setting an unknown appid makes the config request fail with the server's refusal
        // message.
        SdkGlobals.appid = "9999";
        Capture<Config.Data> refused = new Capture<>();
        assertEquals("应用不存在", run(new GetConfigTask(refused), refused).error);
    }

    @Test
    public void loginAndWrongPassword() throws Exception {
        assertEquals("10001", signIn("player1", "pass111").getUid());
        Capture<Object> wrong = new Capture<>();
        assertEquals("账号或密码错误", run(new LoginTask("player1", "nope", wrong), wrong).error);
    }

    @Test
    public void resetPasswordChangesTheNextLogin() throws Exception {
        Capture<LoginBean.DataBean> c = new Capture<>();
        // The reset runs without a prior login and returns the account. The old password then
        // fails, and the new one signs in.
        assertEquals("10003", run(new ResetPasswordTask("newpass3", "player3", c), c).data.getUid());
        Capture<Object> old = new Capture<>();
        assertEquals("账号或密码错误", run(new LoginTask("player3", "pass333", old), old).error);
        assertEquals("10003", signIn("player3", "newpass3").getUid());
    }

    @Test
    public void memberInfo() throws Exception {
        Capture<String> c = new Capture<>();
        assertTrue(run(new MemberInfoTask(c), c).data.contains("stand-in member"));
    }

    @Test
    public void refreshTokenRetiresTheOldOne() throws Exception {
        String old = signIn("player1", "pass111").getToken();
        Capture<LoginBean.DataBean> fresh = new Capture<>();
        // The refreshed token differs from the old one. SdkGlobals.token still holds the old
        // token, so the first check gives code 0, and once the new token is stored the check gives
        // code 1.
        String token = run(new RefreshTokenTask(old, fresh), fresh).data.getToken();
        assertNotEquals(old, token);
        Capture<Code> check = new Capture<>();
        assertEquals(0, run(new TokenCheckTask(check), check).data.getCode());
        SdkGlobals.token = token;
        Capture<Code> again = new Capture<>();
        assertEquals(1, run(new TokenCheckTask(again), again).data.getCode());
    }

    @Test
    public void realNameSetThenEditedWithTheSmsCode() throws Exception {
        signIn("player2", "pass222");
        Capture<String> set = new Capture<>();
        // A full 18-character ID number is accepted, while "123" is refused with the server's
        // message.
        assertTrue(run(new SetIdCardTask("张三", "11010119900307001X", set), set).success);
        Capture<String> bad = new Capture<>();
        assertEquals("姓名或身份证号码错误", run(new SetIdCardTask("张三", "123", bad), bad).error);
        Capture<String> sms = new Capture<>();
        // SendMsgTask returns a session id that EditIdCardTask sends back together with the code.
        // After the wrong code a new one is requested, and server.smsCode reads the code the
        // server issued for that phone number.
        String sessionId = run(new SendMsgTask("13800000000", "5", sms), sms).data;
        Capture<String> wrongCode = new Capture<>();
        assertEquals("验证码错误", run(new EditIdCardTask("李四", "110101199003070028", "000000x", sessionId, wrongCode), wrongCode).error);
        sessionId = run(new SendMsgTask("13800000000", "5", sms), sms).data;
        Capture<String> edit = new Capture<>();
        assertTrue(run(new EditIdCardTask("李四", "110101199003070028", server.smsCode("13800000000"), sessionId, edit), edit).success);
        Capture<VerifyInfoBean.Data> info = new Capture<>();
        // The info request then returns the edited name.
        assertEquals("李四", run(new IdCardInfoTask(info), info).data.getName());
    }

    @Test
    public void smallAccountAddedShowsInTheList() throws Exception {
        signIn("player1", "pass111");
        Capture<String> add = new Capture<>();
        // The nanoTime suffix gives each added name a different value; the list check only tests
        // the "alt-" prefix of the first entry.
        assertTrue(run(new AddNumTask("alt-" + System.nanoTime(), add), add).success);
        Capture<SmallBean.Data> list = new Capture<>();
        assertTrue(run(new SmallListTask(list), list).data.getSmall_list().get(0).getUser_name().startsWith("alt-"));
    }

    @Test
    public void floatInfoIsDecryptedIntoTheUserBall() throws Exception {
        signIn("player1", "pass111");
        Capture<UserBallBean> c = new Capture<>();
        // Called directly rather than through run; settle still completes the request and the
        // decryption.
        UserBallApi.fetchUserBall(SdkGlobals.token, c);
        settle();
        assertEquals("玩家一", c.data.getUser().getPet_name());
        assertEquals("客服", c.data.getNav_1().get(1).getTitle());
    }

    @Test
    public void rolePushChecksTheAccountAgainstItsToken() throws Exception {
        signIn("player1", "pass111");
        Capture<Object> c = new Capture<>();
        assertTrue(run(new RolePushTask(c), c).success);
        signIn("player2", "pass222");
        // The user is replaced with uid 10001 while player2's token is kept, so the role push
        // sends an account and token that do not match, and the server refuses it.
        SdkGlobals.user = new Gson().fromJson("{\"uid\":\"10001\",\"token\":\"" + SdkGlobals.token + "\"}", LoginBean.DataBean.class);
        Capture<Object> mismatch = new Capture<>();
        assertEquals("账号与令牌不符", run(new RolePushTask(mismatch), mismatch).error);
    }

    @Test
    public void code100CallsTheLogoutListenerAndCleanDataClearsTheSession() throws Exception {
        final boolean[] loggedOut = {false};
        KyzhLib.logoutListener = new LogoutListener() {
            public void success() {
                loggedOut[0] = true;
            }
        };
        Capture<UserBallBean> c = new Capture<>();
        // An unknown token gets code 100, which runs the logout listener; the task's own listener
        // receives no error.
        run(new FloatInfoTask("unknown-token", c), c);
        assertTrue(loggedOut[0]);
        assertNull(c.error);
        signIn("player1", "pass111");
        // cleanData after a real login nulls both the token and the user.
        KyzhLib.cleanData();
        assertNull(SdkGlobals.token);
        assertNull(SdkGlobals.user);
    }

    @Test
    public void serverDownIsAnError() throws Exception {
        // Nothing listens on port 1 of localhost, so the connection fails; the error reported
        // begins with the text 解析异常.
        UrlConstants.baseUrl = "http://127.0.0.1:1/sdk";
        Capture<Object> c = new Capture<>();
        assertTrue(run(new LoginTask("player1", "pass111", c), c).error.startsWith("解析异常"));
    }

    @Test
    public void aFailedRequestReachesTheListenerAsAnError() throws Exception {
        signIn("player1", "pass111");
        // Swapping the path segment sends every request to an unknown path. Each task must report
        // an error, and the token check must not report success.
        UrlConstants.baseUrl = UrlConstants.baseUrl.replace("/sdk", "/missing");
        Capture<Code> check = new Capture<>();
        assertNotNull(run(new TokenCheckTask(check), check).error);
        assertFalse(check.success);
        Capture<String> sms = new Capture<>();
        assertNotNull(run(new SendMsgTask("13800000000", "5", sms), sms).error);
        Capture<SmallBean.Data> list = new Capture<>();
        assertNotNull(run(new SmallListTask(list), list).error);
    }

    @Test
    public void aesRoundTripOverSeveralBlocks() {
        // The JSON is 53 UTF-8 bytes, non-ASCII characters included, so PKCS5 pads it to 64 bytes
        // (four blocks) and the round trip covers several blocks and UTF-8.
        String text = "{\"user_name\":\"玩家一\",\"passwd\":\"0123456789abcdef\"}";
        assertEquals(text, RequestUtils.aesEcbDecode(RequestUtils.aesEcb(text)));
    }

    @Test
    public void appVersionAndGameParamHeaders() throws Exception {
        Capture<String> c = new Capture<>();
        run(new MemberInfoTask(c), c);
        // After init, the appversion header carries JSON with sdk_version, and gameparam carries
        // the "not obtained" text.
        assertTrue(server.header("appversion").contains("\"sdk_version\":\"V-1.0.6\""));
        assertEquals("kyzh:This parameter was not obtained1 !!", server.header("gameparam"));
        SdkGlobals.pendingChannel = "ch";
        SdkGlobals.userConfig = new Gson().fromJson("{\"yinsi\":1}", Config.Data.class);
        run(new MemberInfoTask(c), c);
        assertEquals("kyzh:Insufficient permissions", server.header("appversion"));
        // With a pending channel and a config whose yinsi is 1, gameparam is the AES text wrapped
        // as a JSON string. It is unwrapped with Gson before decryption gives "ch,,".
        String encrypted = new Gson().fromJson(server.header("gameparam"), String.class);
        assertEquals("ch,,", RequestUtils.aesEcbDecode(encrypted));
        SdkGlobals.pendingChannel = "";
        SdkGlobals.userConfig = null;
        // With an empty channel and no config, appversion falls back to the "not obtained" text
        // ending in 0.
        run(new MemberInfoTask(c), c);
        assertEquals("kyzh:This parameter was not obtained0 !!", server.header("appversion"));
    }
}
