/*
 * Runs a FloatInfoTask for the given token through HttpTask. The listener gets the float ball's
 * user info, or an error, asynchronously.
 */
package com.tellerel.sdk2;

import com.tellerel.gamesdk.common.utils_base.net.http.HttpTask;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.listener.RequestListener;

/**
 * 悬浮球用户信息
 */
public class UserBallApi {
    public static void fetchUserBall(String token, RequestListener<UserBallBean> listener) {
        HttpTask.execute(new TaskCallbackListener(new FloatInfoTask(token, listener)));
    }
}
