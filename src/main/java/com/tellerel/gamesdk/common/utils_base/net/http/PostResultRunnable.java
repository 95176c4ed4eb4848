package com.tellerel.gamesdk.common.utils_base.net.http;

import android.text.TextUtils;

/**
 * Runs on the main thread with the response of HttpUrlClient.post. An empty response means post()
 * already reported the failure, so only a non-empty one reaches onSuccess.
 */
class PostResultRunnable implements Runnable {
    final HttpTaskListener listener;
    final Object result;

    PostResultRunnable(HttpTaskListener listener, Object result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        // The check uses toString, so any result that prints as empty text gets no callback from
        // here.
        if (result != null && !TextUtils.isEmpty(result.toString())) {
            listener.callback.onSuccess(result);
        }
    }
}
