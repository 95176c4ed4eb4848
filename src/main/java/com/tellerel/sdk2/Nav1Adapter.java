/*
 * Binds menu items to a grid: each cell shows the item's title and an icon loaded from its
 * address, and a tap opens KyzhWealActivity for that item.
 */
package com.tellerel.sdk2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.weal.KyzhWealActivity;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ImageUtils;

import java.util.List;

/**
 * 菜单宫格：显示图标与标题，点击打开对应页面
 */
public class Nav1Adapter extends ArrayAdapter<Nav> {
    /**
     * Used to inflate cells, load icons and open the item's page.
     */
    public final Activity activity;

    public Nav1Adapter(Activity activity, int resource) {
        super(activity, resource);
        this.activity = activity;
    }

    /**
     * Replaces the whole list. ArrayAdapter's clear and addAll notify the view by default, so the
     * grid redraws.
     */
    public void setItems(List<Nav> items) {
        clear();
        addAll(items);
    }

    /**
     * Reuses convertView when given and inflates a new cell otherwise. Title, icon and click
     * listener are bound on every call, because a reused cell still carries the previous item's
     * values.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : View.inflate(activity, CPResourceUtil.getLayoutId("kyzh_item_ball_type1"), null);
        // Captured as final, so the click listener opens the item bound at this position, not
        // whatever the cell shows later.
        final Nav nav = getItem(position);
        TextView title = view.findViewById(CPResourceUtil.getId("tvTitle"));
        title.setText(nav.getTitle());
        ImageUtils.loadImage(activity, nav.getIcon(), (ImageView) view.findViewById(CPResourceUtil.getId("ivIcon")));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KyzhWealActivity.open(activity, nav);
            }
        });
        return view;
    }
}
