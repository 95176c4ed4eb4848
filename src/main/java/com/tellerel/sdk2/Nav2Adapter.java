/*
 * Inherits all of Nav1Adapter's behaviour unchanged; only the type differs.
 */
package com.tellerel.sdk2;

import android.app.Activity;

/**
 * 第二行菜单宫格
 */
public class Nav2Adapter extends Nav1Adapter {
    public Nav2Adapter(Activity activity, int resource) {
        super(activity, resource);
    }
}
