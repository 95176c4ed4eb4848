/*
 * Screen opened with either a single menu entry or the whole floating-ball payload, passed as a
 * Gson JSON string extra. onCreate checks the nav extra first. If it is present, the screen shows
 * that entry's title, shows or hides back according to isBack, and makes visible either the web
 * view for a non-empty url or the text view for content. Otherwise it decodes the ball extra and
 * fills a grid with all three menu lists.
 */
package com.tellerel.sdk2.pager.weal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tellerel.sdk2.Nav1Adapter;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ViewUtils;

import java.util.List;

/**
 * 福利页面：打开一个菜单项（网页或内容），或显示用户的全部菜单
 */
public class KyzhWealActivity extends Activity {
    /**
     * Each launch sets only one of these keys, and onCreate gives the nav key precedence over the
     * ball key.
     */
    private static final String EXTRA_NAV = "nav";
    private static final String EXTRA_BALL = "ball";

    public static void open(Activity activity, Nav nav) {
        start(activity, EXTRA_NAV, new Gson().toJson(nav));
    }

    public static void open(Activity activity, UserBallBean bean) {
        start(activity, EXTRA_BALL, new Gson().toJson(bean));
    }

    private static void start(Activity activity, String key, String json) {
        activity.startActivity(new Intent(activity, KyzhWealActivity.class).putExtra(key, json));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by name at runtime, so these names must exist as
        // resources in the app package.
        setContentView(CPResourceUtil.getLayoutId("kyzh_activity_weal"));
        View ivBack = findViewById(CPResourceUtil.getId("ivBack"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String navJson = getIntent().getStringExtra(EXTRA_NAV);
        if (navJson != null) {
            Nav nav = new Gson().fromJson(navJson, Nav.class);
            ((TextView) findViewById(CPResourceUtil.getId("tvTitle"))).setText(nav.getTitle());
            // Only the single-entry branch changes the back view. In grid mode it keeps the
            // visibility given in the layout.
            ViewUtils.setVisibility(nav.isBack(), ivBack);
            // TextUtils.isEmpty treats both null and "" as having no url, so an entry with an
            // empty url falls through to its content text.
            if (!TextUtils.isEmpty(nav.getUrl())) {
                WebView webView = findViewById(CPResourceUtil.getId("webView"));
                ViewUtils.setVisibility(true, webView);
                webView.loadUrl(nav.getUrl());
            } else {
                TextView tvContent = findViewById(CPResourceUtil.getId("tvContent"));
                ViewUtils.setVisibility(true, tvContent);
                tvContent.setText(nav.getContent());
            }
        } else {
            // This branch runs whenever the nav extra is absent, so a launch without it must carry
            // the ball extra.
            UserBallBean bean = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BALL), UserBallBean.class);
            GridView grid = findViewById(CPResourceUtil.getId("grid"));
            ViewUtils.setVisibility(true, grid);
            Nav1Adapter adapter = new Nav1Adapter(this, 0);
            addNavs(adapter, bean.getNav_1());
            addNavs(adapter, bean.getNav_2());
            addNavs(adapter, bean.getNav_3());
            grid.setAdapter(adapter);
        }
    }

    /**
     * Null lists are skipped, so a payload that lacks any of the three menus still shows the
     * others.
     */
    private static void addNavs(Nav1Adapter adapter, List<Nav> navs) {
        if (navs != null) {
            adapter.addAll(navs);
        }
    }
}
