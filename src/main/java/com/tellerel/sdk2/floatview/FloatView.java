/*
 * Ball icon view. Its constructor looks up the drawable named kyzh_logo by name in the app
 * package.
 */
package com.tellerel.sdk2.floatview;

import android.content.Context;
import android.widget.ImageView;

/**
 * 悬浮球
 */
public class FloatView extends ImageView {
    public FloatView(Context context) {
        super(context);
        setImageResource(context.getResources().getIdentifier("kyzh_logo", "drawable", context.getPackageName()));
    }
}
