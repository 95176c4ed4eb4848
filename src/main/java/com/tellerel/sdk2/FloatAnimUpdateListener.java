/*
 * Update listener that writes each animated value into the controller's shared layoutParams.x and
 * pushes it to the window manager, the same work as the inline listener in
 * FloatBallController.slideToEdge.
 */
package com.tellerel.sdk2;

import android.animation.ValueAnimator;
import android.util.Log;

/**
 * 在悬浮球动画执行时，持续刷新窗口坐标，保证位置与动画帧同步。
 */
public class FloatAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatBallController controller;

    public FloatAnimUpdateListener(FloatBallController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator such as ValueAnimator.ofInt; y is only logged,
        // never changed.
        controller.layoutParams.x = (int) animation.getAnimatedValue();
        Log.e(FloatBallController.TAG, "onAnimationUpdatex: " + controller.layoutParams.x);
        Log.e(FloatBallController.TAG, "onAnimationUpdatey: " + controller.layoutParams.y);

        // An exception from updateViewLayout, such as when the view is no longer attached, is
        // printed and that frame is skipped.
        try {
            controller.windowManager.updateViewLayout(controller.floatView, controller.layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
