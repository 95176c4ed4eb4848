package com.tellerel.sdk2;

import android.util.Log;

import com.tellerel.sdk2.listener.EmptyListener;

/**
 * Listener used to reschedule the auto dock of the float ball.
 */
public final class FloatBallNoticeListener implements EmptyListener {
    @Override
    public void notice() {
        // Each notice restarts the side check, which then chains into the auto-dock.
        Log.e("xuanfuqiu", "g: ");
        FloatBallController.instance.scheduleAutoDock();
    }
}
