/*
 * Drives the channel adapters the way a host game would: init, login, a role report, a payment, a
 * real-name query when a user is logged in, then logout and exit. After each step it prints what
 * the notifiers added to events and the latest toast, if any. A system property can replace the
 * default account, and the password defaults to an empty string.
 */
package com.tellerel.example;

import com.quicksdk.apiadapter.lefujuhe.ExtendAdapter;
import com.quicksdk.apiadapter.lefujuhe.PayAdapter;
import com.quicksdk.apiadapter.lefujuhe.SdkAdapter;
import com.quicksdk.apiadapter.lefujuhe.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.tellerel.SdkTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the aggregator host's part: a game activity calls the adapters in order and prints what
 * each notifier answers. Start it with the account and password (see README):
 * mvn -B -q test -Pexample -Daccount=player1 -Dpassword=pass111
 */
public class HostExample extends SdkTestBase {

    /**
     * Clears events and the toast shadow after printing, so each step's line shows only what that
     * step produced.
     */
    private void print(String step) {
        String toast = ShadowToast.getTextOfLatestToast();
        System.out.println(step + ": " + events + (toast == null ? "" : "  (shown: " + toast + ")"));
        events.clear();
        ShadowToast.reset();
    }

    @Test
    public void run() throws Exception {
        SdkAdapter.getInstance().init(activity);
        settle();
        print("init");

        login(System.getProperty("account", "player1"), System.getProperty("password", ""));
        print("login");

        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("1");
        role.setGameRoleName("hero");
        role.setGameRoleLevel("1");
        role.setServerID("1");
        role.setServerName("S1");
        UserAdapter.getInstance().setGameRoleInfo(activity, role, false);
        settle();
        // Reads the reportId of the last role report the test server recorded; this throws if the
        // server recorded none.
        events.add("the server received report id " + server.roleReports().get(server.roleReports().size() - 1).get("reportId"));
        print("role report");

        OrderInfo order = new OrderInfo();
        order.setCpOrderID("CP-0001");
        order.setGoodsName("gems");
        order.setCount(60);
        order.setAmount(6);
        // Both string arguments are empty, so the only input is the order (count 60, amount 6) and
        // the role reported above.
        PayAdapter.getInstance().pay(activity, "", "", order, role);
        settle();
        print("pay");

        UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
        // The real-name step runs only when the adapter returns a logged-in user; otherwise
        // nothing is printed for it.
        if (user != null) {
            ExtendAdapter.getInstance().callFunction(activity, 105);
            events.add("realName=" + user.getRealName() + " age=" + user.getAge());
            print("real-name 105");
        }

        UserAdapter.getInstance().logout(activity);
        print("logout");

        SdkAdapter.getInstance().exit(activity);
        print("exit");
    }
}
