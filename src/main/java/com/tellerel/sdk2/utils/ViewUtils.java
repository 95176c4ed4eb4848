/*
 * Visibility and screen-size helpers. Hidden views are set to GONE, so they take no layout space.
 */
package com.tellerel.sdk2.utils;

import android.content.res.Resources;
import android.view.View;

public class ViewUtils {
    /**
     * 服务器开关：1 显示，其余隐藏
     */
    public static void setVisibility(int flag, View view) {
        // Only a flag of exactly 1 shows the view; 0, -1 or 2 all hide it.
        setVisibility(flag == 1, view);
    }

    public static void setVisibility(boolean visible, View view) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static int getScreenWidth() {
        // Reads the width in pixels from the system resources, without using any activity or
        // window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
