package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tellerel.SdkTestBase;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.pager.weal.KyzhWealActivity;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ScreensTest extends SdkTestBase {

    /**
     * Sends the event straight to onTouch on the ball's view, stamped with the current uptime as
     * both the down time and the event time.
     */
    private static void touch(FloatBallController controller, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        controller.onTouch(controller.floatView, MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Looks up a named view in the open popup; popupWindow must be non-null when this is called.
     */
    private View popupView(String id) {
        return UserPopupHelper.popupWindow.getContentView().findViewById(CPResourceUtil.getId(id));
    }

    /**
     * Throws ClassCastException if the named view is not a TextView.
     */
    private String text(View root, String id) {
        return ((TextView) root.findViewById(CPResourceUtil.getId(id))).getText().toString();
    }

    /** The page the last click started, shown, with the Nav it was given. */
    private KyzhWealActivity startedPage(Nav[] nav) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        nav[0] = new Gson().fromJson(intent.getStringExtra("nav"), Nav.class);
        return Robolectric.buildActivity(KyzhWealActivity.class, intent).setup().get();
    }

    @Test
    public void ballIsAttachedAfterLoginSnapsRightAndDocks() throws Exception {
        init();
        login("player1", "pass111");
        FloatBallController controller = FloatBallController.instance;
        assertTrue(controller.isShowing());
        // Runs main-thread work queued at attach, so the ball has been measured before its width
        // is read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        int width = controller.floatView.getMeasuredWidth();
        assertTrue(width > 0);
        int screenWidth = ViewUtils.getScreenWidth();
        touch(controller, MotionEvent.ACTION_DOWN, 10, 300);
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        touch(controller, MotionEvent.ACTION_MOVE, screenWidth - 40, 300);
        touch(controller, MotionEvent.ACTION_UP, screenWidth - 40, 300);
        // The ball is released at screenWidth - 40, right of centre, so it snaps flush to the
        // right edge: x = screenWidth - width.
        assertFalse(controller.isLeftSide());
        assertEquals(screenWidth - width, controller.layoutParams.x);
        // After six idle seconds the ball docks two thirds of its width past the edge. The
        // division comes first, so a width of 100 gives 100 / 3 * 2 = 66.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(screenWidth - width + width / 3 * 2, controller.layoutParams.x);
    }

    @Test
    public void tapShowsThePopupFilledFromTheServerAndDismissDocksAgain() throws Exception {
        init();
        login("player1", "pass111");
        FloatBallController.instance.floatView.performClick();
        settle();
        assertTrue(UserPopupHelper.popupWindow.isShowing());
        View root = UserPopupHelper.popupWindow.getContentView();
        assertEquals("玩家一 120 30", text(root, "tvName") + " " + text(root, "tvCoin") + " " + text(root, "tvBind"));
        assertEquals(2, ((GridView) popupView("grid1")).getAdapter().getCount());
        assertEquals("公告", ((Nav) ((GridView) popupView("grid2")).getAdapter().getItem(0)).getTitle());
        UserPopupHelper.dismissPopup();
        // Dismissing queues message 1 on the ball's handler again, so the ball will dock once
        // more.
        assertTrue(FloatBallController.instance.handler.hasMessages(1));

        // A second login on the same activity; player2's server data leaves the second grid hidden
        // and the first one shown.
        login("player2", "pass222");
        FloatBallController.instance.floatView.performClick();
        settle();
        assertEquals(View.GONE, popupView("grid2").getVisibility());
        assertEquals(View.VISIBLE, popupView("grid1").getVisibility());
    }

    @Test
    public void popupEntriesOpenTheBenefitsPage() throws Exception {
        init();
        login("player1", "pass111");
        FloatBallController.instance.floatView.performClick();
        settle();
        // A one-slot array that startedPage fills with the decoded Nav, acting as a second return
        // value.
        Nav[] nav = new Nav[1];

        popupView("tvBindEnter").performClick();
        KyzhWealActivity page = startedPage(nav);
        assertEquals("记录 SDK2006", nav[0].getTitle() + " " + nav[0].getCode());
        assertEquals("记录", text(page.getWindow().getDecorView(), "tvTitle"));
        WebView web = page.findViewById(CPResourceUtil.getId("webView"));
        assertEquals(nav[0].getUrl(), shadowOf(web).getLastLoadedUrl());
        // The URL must carry player1's uid, so the page targets the signed-in account.
        assertTrue(nav[0].getUrl().contains("uid=10001"));
        assertEquals(View.GONE, page.findViewById(CPResourceUtil.getId("ivBack")).getVisibility());

        popupView("tvCoinEnter").performClick();
        page = startedPage(nav);
        assertEquals("充值平台币 SDK2004", nav[0].getTitle() + " " + nav[0].getCode());
        String content = text(page.getWindow().getDecorView(), "tvContent");
        // The content shows the JSON handed to the recharge page, which holds player1's coin
        // balance and account.
        assertTrue(content.contains("\"coin\":\"120\"") && content.contains("\"account\":\"player1\""));

        // Switching clears popupWindow to null and opens a page with four grid entries; the first
        // entry's view opens a further page.
        popupView("tvSwitch").performClick();
        assertEquals(null, UserPopupHelper.popupWindow);
        page = startedPage(nav);
        GridView grid = page.findViewById(CPResourceUtil.getId("grid"));
        assertEquals(4, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        page = startedPage(nav);
        assertEquals("礼包 每日礼包", text(page.getWindow().getDecorView(), "tvTitle") + " "
                + text(page.getWindow().getDecorView(), "tvContent"));
    }

    @Test
    public void walletListenersCloseThePopupAndOpenTheirPages() throws Exception {
        init();
        login("player1", "pass111");
        FloatBallController.instance.floatView.performClick();
        // Capture collects the callback's bean; after settle, the listeners get the same server
        // data the popup used.
        PlatformTasksTest.Capture<UserBallBean> ball = new PlatformTasksTest.Capture<>();
        UserBallApi.fetchUserBall(SdkGlobals.token, ball);
        settle();
        WalletHolder holder = new WalletHolder(activity);
        // Called with a null view, which these onClick methods do not use.
        new WalletPageClickListener(holder, ball.data).onClick(null);
        assertEquals(null, UserPopupHelper.popupWindow);
        Nav[] nav = new Nav[1];
        assertEquals(4, ((GridView) startedPage(nav).findViewById(CPResourceUtil.getId("grid"))).getAdapter().getCount());
        new BindLinkClickListener(holder, ball.data).onClick(null);
        startedPage(nav);
        assertEquals("SDK2006", nav[0].getCode());
        new RechargeClickListener(holder, ball.data).onClick(null);
        startedPage(nav);
        assertEquals("SDK2004", nav[0].getCode());
    }
}
