/*
 * Looks up id and layout resources by name in the application package, using the context obtained
 * from AppHolder on each call. Resources.getIdentifier returns 0 when no resource matches the name
 * and type.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;

import com.tellerel.gamesdk.common.base.app.AppHolder;

/**
 * 按名称查找应用包内的资源id
 */
public class CPResourceUtil {
    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    private static int getIdentifier(String name, String type) {
        Context context = AppHolder.getInstance().getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
