/*
 * Builds and shows the floating ball's user menu as a PopupWindow. showPopup inflates the layout
 * and calls bindViews, which looks up the views, shows or hides the coin row from the global
 * config, then requests user data with the global token. When data arrives it fills avatar, name,
 * coin and bind text, the two nav grids and three click actions. The popup lives in one static
 * field that dismissPopup clears; it is placed with its top under the anchor, at x 0 when
 * left-docked or at the screen width otherwise.
 */
package com.tellerel.sdk2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.pager.weal.KyzhWealActivity;
import com.tellerel.sdk2.utils.AppUtils;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ImageUtils;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.ViewUtils;
import com.google.gson.Gson;
import com.tellerel.sdk2.weight.CircleImageView;

import java.util.HashMap;

public class UserPopupHelper {

    /**
     * One popup is referenced at a time; showPopup overwrites it, and dismissPopup, used by the
     * switch action and WalletPageClickListener, clears it.
     */
    public static PopupWindow popupWindow;

    /**
     * Views are found by resource name through CPResourceUtil, so the layout must define every id
     * used; both adapters start empty and get items only when the request succeeds.
     */
    public static void bindViews(Activity activity, View rootView) {
        //Initialize adapters
        Nav1Adapter adapter1 = new Nav1Adapter(activity, 0);
        Nav2Adapter adapter2 = new Nav2Adapter(activity, 0);

        //Initialize UI component
        TextView tvSwitch = rootView.findViewById(CPResourceUtil.getId("tvSwitch"));

        CircleImageView head = rootView.findViewById(CPResourceUtil.getId("head"));

        TextView tvName = rootView.findViewById(CPResourceUtil.getId("tvName"));


        TextView tvCoin = rootView.findViewById(CPResourceUtil.getId("tvCoin"));
        TextView tvCoinName = rootView.findViewById(CPResourceUtil.getId("tvCoinName"));
        TextView tvCoinEnter = rootView.findViewById(CPResourceUtil.getId("tvCoinEnter"));

        TextView tvBind = rootView.findViewById(CPResourceUtil.getId("tvBind"));
        TextView tvBindName = rootView.findViewById(CPResourceUtil.getId("tvBindName"));
        TextView tvBindEnter = rootView.findViewById(CPResourceUtil.getId("tvBindEnter"));

        GridView grid1 = rootView.findViewById(CPResourceUtil.getId("grid1"));
        GridView grid2 = rootView.findViewById(CPResourceUtil.getId("grid2"));

        LinearLayout linCoin = rootView.findViewById(CPResourceUtil.getId("linCoin"));

        // The global config must be set before this runs, or this line throws.
        ViewUtils.setVisibility(SdkGlobals.userConfig.getIs_coin(), linCoin);


        grid2.setAdapter(adapter2);
        grid1.setAdapter(adapter1);

        // 请求用户信息并填充界面
        UserBallApi.fetchUserBall(SdkGlobals.token, new RequestListener<UserBallBean>() {

            @Override
            public void onSuccess(UserBallBean data) {

                ImageUtils.loadImage(activity,data.getUser().getHead(),head);
                tvName.setText(data.getUser().getPet_name());

                tvCoinName.setText(data.getUser().getCoin_name());
                // The coin_pay and bind_pay flags decide whether the two entry buttons appear.
                ViewUtils.setVisibility(data.getUser().getCoin_pay(), tvCoinEnter);


                tvBind.setText(data.getUser().getBind());
                tvBindName.setText(data.getUser().getBind_name());
                ViewUtils.setVisibility(data.getUser().getBind_pay(), tvBindEnter);
                tvCoin.setText(data.getUser().getCoin());


                // A null or empty list hides the grid; a non-empty list shows it and hands the
                // items to its adapter.
                if (data.getNav_1() == null || data.getNav_1().isEmpty()) {
                    ViewUtils.setVisibility(false, grid1);
                } else {
                    ViewUtils.setVisibility(true, grid1);
                    adapter1.setItems(data.getNav_1());
                }
                if (data.getNav_2() == null || data.getNav_2().isEmpty()) {
                    ViewUtils.setVisibility(false, grid2);
                } else {
                    ViewUtils.setVisibility(true, grid2);
                    adapter2.setItems(data.getNav_2());
                }

                tvSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before the activity opens also clears the static reference.
                        dismissPopup();

                        KyzhWealActivity.open(activity,data);

                    }
                });
                tvBindEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same navigation as BindLinkClickListener, driven by the fetched data
                        // instead of a stored bean.
                        KyzhWealActivity.open(activity,new Nav.NavBuilder("记录","SDK2006").setBack(false).setUrl(data.getUser().getBind_url()).build());

                    }
                });
                tvCoinEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same payload as RechargeClickListener: a JSON object with coin and
                        // account from the fetched user.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("coin", data.getUser().getCoin());
                        hashMap.put("account", data.getUser().getUser_name());
                        String json = new Gson().toJson(hashMap);
                        KyzhWealActivity.open(activity,new Nav.NavBuilder("充值平台币","SDK2004").setBack(false).setContent(json).build());

                    }
                });
            }

            @Override
            public void error(String message) {
                // Failure only shows the message; the popup stays with its initial content.
                ToastUtils.showL(activity, message);
            }
        });


    }

    /**
     * Only a showing popup is dismissed and forgotten; one that was created but never shown stays
     * referenced.
     */
    public static void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Shows the popup below the anchor view, at the left or right screen edge.
     */
    public static void showPopup(Activity activity, View anchor, boolean leftDocked) {
        // Prepare and present the floating bubble popup menu

        popupWindow = new PopupWindow(activity);

        // Inflated with the application context; bindViews still receives the activity for image
        // loading and navigation.
        View root = View.inflate(activity.getApplicationContext(),CPResourceUtil.getLayoutId("kyzh_pop_float"),null);

        // Views are bound before setContentView; the request they start may finish after the popup
        // is already on screen.
        bindViews(activity,root);
        popupWindow.setContentView(root);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);  //popUp窗口可触摸
        int screenWidth = ViewUtils.getScreenWidth();


        // ---- 计算 popup 的位置 ----
        int[] anchorLocation = new int[2];
        // Index 1 is the anchor's top on screen, so top plus measured height puts the popup's top
        // just under the ball, e.g. 600 + 150 = 750.
        anchor.getLocationOnScreen(anchorLocation);

        // Measuring with no size limits gives the popup's natural size before it is shown.
        int rw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int rh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        root.measure(rw, rh);

        boolean landscape = AppUtils.isLand(activity);

        // ---- 显示 popup ----
        if (leftDocked) {
            // left side popup
            if (landscape) {
                Log.e("TAGPop","run: "+" left landx:"+0+" y:" + ( anchorLocation[1] +anchor.getMeasuredHeight()));
                // Landscape and portrait branches pass the same coordinates and differ only in log
                // text; left docking always uses x = 0.
                popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, anchorLocation[1] +anchor.getMeasuredHeight());
            } else {

                Log.e("TAGPop","run: "+" left prox:"+0+" y:" + ( anchorLocation[1] +anchor.getMeasuredHeight()));
                popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, anchorLocation[1] +anchor.getMeasuredHeight());
            }
        } else {
            // right side popup
            if (landscape) {
                Log.e("TAGPop","run: "+" right landx:"+(screenWidth) +" y:" + ( anchorLocation[1] +anchor.getMeasuredHeight()));
                // Right docking passes the full screen width from ViewUtils as x, e.g. 1080.
                popupWindow.showAtLocation(root, Gravity.NO_GRAVITY,screenWidth, anchorLocation[1] +anchor.getMeasuredHeight());
            } else {
                Log.e("TAGPop","run: "+" right prox:"+(screenWidth ) +" y:" + ( anchorLocation[1] +anchor.getMeasuredHeight()));
                popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, screenWidth, anchorLocation[1] +anchor.getMeasuredHeight());
            }
        }
    }
}
